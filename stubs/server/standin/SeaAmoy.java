// 应用服务器的替身（stand-in for the app's server）：海淘——海外拍卖行的拍品由艺狐代为现场出价。
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.State.Address;
import standin.State.Lot;
import standin.State.Match;
import standin.State.User;

/**
 * 海淘场次是 nature 5 的场次，只在开拍前（matchStatus 3）收出价。出价记录 Rec 在 seed-seaamoy.json：选了收货地址即有记录；
 * 核对过的出价先记为 pending，补交保证金（出价乘 depositRate%，按汇率折人民币从钱包扣）或退还多交的之后才生效为 price。
 * 出价不得低于别人的最高出价加一口（无人出价时为起拍价）。
 */
public class SeaAmoy extends Area {

    public static class SeaAmoyState {
        double depositRate, artFee;
        List<Label> labels = new ArrayList<>();
        public List<Rec> records = new ArrayList<>();
    }

    /** 海淘首页的类目：对应若干拍品分类 */
    static class Label {
        int id;
        String title;
        List<Integer> categories = new ArrayList<>();
    }

    /** 出价记录：price 生效的出价，pending 待交（退）保证金的出价，deposit 已交保证金（拍品币种） */
    public static class Rec {
        public int id, userId, lotId, matchId, addressId;
        public double price, pending, deposit;
    }

    private static final List<String> NEED_LOGIN = Arrays.asList("/chooseReceiveSeaAmoyAddress", "/updateSeeAmoyUserAddress",
            "/wapSeeAmoyProductCalculationPrice", "/wapVerifiedSeaAmoyBidPrice", "/wapSeaAmoyDepositToPay",
            "/wapWalletDeductionSeaAmoyDeposit", "/wapRefundSeaAmoyDeposit", "/bidder/seaAmoyRecords", "/bidder/seaAmoyCancelBid");

    SeaAmoy(StandInServer srv) {
        super(srv);
    }

    SeaAmoyState sea() {
        return st().area(SeaAmoyState.class, "seaamoy");
    }

    @Override
    public String answer(String path, Map<String, String> f) {
        State s = st();
        User u = user(f);
        Lot l = s.lot(i(f, "productId"));
        int index = i(f, "index");
        switch (path) {
            case "/AppSeeAmoyIndex": {
                List<Map<String, Object>> r = new ArrayList<>();
                for (Lot x : seaLots(true)) {
                    Match m = s.match(x.matchId);
                    r.add(m("productId", "" + x.id, "productName", x.name, "imageUrl", img(x), "startPrice", money(x.startPrice),
                            "unit", m.unit, "matchStatus", m.matchStatus, "beginTime", m.beginTime));
                }
                return ok(m("seaAmoyProductList", r));
            }
            case "/appSeaAmoyMatches": { // status 0–5：LOT 号、估价、起拍价，各自先升后降
                Match m = s.match(i(f, "matchesId"));
                if (m == null || m.nature != 5) return fail(1, "场次不存在");
                List<Lot> ls = s.lotsOf(m.id);
                final int sort = i(f, "status");
                Collections.sort(ls, new Comparator<Lot>() {
                    @Override
                    public int compare(Lot a, Lot b) {
                        return (sort % 2 == 1 ? -1 : 1) * Double.compare(key(a, sort / 2), key(b, sort / 2));
                    }
                });
                return ok(m("match", matchMap(m, u), "percentLadder", percentLadder(), "productList", lotItems(page(ls, index), u)));
            }
            case "/wapSeeAmoyIndexLabel": {
                Label lb = null;
                for (Label x : sea().labels) if (x.id == i(f, "classId")) lb = x;
                if (lb == null) return fail(1, "没有这个分类");
                List<Lot> ls = new ArrayList<>();
                for (Lot x : seaLots(false)) if (lb.categories.contains(x.categoryId)) ls.add(x);
                List<Map<String, Object>> pros = new ArrayList<>();
                for (Lot x : page(ls, index))
                    pros.add(m("id", "" + x.id, "title", x.name, "extAttr", m("image", img(x)), "startPrice", x.startPrice, "unit", s.match(x.matchId).unit));
                Map<String, Object> pg = pageInfo(ls.size(), index);
                pg.put("solrPros", pros);
                return ok(m("classification", m("id", lb.id, "title", lb.title), "pageProduct", pg, "productTotal", ls.size()));
            }
            case "/wapSeeAmoyProductDetail":
                return isSea(l) ? detail(s, u, l, index) : fail(1, "拍品不存在");
            case "/wapPriceBySeaAmoy": { // symbol 2 加一口，1 减一口（不足一口为 0）
                double p = Math.max(0, d(f, "price"));
                return ok(m("symbolPrice", Math.max(0, "2".equals(s(f, "symbol")) ? p + s.step(p) : p - s.step(Math.max(0, p - 1)))));
            }
        }
        if (!NEED_LOGIN.contains(path)) return null;
        if (u == null)
            return path.equals("/wapVerifiedSeaAmoyBidPrice") ? ok(m("code", NOT_LOGGED_IN, "msg", "未登录")) : fail(NOT_LOGGED_IN, "未登录");
        SeaAmoyState sea = sea();
        switch (path) {
            case "/chooseReceiveSeaAmoyAddress": {
                List<Map<String, Object>> r = new ArrayList<>();
                for (Address a : s.addresses)
                    if (a.userId == u.id)
                        r.add(m("id", a.id, "userId", a.userId, "name", a.name, "mobile", a.mobile, "address", full(a), "postcode", a.postcode));
                return ok(m("addressList", r));
            }
            case "/updateSeeAmoyUserAddress": {
                Address a = address(u, i(f, "addressId"));
                if (!isSea(l)) return fail(1, "拍品不存在");
                if (a == null) return fail(1, "请选择收货地址");
                Rec r = rec(u.id, l.id);
                if (r == null) {
                    r = new Rec();
                    r.id = s.newId();
                    r.userId = u.id;
                    r.lotId = l.id;
                    r.matchId = l.matchId;
                    sea.records.add(r);
                }
                r.addressId = a.id;
                return ok(true);
            }
            case "/wapSeeAmoyProductCalculationPrice": { // 预计总价与要补交（type 1）或可退（type 2）的保证金
                if (!isSea(l)) return fail(1, "拍品不存在");
                Rec r = rec(u.id, l.id);
                double price = d(f, "changePrice");
                if (price <= 0) price = r != null && r.price > 0 ? r.price : next(l, u.id);
                double diff = need(price) - (r == null ? 0 : r.deposit);
                return ok(m("price", price, "expectPrice", round(price * (1 + (s.percent(price) + sea.artFee) / 100)),
                        "deposit", round(Math.abs(diff)), "type", diff < 0 ? 2 : 1));
            }
            case "/wapVerifiedSeaAmoyBidPrice": {
                Rec r = l == null ? null : rec(u.id, l.id);
                double price = d(f, "price");
                int code = 1001;
                String msg;
                if (!isSea(l) || s.match(l.matchId).matchStatus != 3) {
                    code = 9887;
                    msg = "拍卖已开始，不能出价";
                } else if (r == null || address(u, r.addressId) == null) {
                    code = 9888;
                    msg = "请先选择收货地址";
                } else if (price < next(l, u.id)) {
                    code = 9886;
                    msg = "出价不能低于 " + s.match(l.matchId).unit + " " + money(next(l, u.id));
                } else {
                    r.pending = price;
                    msg = "" + r.id;
                }
                return ok(m("code", code, "msg", msg));
            }
            case "/wapSeaAmoyDepositToPay": {
                Rec r = mine(u, i(f, "bidRecordId"));
                if (r == null) return fail(1, "出价记录不存在");
                double amt = round(due(r) * rate(r));
                return ok(m("payAmtDTO", m("pt", "seaAmoyDeposit", "amt", amt, "productId", r.lotId, "matchId", r.matchId,
                        "balance", u.wallet.balance, "walletPay", Math.min(amt, u.wallet.balance), "excharge", rate(r),
                        "quota", 0, "notPaidCount", 0, "billId", 0)));
            }
            case "/wapWalletDeductionSeaAmoyDeposit": {
                Rec r = mine(u, i(f, "recordId"));
                if (r == null || r.pending <= 0) return fail(1, "没有待交的保证金");
                double amt = round(due(r) * rate(r));
                if (u.wallet.balance < amt) return fail(1, "钱包余额不足");
                u.wallet.balance = round(u.wallet.balance - amt);
                r.deposit = Math.max(r.deposit, need(r.pending));
                r.price = r.pending;
                r.pending = 0;
                return ok(true);
            }
            case "/wapRefundSeaAmoyDeposit": { // 改低出价：多交的保证金退回钱包
                Rec r = mine(u, i(f, "bidId"));
                if (r == null || r.pending <= 0 || need(r.pending) >= r.deposit) return fail(1, "没有可退的保证金");
                u.wallet.balance = round(u.wallet.balance + (r.deposit - need(r.pending)) * rate(r));
                r.deposit = need(r.pending);
                r.price = r.pending;
                r.pending = 0;
                return ok(true);
            }
            case "/bidder/seaAmoyRecords": {
                List<Rec> rs = new ArrayList<>();
                for (Rec r : sea.records) if (r.userId == u.id && r.price > 0) rs.add(0, r);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Rec r : page(rs, index)) {
                    Lot x = s.lot(r.lotId);
                    Match m = s.match(r.matchId);
                    out.add(m("productId", "" + x.id, "lotId", x.lot, "aucName", x.name, "imageUrl", img(x), "unit", m.unit,
                            "beginTime", m.beginTime, "isAborted", status(x, m, r), "myPrice", r.price,
                            "hammerPrice", money(x.hammerPrice), "deposit", money(r.deposit)));
                }
                return ok(m("seaAmoyRecord", out));
            }
            default: { // /bidder/seaAmoyCancelBid：开拍前可取消，保证金退回钱包
                Rec r = l == null ? null : rec(u.id, l.id);
                if (r == null || r.price <= 0 && r.pending <= 0) return fail(1, "没有出价");
                if (s.match(r.matchId).matchStatus != 3) return fail(1, "拍卖已开始，不能取消出价");
                u.wallet.balance = round(u.wallet.balance + r.deposit * rate(r));
                r.price = r.pending = r.deposit = 0;
                return ok(true);
            }
        }
    }

    /** 拍品详情：bidRecord 为本人的出价记录（未选收货地址时没有），page 为同场的其他拍品 */
    private String detail(State s, User u, Lot l, int index) {
        l.lookerNum++;
        Match m = s.match(l.matchId);
        Rec r = u == null ? null : rec(u.id, l.id);
        Address a = r == null ? null : address(u, r.addressId);
        List<String> imgs = new ArrayList<>();
        for (String img : l.images) imgs.add(url(img));
        List<Lot> others = s.lotsOf(m.id);
        others.remove(l);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Lot x : page(others, index)) {
            int n = 0;
            double top = 0;
            for (Rec y : sea().records)
                if (y.lotId == x.id && y.price > 0) {
                    n++;
                    top = Math.max(top, y.price);
                }
            items.add(m("productId", "" + x.id, "lot", x.lot, "productName", x.name, "imageUrl", img(x), "price", money(top),
                    "leavePriceCnt", n, "attenCnt", x.lookerNum, "isAtten", u != null && u.follows.contains(x.id) ? 1 : 0));
        }
        String percent = String.format(Locale.ROOT, "%.2f", s.percent(l.startPrice));
        return ok(m("proMap", m("productId", "" + l.id, "matchesId", "" + m.id, "lot", l.lot, "productName", l.name, "matName", m.matchName,
                        "size", l.size, "desc", l.desc, "unit", m.unit, "startPrice", money(l.startPrice), "lowest", money(l.lowest),
                        "highest", money(l.highest), "countDown", m.beginTime - State.now()),
                "bidRecord", r == null ? null : m("matchesId", "" + m.id, "price", r.price,
                        "address", a == null ? null : m("name", a.name, "mobile", a.mobile, "address", full(a))),
                "imgList", imgs, "largeImgList", imgs, "match", m("matchStatus", m.matchStatus, "percent", percent), "percent", percent,
                "artFee", money(sea().artFee), "atten", u != null && u.follows.contains(l.id) ? 1 : 0, "visitNum", l.lookerNum,
                "page", m("productList", items)));
    }

    /** 记录的状态（应用的 isAborted）：3 未开拍，4 竞拍中，1 竞得，2 未竞得 */
    private static int status(Lot x, Match m, Rec r) {
        if (m.matchStatus == 3) return 3;
        if (x.isAborted == 1) return x.winnerId == r.userId ? 1 : 2;
        return x.isAborted == 2 ? 2 : 4;
    }

    private boolean isSea(Lot l) {
        return l != null && st().match(l.matchId).nature == 5;
    }

    /** 海淘拍品；all 为 false 时不含已结束场次的 */
    private List<Lot> seaLots(boolean all) {
        List<Lot> r = new ArrayList<>();
        for (Lot l : st().lots) if (isSea(l) && (all || st().match(l.matchId).matchStatus != 2)) r.add(l);
        return r;
    }

    private static double key(Lot l, int what) {
        if (what == 1) return l.lowest;
        if (what == 2) return l.startPrice;
        try {
            return Double.parseDouble(l.lot);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String img(Lot l) {
        return l.images.isEmpty() ? "" : url(l.images.get(0));
    }

    private Address address(User u, int id) {
        for (Address a : st().addresses) if (a.id == id && a.userId == u.id) return a;
        return null;
    }

    /** 省市区与街道连成一行（直辖市的省、市只写一次） */
    private static String full(Address a) {
        String r = "";
        for (String p : new String[]{a.province, a.city, a.area, a.address}) if (p != null && !r.endsWith(p)) r += p;
        return r;
    }

    private Rec rec(int userId, int lotId) {
        for (Rec r : sea().records) if (r.userId == userId && r.lotId == lotId) return r;
        return null;
    }

    private Rec mine(User u, int id) {
        for (Rec r : sea().records) if (r.id == id && r.userId == u.id) return r;
        return null;
    }

    /** 别人的最高出价加一口；无人出价时为起拍价（无底价则一口） */
    private double next(Lot l, int userId) {
        double top = 0;
        for (Rec r : sea().records) if (r.lotId == l.id && r.userId != userId) top = Math.max(top, r.price);
        return top > 0 ? top + st().step(top) : l.startPrice > 0 ? l.startPrice : st().step(0);
    }

    /** 出价应交的保证金（拍品币种） */
    private double need(double price) {
        return round(price * sea().depositRate / 100);
    }

    /** 待交的出价还要补交的保证金（拍品币种） */
    private double due(Rec r) {
        return r.pending > 0 ? Math.max(0, need(r.pending) - r.deposit) : 0;
    }

    /** 拍品币种折人民币 */
    private double rate(Rec r) {
        Double x = st().rates.get(st().match(r.matchId).unit);
        return x == null ? 1 : x;
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }
}
