// 应用服务器的替身（stand-in for the app's server）：每日拍（天天拍）——场次与拍品、埋价加减、保证金、STOMP 上的埋价出价。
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
import standin.State.Lot;
import standin.State.Match;
import standin.State.User;

/**
 * 保证金以人民币计，交在该场的授权里（State.Auth.deposit，余额转入冻结，与拍卖会保证金同一处）：
 * 每交一件拍品的保证金（场次 deposit）可在一件拍品上埋价，全场保证金为它乘以场次的拍品件数。
 * 埋价须不低于当前价加一口（尚无出价时为起拍价）、不同于也不低于自己上次的埋价；
 * 成交后当前价升到所出价格，推给订阅这件拍品的所有会话。
 */
class Daily extends Area implements Stomp.Sender {

    private static final List<String> NEED_LOGIN = Arrays.asList("/bidder/dailyAuctionValidation", "/prePayDeposit", "/dailyApplyDeposit",
            "/dailyApplyAllDeposit", "/walletDeductionDeposit", "/walletDeductionAllDeposit");

    Daily(StandInServer srv) {
        super(srv);
        srv.stomp.senders.add(this);
    }

    @Override
    public String answer(String path, Map<String, String> f) {
        State s = st();
        User u = user(f);
        switch (path) {
            case "/dailyIndex": {
                List<Match> ms = new ArrayList<>();
                for (Match m : s.matches) if (m.nature == 4 && m.parentId == 0) ms.add(m);
                return ok(m("matchList", matchMaps(page(ms, i(f, "index")), u), "page", pageInfo(ms.size(), i(f, "index"))));
            }
            case "/dailyMatchDetail":
                return matchDetail(s, u, f);
            case "/dailyProduct":
                return product(s, u, f);
            case "/dailyPriceBuryRule": { // 埋价加一口（type 1）或减一口（type 2），不低于下一口
                Lot l = s.lot(i(f, "productId"));
                if (l == null) return fail(1, "拍品不存在");
                double next = s.nextPrice(l), base = d(f, "buryPrice") > 0 ? d(f, "buryPrice") : next;
                double suggest = "2".equals(s(f, "type")) ? base - s.step(Math.max(0, base - 1)) : base + s.step(base);
                return ok(m("suggest", String.format(Locale.ROOT, "%.2f", Math.max(next, suggest))));
            }
            case "/productIsAborted": {
                Lot l = s.lot(i(f, "productId"));
                return l == null ? fail(1, "拍品不存在") : ok(m("isAborted", String.valueOf(l.isAborted)));
            }
        }
        if (!NEED_LOGIN.contains(path)) return null;
        if (u == null) return fail(NOT_LOGGED_IN, "未登录");
        if (path.equals("/bidder/dailyAuctionValidation")) // 实名信息：有银行卡号即已认证（isIdentified 2）
            return ok(m("buser", m("isIdentified", u.bankCardNo == null || u.bankCardNo.isEmpty() ? 0 : 2, "number", u.idNumber,
                    "bankCardNo", u.bankCardNo), "user", m("firstName", u.firstName, "lastName", u.lastName, "userName", u.userName)));
        boolean all = path.contains("All");
        Lot l = all ? null : s.lot(i(f, "pid"));
        Match m = all ? s.match(i(f, "mid")) : l == null ? null : s.match(l.matchId);
        if (m == null || m.nature != 4) return fail(1, all ? "场次不存在" : "拍品不存在");
        double whole = perLot(m) * s.lotsOf(m.id).size(), paid = paid(u, m), owed = all ? Math.max(0, whole - paid) : paidFor(u, m, l) ? 0 : perLot(m);
        if (!all && (l.isAborted == 1 || l.isAborted == 2)) return fail(1, "拍品已结束");
        if (path.startsWith("/dailyApply"))
            return ok(m("payAmtDTO", m("pt", "1", "amt", money(owed), "productId", l == null ? 0 : l.id, "matchId", m.id,
                    "goodName", l == null ? m.matchName : l.name, "unit", "CNY", "balance", money(u.wallet.balance),
                    "walletPay", money(Math.max(0, owed - u.wallet.balance)),
                    "depositInfo", m("deposit", whole, "paidTotal", paid, "noPaidTotal", Math.max(0, whole - paid)))));
        if (owed <= 0) return fail(1, "保证金已缴纳");
        if (path.equals("/prePayDeposit")) return ok(true);
        // 钱包抵扣（/walletDeductionDeposit 一件，/walletDeductionAllDeposit 补足全场）：余额转入冻结，记在该场授权里
        if (!Money.pay(s, u, owed, true, 1, m.matchName + (all ? " 全场保证金" : " LOT " + l.lot + " 保证金"))) return fail(1, "钱包余额不足");
        Money.approve(s, u, m.id, owed);
        return ok(true);
    }

    /** 一件拍品的保证金（折成人民币） */
    private double perLot(Match m) {
        Double r = st().rates.get(m.unit);
        return m.deposit * (r == null ? 1 : r);
    }

    private double paid(User u, Match m) {
        Auth a = u == null ? null : st().auth(u.id, m.id);
        return a == null || a.status != 3 ? 0 : a.deposit;
    }

    /** 交过的保证金够不够这件拍品：已埋过价的拍品各占一份 */
    private boolean paidFor(User u, Match m, Lot l) {
        if (perLot(m) <= 0) return true;
        if (u == null) return false;
        List<Integer> lots = new ArrayList<>();
        for (Bid b : st().bids) if (b.userId == u.id && b.matchId == m.id && b.lotId != l.id && !lots.contains(b.lotId)) lots.add(b.lotId);
        return paid(u, m) >= perLot(m) * (lots.size() + 1) - 0.001;
    }

    /** 天天拍的拍品列表：isAtten 1 为已关注，2 为未关注 */
    private List<Map<String, Object>> items(List<Lot> ls, User u) {
        List<Map<String, Object>> r = lotItems(ls, u);
        for (int k = 0; k < ls.size(); k++) {
            r.get(k).put("isAtten", u != null && u.follows.contains(ls.get(k).id) ? 1 : 2);
            r.get(k).put("size", ls.get(k).size);
            r.get(k).put("desc", ls.get(k).desc);
        }
        return r;
    }

    /** 场次详情：拍品按 sortType（0/1 LOT 号升/降，2/3 估价升/降，4/5 起拍价降/升）排好、分页 */
    private String matchDetail(State s, User u, Map<String, String> f) {
        Match m = s.match(i(f, "matchId"));
        if (m == null || m.nature != 4) return fail(1, "场次不存在");
        m.lookerNum++;
        List<Lot> ls = s.lotsOf(m.id);
        final int sort = i(f, "sortType");
        Collections.sort(ls, new Comparator<Lot>() {
            @Override
            public int compare(Lot a, Lot b) {
                int c = Double.compare(key(a, sort), key(b, sort));
                return sort == 1 || sort == 3 || sort == 4 ? -c : c;
            }
        });
        Map<String, Object> mm = matchMap(m, u);
        mm.put("countDown", m.endTime - State.now());
        return ok(m("aucMap", houseMap(s.house(m.auctionId)), "match", mm, "percentLadder", percentLadder(),
                "productList", items(page(ls, i(f, "index")), u), "paidAll", u != null && perLot(m) > 0 && paid(u, m) >= perLot(m) * ls.size() - 0.001));
    }

    private static double key(Lot l, int sort) {
        if (sort == 2 || sort == 3) return l.lowest;
        if (sort == 4 || sort == 5) return l.startPrice;
        try {
            return Integer.parseInt(l.lot.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 拍品详情：每看一次浏览数加一；同场拍品按 index 分页 */
    private String product(State s, User u, Map<String, String> f) {
        Lot l = s.lot(i(f, "productId"));
        Match m = l == null ? null : s.match(l.matchId);
        if (m == null || m.nature != 4) return fail(1, "拍品不存在");
        l.lookerNum++;
        double cur = current(l), next = cur + s.step(cur);
        List<String> imgs = new ArrayList<>();
        for (String img : l.images) imgs.add(url(img));
        Map<String, Object> pro = lotItem(l, u);
        pro.put("countDown", m.endTime - State.now());
        pro.put("userId", m.auctionId);
        pro.put("size", l.size);
        pro.put("desc", l.desc);
        pro.put("totalPrice", money(next * (1 + s.percent(next) / 100)));
        List<Lot> same = s.lotsOf(m.id);
        int index = i(f, "index");
        Map<String, Object> pg = pageInfo(same.size(), index);
        pg.put("productList", items(page(same, index), u));
        return ok(m("proMap", pro, "productsPage", pg, "aucUser", m("nameCn", s.house(m.auctionId).realName),
                "percent", String.format(Locale.ROOT, "%.2f", s.percent(cur)), "initData", m("currentLadderPrice", s.step(cur)),
                "visitNum", l.lookerNum, "imgList", imgs, "largeImgList", imgs, "atten", u != null && u.follows.contains(l.id) ? 1 : 0,
                "exchangedDeposit", perLot(m), "isPaidDeposit", String.valueOf(paidFor(u, m, l))));
    }

    /** 当前价：尚无出价时为起拍价 */
    private static double current(Lot l) {
        return l.price > 0 ? l.price : l.startPrice;
    }

    /** 拍品的竞价现状（应用的 TianTianPaiChuJia）；userBuryPrice 为 u 自己的最高埋价 */
    private Map<String, Object> live(State s, Lot l, User u) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Bid b : s.bids) {
            if (b.lotId != l.id || b.cancelled) continue;
            User x = s.userById(b.userId);
            records.add(0, m("id", b.id, "user_id", b.userId, "user_name", x == null ? "?" : x.userName, "product_id", l.id,
                    "price", (long) b.price, "bury_time", b.time, "last_update_time", b.time * 1000));
        }
        double cur = current(l);
        return m("highestPrice", cur, "currentLadderPrice", s.step(cur), "highestPriceUid", l.winnerId,
                "endTime", s.match(l.matchId).endTime, "isNobodyBid", records.isEmpty(), "userBuryPrice", mine(s, l, u),
                "totalBid", records.size(), "bidRecords", records);
    }

    private static double mine(State s, Lot l, User u) {
        double r = 0;
        for (Bid b : s.bids) if (u != null && b.lotId == l.id && b.userId == u.id && !b.cancelled) r = Math.max(r, b.price);
        return r;
    }

    /**
     * daily-auction-buyer-renew 把拍品现状回在 /user/daily-buyer-operate/{productId}；
     * buryPrice 的结果回在 /user/daily-buyer-operate/buryPrice（errno 1001 成功），成功则推到各会话的 /daily-buyer-operate/{productId}。
     */
    @Override
    public boolean onSend(Stomp.Session from, String destination, String body) {
        boolean renew = "/artfoxlive-app/daily-auction-buyer-renew".equals(destination);
        if (!renew && !"/artfoxlive-app/buryPrice".equals(destination)) return false;
        State s = st();
        User u = from.user();
        Lot l;
        double price;
        try {
            JsonObject o = new JsonParser().parse(body).getAsJsonObject();
            l = s.lot(o.get("productId").getAsInt());
            price = renew ? 0 : o.get("bidPrice").getAsDouble();
        } catch (RuntimeException e) {
            l = null;
            price = 0;
        }
        Match m = l == null ? null : s.match(l.matchId);
        if (renew) {
            if (m != null) from.send("/user/daily-buyer-operate/" + l.id, json(live(s, l, u)));
            return true;
        }
        double mine = m == null ? 0 : mine(s, l, u);
        int code;
        if (u == null) code = NOT_LOGGED_IN;
        else if (m == null || m.nature != 4) code = 900;
        else if (l.isAborted != 4 || m.matchStatus == 2 || m.endTime <= State.now()) code = 602;
        else if (!paidFor(u, m, l)) code = 9888;
        else if (mine > 0 && Math.abs(price - mine) < 0.001) code = 601;
        else if (price < mine) code = 603;
        else if (price < s.nextPrice(l)) code = 9886;
        else code = 1001;
        if (code == 1001) {
            Bid b = new Bid();
            b.id = s.newId();
            b.userId = u.id;
            b.lotId = l.id;
            b.matchId = m.id;
            b.price = price;
            b.time = State.now();
            s.bids.add(b);
            l.price = price;
            l.winnerId = u.id;
        }
        from.send("/user/daily-buyer-operate/buryPrice", json(m("errno", code, "error", code, "errmsg", message(code), "data", code == 1001)));
        if (code == 1001) for (Stomp.Session x : srv.stomp.sessions) x.send("/daily-buyer-operate/" + l.id, json(live(s, l, x.user())));
        return true;
    }

    /** 应用（DayPay）按 errno 显示的文字 */
    private static String message(int code) {
        switch (code) {
            case 1001: return "出价成功";
            case 601: return "埋价金额不能与上次相同";
            case 602: return "拍品竞拍已结束";
            case 603: return "埋价金额不能小于上次埋价";
            case 9886: return "必须大于当前跳价";
            case 9888: return "缴纳保证金才可进行埋价";
            case NOT_LOGGED_IN: return "未登录";
            default: return "参数异常";
        }
    }
}
