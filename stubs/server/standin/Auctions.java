// 应用服务器的替身（stand-in for the app's server）：拍卖会——场次与拍品、翻译与汇率、关注、授权申请、代拍报名、委托出价与直播出价。
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.State.Auth;
import standin.State.Bid;
import standin.State.House;
import standin.State.Lot;
import standin.State.Match;
import standin.State.User;

/**
 * 出价规则（委托出价 /leaveBid 与直播 STOMP 出价共用）：价格不得低于当前价加一口（尚无出价时为起拍价），
 * 有授权额度时不得超出额度；成交后当前价升到所出价格、出价者领先，并推给直播间的所有订阅者。
 */
class Auctions extends Area implements Stomp.Sender {

    /** 须登录的路径 */
    private static final List<String> NEED_LOGIN = Arrays.asList("/attenProduct", "/cancelProductAttention", "/bidder/cancelAttention",
            "/bidder/myAttention", "/applyLimit", "/appMatchAuth", "/appPlaceAuction", "/savePlaceAuctionUser", "/leaveBid",
            "/bidder/authListDetals", "/bidder/cancelAuth");

    Auctions(StandInServer srv) {
        super(srv);
    }

    @Override
    public String answer(String path, Map<String, String> f) {
        State s = st();
        User u = user(f);
        switch (path) {
            case "/auctionDetail":
                return matchDetail(s, u, f);
            case "/proDetail":
                return lotDetail(s, u, f);
            case "/live/matchLiveProducts": {
                Match m = s.match(i(f, "matchId"));
                if (m == null) return fail(1, "场次不存在");
                return ok(m("matchName", m.matchName, "productList", lotItems(s.lotsOf(m.id), u)));
            }
            case "/translateProduct": {
                Lot l = s.lot(i(f, "productId"));
                if (l == null) return fail(1, "拍品不存在");
                return ok(m("name", or(l.nameEn, l.name), "size", or(l.sizeEn, l.size), "desc", or(l.descEn, l.desc)));
            }
            case "/getExchange": {
                Double from = s.rates.get(s(f, "source")), to = s.rates.get(s(f, "dest"));
                if (from == null || to == null) return fail(1, "不支持的币种");
                return ok(m("source", s(f, "source"), "dest", s(f, "dest"), "currentMoney", from / to));
            }
            case "/offerPrice": { // 按佣金阶梯算佣金与合计
                Match m = s.match(i(f, "matchesId"));
                if (m == null) return fail(1, "场次不存在");
                double price = Math.max(0, d(f, "leavePrice")), commission = price * s.percent(price) / 100;
                return ok(m("leavePrice", money(price), "realName", s.house(m.auctionId).realName, "commission", money(commission),
                        "totalPrice", money(price + commission), "percents", money(s.percent(price)), "matches", matchMap(m, u)));
            }
            case "/leavePriceLadder": { // 委托价加一口（type 1）或减一口（type 2），不低于下一口
                Lot l = s.lot(i(f, "productId"));
                if (l == null) return fail(1, "拍品不存在");
                double next = s.nextPrice(l), base = d(f, "leavePrice") > 0 ? d(f, "leavePrice") : next;
                double suggest = "2".equals(s(f, "type")) ? base - s.step(Math.max(0, base - 1)) : base + s.step(base);
                return ok(m("suggest", String.format(Locale.ROOT, "%.2f", Math.max(next, suggest))));
            }
            case "/timeLine":
                return ok(m("timeLine", State.now()));
        }
        if (!NEED_LOGIN.contains(path)) return null;
        if (u == null) return path.equals("/leaveBid") ? ok(m("code", "" + NOT_LOGGED_IN, "msg", "未登录")) : fail(NOT_LOGGED_IN, "未登录");
        switch (path) {
            case "/attenProduct": {
                Lot l = s.lot(i(f, "proId"));
                if (l == null) return fail(1, "拍品不存在");
                if (!u.follows.contains(l.id)) u.follows.add(l.id);
                return ok(true);
            }
            case "/cancelProductAttention":
            case "/bidder/cancelAttention":
                return ok(u.follows.remove((Integer) i(f, "productId")));
            case "/bidder/myAttention": {
                List<Lot> ls = new ArrayList<>();
                for (Integer id : u.follows) if (s.lot(id) != null) ls.add(0, s.lot(id));
                return ok(m("productList", lotItems(page(ls, i(f, "index")), u), "page", pageInfo(ls.size(), i(f, "index"))));
            }
            case "/applyLimit": {
                Match m = s.match(i(f, "matchId"));
                if (m == null || m.matchStatus == 2) return fail(999, "场次已结束");
                return ok(true);
            }
            case "/appMatchAuth": { // 申请场次授权，待拍卖行审核
                Match m = s.match(i(f, "matchId"));
                if (m == null || m.matchStatus == 2) return fail(999, "授权失败");
                Auth a = s.auth(u.id, m.id);
                if (a == null) {
                    a = new Auth();
                    a.id = s.newId();
                    a.userId = u.id;
                    a.matchId = m.id;
                    a.status = 1;
                    a.createTime = State.now();
                    s.auths.add(a);
                } else if (a.status == 2 || a.status == 5) return fail(999, "授权失败");
                return json(m("errno", 1001, "error", 1001, "errmsg", "授权申请已提交", "data", true));
            }
            case "/appPlaceAuction": {
                Match m = s.match(i(f, "matchId"));
                if (m == null || m.beginTime - State.now() < 12 * 3600) return fail(999, "开拍前12小时以后不能申请代拍业务");
                return ok(true);
            }
            case "/savePlaceAuctionUser": {
                Match m = s.match(i(f, "matchesId"));
                if (m == null || !s(f, "mobile").matches("1\\d{10}")) return fail(1, "输入的手机号有误");
                State.Place p = new State.Place();
                p.userId = u.id;
                p.matchId = m.id;
                p.mobile = s(f, "mobile");
                s.places.add(p);
                return ok(true);
            }
            case "/leaveBid": {
                Lot l = s.lot(i(f, "proId"));
                int code = l == null ? 9887 : bid(s, u, l, d(f, "price"), true);
                if (code == 0) push(s, l.matchId);
                return ok(m("code", "" + (code == 0 ? 1001 : code), "msg", message(s, l, code)));
            }
            case "/bidder/authListDetals":
                return authDetail(s, u, s.match(i(f, "matchesId")));
            default: { // /bidder/cancelAuth：未交保证金的授权可撤销
                Auth a = null;
                for (Auth x : s.auths) if (x.userId == u.id && (x.id == i(f, "id") || x.matchId == i(f, "matchesId"))) a = x;
                if (a == null || a.deposit > 0) return fail(1, "请先退还保证金");
                s.auths.remove(a);
                return ok(true);
            }
        }
    }

    private static String or(String a, String b) {
        return a == null || a.isEmpty() ? b : a;
    }

    /** 场次详情：父场次回答 matchMap 与 childMatchList，专场回答 matches 与按 sortType 排好、分页的拍品 */
    private String matchDetail(State s, User u, Map<String, String> f) {
        Match m = s.match(i(f, "matchId"));
        if (m == null) return fail(1, "场次不存在");
        m.lookerNum++;
        List<Lot> ls = s.lotsOf(m.id);
        final int sort = i(f, "sortType");
        Collections.sort(ls, new Comparator<Lot>() {
            @Override
            public int compare(Lot a, Lot b) {
                switch (sort) {
                    case 1: return lotNo(b) - lotNo(a);
                    case 2: return Double.compare(a.lowest, b.lowest);
                    case 3: return Double.compare(b.lowest, a.lowest);
                    case 4: return Double.compare(b.startPrice, a.startPrice);
                    case 5: return Double.compare(a.startPrice, b.startPrice);
                    default: return lotNo(a) - lotNo(b);
                }
            }
        });
        int index = i(f, "index");
        Map<String, Object> mm = matchMap(m, u);
        Auth a = u == null ? null : s.auth(u.id, m.id);
        return ok(m("matchMap", mm, "matches", mm, "aucMap", houseMap(s.house(m.auctionId)), "childMatchList", matchMaps(s.children(m.id), u),
                "nowTime", State.now(), "isAuctionMatch", !s.children(m.id).isEmpty(), "isLogin", u == null ? "0" : "1",
                "productsMap", m("productList", lotItems(page(ls, index), u), "productListPage", pageInfo(ls.size(), index)),
                "percentLadder", percentLadder(), "isLive", m.matchStatus == 1, "live", m.matchStatus == 1,
                "matchAuthStatus", a == null ? 0 : a.status));
    }

    private static int lotNo(Lot l) {
        try {
            return Integer.parseInt(l.lot.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 拍品详情：每看一次浏览数加一 */
    private String lotDetail(State s, User u, Map<String, String> f) {
        Lot l = s.lot(i(f, "productId"));
        if (l == null) return fail(1, "拍品不存在");
        l.lookerNum++;
        Match m = s.match(l.matchId);
        House h = s.house(m.auctionId);
        Auth a = u == null ? null : s.auth(u.id, m.id);
        Bid leave = u == null ? null : s.leave(u.id, l.id);
        int leaves = 0;
        for (Bid b : s.bids) if (b.leave && !b.cancelled && b.lotId == l.id) leaves++;
        List<String> imgs = new ArrayList<>();
        for (String img : l.images) imgs.add(url(img));
        Map<String, Object> pro = lotItem(l, u);
        pro.put("matName", m.matchName);
        pro.put("matchStatus", m.matchStatus);
        pro.put("countDown", m.beginTime - State.now());
        pro.put("isCollectBond", m.isCollectBond);
        pro.put("userId", h.id);
        pro.put("size", l.size);
        pro.put("desc", l.desc);
        pro.put("nextPrice", money(s.nextPrice(l)));
        List<Lot> same = s.lotsOf(m.id);
        int index = i(f, "index");
        Map<String, Object> pg = pageInfo(same.size(), index);
        pg.put("productList", lotItems(page(same, index), u));
        String percent = money(s.percent(Math.max(l.price, l.startPrice)));
        return ok(m("proMap", pro, "productsPage", pg, "aucUser", m("id", h.id, "userId", h.id, "nameCn", h.realName),
                "auctionMatchName", m.matchName, "attenCnt", String.valueOf(l.lookerNum), "percent", percent, "unit", m.unit,
                "leave", leave == null ? "0" : "1", "leavePrice", leave == null ? "0" : money(leave.price), "leaveCnt", leaves,
                "imgList", imgs, "largeImgList", imgs, "atten", u != null && u.follows.contains(l.id) ? 1 : 0,
                "matchAuthStatus", a == null ? 0 : a.status, "live", m.matchStatus == 1, "isLive", m.matchStatus == 1,
                "match", matchMap(m, u)));
    }

    /** 授权进度：额度 = 保证金 × 保证金倍数（无保证金为不限，surplus 为 -1） */
    private String authDetail(State s, User u, Match m) {
        Auth a = m == null ? null : s.auth(u.id, m.id);
        if (a == null) return fail(1, "尚未申请本场授权");
        double limit = s.limit(a), used = s.used(u.id, m.id, 0);
        return ok(m("userAuth", m("id", a.id, "userId", u.id, "userCardId", u.id, "matchesId", m.id, "status", a.status,
                        "maxPrice", (long) limit, "createTime", a.createTime, "lastUpdateTime", a.createTime, "userState", 1, "auctionState", 1),
                "isRefund", a.deposit > 0 && m.matchStatus == 2, "deposit", m("tradeMoney", a.deposit, "totalMoney", a.deposit),
                "maxPrice", (long) limit, "surplus", limit > 0 ? (long) (limit - used) : -1, "useTotal", used, "matches", matchMap(m, u)));
    }

    // ---- 出价 ----

    /**
     * 出价；返回 0 为成功，否则为应用认识的错误码：9887 拍品不可出价，9888 没有场次授权，
     * 9999 低于下一口（有人先出价），9886 不合加价规则，9981 超出额度。
     * leave 为委托出价：开拍前也可出，价不低于下一口即可，并留作用户的委托价；直播出价须为正在拍的拍品、须有授权。
     */
    int bid(State s, User u, Lot l, double price, boolean leave) {
        Match m = s.match(l.matchId);
        if (l.isAborted == 1 || l.isAborted == 2 || m.matchStatus == 2) return 9887;
        Auth a = s.auth(u.id, m.id);
        if (!leave && l.isAborted != 4) return 9887;
        if (!leave && (a == null || a.status != 3)) return 9888;
        double next = s.nextPrice(l);
        if (price < next) return leave ? 9886 : 9999;
        double limit = s.limit(a);
        if (limit > 0 && s.used(u.id, m.id, l.id) + price > limit) return 9981;
        if (leave) {
            Bid old = s.leave(u.id, l.id);
            if (old != null) old.cancelled = true;
        }
        Bid b = new Bid();
        b.id = s.newId();
        b.userId = u.id;
        b.lotId = l.id;
        b.matchId = m.id;
        b.price = price;
        b.time = State.now();
        b.leave = leave;
        s.bids.add(b);
        l.price = price;
        l.winnerId = u.id;
        return 0;
    }

    private static String message(State s, Lot l, int code) {
        switch (code) {
            case 0: return "出价成功";
            case 9886: return "出价不能低于 " + s.match(l.matchId).unit + " " + money(s.nextPrice(l));
            case 9981: return "您的出价超过了您的最大限额";
            case 9888: return "没有场次授权";
            case 9999: return "有人先出价，请等待";
            default: return "拍品不可出价";
        }
    }

    /** 把场次的现状推给直播间：/user/auction-operate/{id} 按各会话的用户，/auction-operate/{id} 为未登录者看的 */
    void push(State s, int matchId) {
        for (Stomp.Session x : srv.stomp.sessions) x.send("/user/auction-operate/" + matchId, json(live(s, matchId, x.user())));
        srv.stomp.publish("/auction-operate/" + matchId, json(live(s, matchId, null)));
    }

    /** 直播间现状（应用的 Direct_seeding） */
    Map<String, Object> live(State s, int matchId, User u) {
        Lot cur = null, before = null;
        for (Lot l : s.lotsOf(matchId)) {
            if (l.isAborted == 4) cur = l;
            else if (cur == null && (l.isAborted == 1 || l.isAborted == 2)) before = l;
        }
        Auth a = u == null ? null : s.auth(u.id, matchId);
        double limit = s.limit(a), used = u == null ? 0 : s.used(u.id, matchId, 0);
        int auth = a == null || a.status == 2 || a.status == 5 ? 2 : a.status == 3 ? 1 : 4;
        List<Map<String, Object>> msgs = new ArrayList<>();
        for (Bid b : s.bids)
            if (b.matchId == matchId && !b.cancelled)
                msgs.add(0, m("id", b.id, "bidUserId", b.userId, "cardNo", b.userId, "matchesId", matchId, "productId", b.lotId, "type", 2,
                        "lastUpdateTime", b.time * 1000, "message", money(b.price))); // 2：艺狐会员出价
        return m("alarm", 0, "bidStatus", cur == null ? 0 : 1, "speed", 0, "userRoleId", 0,
                "beforePro", before == null ? null : m("productId", before.id, "hammerPrice", before.hammerPrice, "isAborted", before.isAborted,
                        "acquireUserId", before.winnerId, "cardNo", before.winnerId),
                "bidderVo", m("limitPrice", limit, "surplusPrice", limit > 0 ? limit - used : 0, "useLimit", used, "noLimitStatus", limit > 0 ? 0 : 1,
                        "status", cur != null && u != null && cur.winnerId == u.id ? 2 : 1, "winUserId", cur == null ? 0 : cur.winnerId),
                "currentUserId", u == null ? 0 : u.id, "isLogin", u == null ? 0 : 1, "isUserAuth", auth,
                "presentProId", cur == null ? 0 : cur.id, "nowPrice", cur == null ? 0 : cur.price > 0 ? cur.price : cur.startPrice,
                "nextPrice", cur == null ? 0 : s.nextPrice(cur), "jumpPrice", cur == null ? 0 : s.step(cur.price), "message", msgs);
    }

    /**
     * 直播：buyer-renew 回答本会话的现状；bid（下一口）与 noLimitBid（自由出价，对待拍的拍品为预约出价）
     * 的结果回在 /user/buyer-operate/{bid|noLimitBid}，成功则推给所有订阅者。
     */
    @Override
    public boolean onSend(Stomp.Session from, String destination, String body) {
        if (destination == null || !destination.startsWith("/artfoxlive-app/")) return false;
        String what = destination.substring("/artfoxlive-app/".length());
        if (!what.equals("buyer-renew") && !what.equals("bid") && !what.equals("noLimitBid")) return false;
        State s = st();
        int matchId, productId;
        double price;
        try {
            JsonObject o = new JsonParser().parse(body).getAsJsonObject();
            matchId = o.get("matchId").getAsInt();
            productId = o.has("productId") ? o.get("productId").getAsInt() : 0;
            price = o.has("bidPrice") ? o.get("bidPrice").getAsDouble() : 0;
        } catch (RuntimeException e) { // 不是 {"matchId":…} 的消息不回答
            return true;
        }
        User u = from.user();
        if (what.equals("buyer-renew")) {
            from.send("/user/auction-operate/" + matchId, json(live(s, matchId, u)));
            return true;
        }
        Lot l = s.lot(productId);
        int code;
        boolean reserved = false; // 对待拍拍品的自由出价记为委托价，应用以 9887 认作出价成功
        if (u == null) code = 9888;
        else if (l == null || s.match(l.matchId) == null || (l.matchId != matchId && s.match(l.matchId).parentId != matchId)) code = 9887;
        else if (what.equals("noLimitBid") && l.isAborted == 3) code = (reserved = bid(s, u, l, price, true) == 0) ? 9887 : 900;
        else if (what.equals("bid") && l.isAborted == 4 && price > s.nextPrice(l) + 0.001) code = 9886; // 立即出价只能是下一口
        else {
            code = bid(s, u, l, price, false);
            if (what.equals("noLimitBid") && code == 9999) code = 900;
        }
        String msg = reserved ? "已预约出价" : l == null ? "拍品不存在" : message(s, l, code);
        from.send("/user/buyer-operate/" + what, json(m("errno", code, "error", code, "errmsg", msg, "data", code == 0 || reserved)));
        if (code == 0 || reserved) push(s, l.matchId);
        return true;
    }
}
