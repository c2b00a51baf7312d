// 应用服务器的替身（stand-in for the app's server）：每日拍（天天拍）。
package standin;

import java.util.Map;

class Daily extends Area {

    Daily(StandInServer srv) {
        super(srv);
    }

    @Override
    public String answer(String path, Map<String, String> f) {
        return null;
    }
}
