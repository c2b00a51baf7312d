// 应用服务器的替身（stand-in for the app's server）：我的：地址、出价记录、委托价、授权、站内信、客服。
package standin;

import java.util.Map;

class Mine extends Area {

    Mine(StandInServer srv) {
        super(srv);
    }

    @Override
    public String answer(String path, Map<String, String> f) {
        return null;
    }
}
