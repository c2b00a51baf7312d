// 应用服务器的替身（stand-in for the app's server）：应用在 WebView 里打开的网页——帮助、条款、规则、简介、指南、下载。
package standin;

import java.util.Map;

import standin.State.House;
import standin.State.Ladder;
import standin.State.Match;

/** 每页是一段朴素的 HTML，按所问的名称或编号从状态里拼出来 */
class Pages extends Area {

    Pages(StandInServer srv) {
        super(srv);
    }

    @Override
    public String answer(String path, Map<String, String> f) {
        State s = st();
        Match m = s.match(i(f, "matchId"));
        switch (path) {
            case "/help": {
                String name = s(f, "helpName"), title = s.helps.containsKey(name) ? s.helps.get(name) : name;
                return page(title, p(title + "：以下为" + (s.version.fileName == null ? "" : "艺狐在线 " + s.version.fileName + " ") + "的说明。")
                        + (name.contains("Rule") || name.contains("Guide") ? steps(s) : ""));
            }
            case "/matchTerms":
                return m == null ? none() : page(m.matchName + " 拍卖条款", p(m.terms));
            case "/matchDesc":
                return m == null ? none() : page(m.matchName, p(m.desc) + p("拍卖时间：" + m.previewTime) + p("拍卖地点：" + m.address)
                        + p("共 " + s.lotsOf(m.id).size() + " 件拍品"));
            case "/matchGuiZe":
                return m == null ? none() : page(m.matchName + " 竞拍规则", p("保证金：" + m.unit + " " + money(m.deposit)
                        + "，竞买额度为保证金的 " + m.bondTimes + " 倍") + commission(s) + steps(s));
            case "/appAuctionGuide":
                return page("竞拍指南", (m == null ? "" : p(m.matchName)) + p("登录后申请场次授权或缴纳保证金，获得参拍资格后即可委托出价或在直播间出价。") + steps(s));
            case "/auctionApplyTerm":
                return m == null ? none() : page(m.matchName + " 参拍申请须知", p("申请后由 " + s.house(m.auctionId).realName + " 审核；")
                        + p(m.isCollectBond == 1 ? "本场由拍卖行审核授权。" : "本场须缴纳保证金 " + m.unit + " " + money(m.deposit) + "。"));
            case "/auctionTerms": {
                House h = s.house(i(f, "auctionId"));
                return h == null ? none() : page(h.realName + " 公司拍卖条款", p(h.desc) + p("地址：" + h.address) + p("电话：" + h.tel + "　邮箱：" + h.email));
            }
            case "/addPriceRule":
                return page("加价规则", steps(s));
            case "/downloadAndroid":
                return page("艺狐在线 Android 版", p("最新版本：" + s.version.fileName));
        }
        return null;
    }

    private static String esc(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String p(String t) {
        return "<p>" + esc(t) + "</p>";
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>"
                + body + "</body></html>";
    }

    private static String none() {
        return page("未找到", p("没有这个场次或拍卖行。"));
    }

    private static String steps(State s) {
        StringBuilder b = new StringBuilder("<table><tr><th>当前价自</th><th>每口加价</th></tr>");
        for (double[] st : s.steps) b.append("<tr><td>").append(money(st[0])).append("</td><td>").append(money(st[1])).append("</td></tr>");
        return b.append("</table>").toString();
    }

    private static String commission(State s) {
        StringBuilder b = new StringBuilder("<table><tr><th>成交价</th><th>佣金比例</th></tr>");
        for (Ladder d : s.percentLadder)
            b.append("<tr><td>").append(money(d.datum)).append(" ~ ").append(d.node < 0 ? "无限制" : money(d.node))
                    .append("</td><td>").append(money(d.percent)).append("%</td></tr>");
        return b.append("</table>").toString();
    }
}
