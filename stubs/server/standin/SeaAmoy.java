// 应用服务器的替身（stand-in for the app's server）：海淘。
package standin;

import java.util.Map;

class SeaAmoy extends Area {

    SeaAmoy(StandInServer srv) {
        super(srv);
    }

    @Override
    public String answer(String path, Map<String, String> f) {
        return null;
    }
}
