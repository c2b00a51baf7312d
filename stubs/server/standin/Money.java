// 应用服务器的替身（stand-in for the app's server）：钱包、保证金、账单、收银台。
package standin;

import java.util.Map;

class Money extends Area {

    Money(StandInServer srv) {
        super(srv);
    }

    @Override
    public String answer(String path, Map<String, String> f) {
        return null;
    }
}
