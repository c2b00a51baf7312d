// 应用服务器的替身（stand-in for the app's server）：钱包、保证金、账单、收银台。
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.State.Address;
import standin.State.Auth;
import standin.State.Bill;
import standin.State.Lot;
import standin.State.Match;
import standin.State.User;

/**
 * 只有钱包路径动钱：交保证金把钱从余额转入冻结并通过该场授权，付账单从余额扣除；每笔都记一条流水。
 * 银联（/pay/preGopay、/unionpay/apply）与微信（/wechatpay/appPay）只开出未付的支付单。金额以人民币计。
 */
public class Money extends Area {

    private static final List<String> PATHS = Arrays.asList("/bidder/applyDeposit", "/bidder/choosePayMode", "/bidder/walletPayDeposit",
            "/pay/preGopay", "/unionpay/apply", "/wechatpay/appPay", "/bidder/bidderBillList", "/bidder/bidderBillDetail",
            "/bidder/dailyBillDetail", "/bidder/chooseReceiveAddress", "/bidder/updateBillAddress", "/bidder/proBillPay",
            "/bidder/billToPay", "/bidder/walletDeductionBill", "/bidder/walletIndex", "/bidder/identified", "/bidder/walletFlowDetail",
            "/bidder/walletToRecharge", "/bidder/applyWithdraw", "/bidder/doApplyWithdraw");

    /** seed-money.json：可选的保证金档位、钱包流水、支付单 */
    public static class MoneyState {
        List<Double> depositSteps = new ArrayList<>();
        public List<Flow> flows = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
    }

    /** 钱包流水。type：1 充值 2 冻结 3 提现 5 扣除；source：1 天天拍保证金 2 货款 3 拍卖会保证金 4 钱包 */
    public static class Flow {
        public int id, userId, type, source;
        public double price;
        public String detail;
        public long timeline;
    }

    /** 银联或微信的支付单：开出后一直未付（status 0），tn 为银联流水号或微信的 prepayid */
    public static class Order {
        public int id, userId, matchId, productId, billId, status;
        public String no, pt, channel, tn;
        public double amt;
    }

    Money(StandInServer srv) {
        super(srv);
    }

    MoneyState ms() {
        return st().area(MoneyState.class, "money");
    }

    @Override
    public String answer(String path, Map<String, String> f) {
        if (!PATHS.contains(path)) return null;
        State s = st();
        User u = user(f);
        if (u == null) return fail(NOT_LOGGED_IN, "未登录");
        switch (path) {
            case "/bidder/applyDeposit": { // 保证金档位；source 2 为追加（只给最低一档）
                Match m = s.match(i(f, "matchesId"));
                if (m == null) return fail(1, "场次不存在");
                List<Map<String, Object>> quotas = new ArrayList<>();
                for (double d : ms().depositSteps)
                    if ("2".equals(s(f, "source")) ? quotas.isEmpty() : d >= m.deposit)
                        quotas.add(m("money", money(d), "quota", money(d * m.bondTimes)));
                return ok(m("matches", m("auctionId", m.auctionId, "matchId", m.id, "realName", s.house(m.auctionId).realName, "unit", m.unit,
                        "weightStatus", m.matchStatus == 1 ? 1 : 0), "quotaList", quotas));
            }
            case "/bidder/choosePayMode": {
                Match m = s.match(i(f, "matchesId"));
                if (m == null || d(f, "amt") <= 0) return fail(1, "保证金金额有误");
                return ok(m("payAmtDTO", payAmt(u, "3", d(f, "amt"), m.id, 0, 0, m.matchName, Math.max(0, d(f, "quota")))));
            }
            case "/bidder/walletPayDeposit": {
                Match m = s.match(i(f, "matchesId"));
                if (m == null || m.matchStatus == 2) return fail(1, "场次已结束");
                Auth a = s.auth(u.id, m.id);
                if (a != null && (a.status == 2 || a.status == 5)) return fail(999, "授权失败");
                if (d(f, "deposit") <= 0) return fail(1, "保证金金额有误");
                if (!pay(s, u, d(f, "deposit"), true, 3, m.matchName + " 保证金")) return fail(1, "钱包余额不足");
                approve(s, u, m.id, d(f, "deposit"));
                return ok(true);
            }
            case "/pay/preGopay": // 账单收银台单选银联或微信时 price 为 0
                return d(f, "price") < 0 ? fail(1, "支付金额有误") : ok(true);
            case "/unionpay/apply":
            case "/wechatpay/appPay": {
                if (d(f, "amt") <= 0) return fail(1, "支付金额有误");
                Order o = new Order();
                o.id = s.newId();
                o.no = State.now() + "" + o.id;
                o.userId = u.id;
                o.pt = s(f, "pt");
                o.amt = d(f, "amt");
                o.matchId = i(f, "matchId");
                o.productId = i(f, "productId");
                o.billId = i(f, "billId");
                o.channel = path.startsWith("/unionpay") ? "unionpay" : "wechat";
                // The tn here is built from the order number; with real UnionPay the tn is issued
                // by UnionPay's gateway, so the UnionPay control would not find this transaction.
                o.tn = (o.channel.equals("wechat") ? "wx" : "") + o.no;
                ms().orders.add(o);
                if (o.channel.equals("unionpay")) return ok(m("orderNo", o.no, "tn", o.tn));
                String nonce = Integer.toHexString(o.no.hashCode()), ts = "" + State.now();
                // These values are made up and the sign is only a hash of prepayid, nonce and
                // timestamp; WeChat Pay expects an MD5 or HMAC-SHA256 sign over all the sorted
                // fields with the merchant key, so the WeChat app would reject this request.
                return ok(m("appId", "wx_standin_app", "partnerid", "1900000109", "prepayid", o.tn, "package", "Sign=WXPay", "nonceStr", nonce,
                        "timeStamp", ts, "sign", Integer.toHexString((o.tn + nonce + ts).hashCode()).toUpperCase()));
            }
            case "/bidder/bidderBillList": {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Bill b : s.bills) if (b.userId == u.id) items.add(0, billItem(s, b));
                return ok(m("billList", pg(items, f), "page", pageInfo(items.size(), i(f, "index"))));
            }
            case "/bidder/walletIndex": {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Flow x : ms().flows) if (x.userId == u.id) items.add(0, flowMap(x));
                return ok(m("wallet", m("availableAmount", money(u.wallet.balance), "freezeAmount", money(u.wallet.frozen)),
                        "walletDetailList", pg(items, f), "walletDetailPage", pageInfo(items.size(), i(f, "index"))));
            }
            case "/bidder/walletFlowDetail":
                for (Flow x : ms().flows) if (x.userId == u.id && x.id == i(f, "walletId")) return ok(m("walletFlowDetail", flowMap(x)));
                return fail(1, "流水不存在");
            case "/bidder/identified": // 2 为已实名认证（认证时留下银行卡号）
                return ok(m("isIdentified", u.bankCardNo == null || u.bankCardNo.isEmpty() ? 0 : 2));
            case "/bidder/walletToRecharge": { // 充值只开收银台，钱由银联或微信付来（替身里不会付来）
                if (d(f, "amt") <= 0) return fail(1, "输入金额错误");
                Map<String, Object> p = payAmt(u, "4", d(f, "amt"), 0, 0, 0, "钱包充值", 0);
                p.put("walletPay", money(d(f, "amt")));
                return ok(m("payAmtDTO", p));
            }
            case "/bidder/applyWithdraw":
                return ok(m("availableAmount", money(u.wallet.balance)));
            case "/bidder/doApplyWithdraw": { // 应用不带金额：把可用余额全部提到实名认证的银行卡，余额为零则拒绝
                double amt = u.wallet.balance;
                if (amt <= 0) return fail(1, "没有可提现的余额");
                u.wallet.balance = 0;
                flow(st(), u, 3, 4, amt, "提现到银行卡");
                return ok(true);
            }
        }
        // 以下为账单：billId 或 matchBillId
        Bill b = null;
        for (Bill x : s.bills) if (x.userId == u.id && x.id == (f.containsKey("billId") ? i(f, "billId") : i(f, "matchBillId"))) b = x;
        if (b == null) return fail(1, "账单不存在");
        Lot l = s.lot(b.lotId);
        Match m = s.match(l.matchId);
        double total = b.price + b.commission;
        switch (path) {
            case "/bidder/bidderBillDetail":
            case "/bidder/dailyBillDetail":
                return ok(billDetail(s, u, b));
            case "/bidder/chooseReceiveAddress": {
                List<Map<String, Object>> as = new ArrayList<>();
                for (Address a : s.addresses) if (a.userId == u.id) as.add(addressMap(a));
                return ok(m("bill", userBill(s, b), "addressList", as));
            }
        }
        if (b.payStatus == 1) return fail(1, "账单已付清");
        switch (path) {
            case "/bidder/updateBillAddress": {
                Address a = address(s, u, i(f, "addressId"));
                if (a == null) return fail(1, "请选择收货地址");
                b.addressId = a.id;
                return ok(true);
            }
            case "/bidder/proBillPay": // 应用算出的应付总额须与账单相符；应用读 data 是否为 "true"，不符时也要带上 data
                if (Math.abs(d(f, "totalMoney") - total) > 0.01) return json(m("errno", 1, "error", 1, "errmsg", "您的金额有误", "data", false));
                return ok(true);
            case "/bidder/billToPay":
                return ok(m("payAmtDTO", payAmt(u, "2", total * rate(m.unit), m.id, l.id, b.id, l.name, 0)));
            default: // /bidder/walletDeductionBill
                if (!pay(st(), u, total * rate(m.unit), false, 2, m.matchName + " LOT " + l.lot + " 货款")) return fail(1, "钱包余额不足");
                b.payStatus = 1;
                b.payTime = State.now();
                return ok(true);
        }
    }

    /** 第 index 页（Collections 的不可变空表 Gson 在 Java 17 上写不出，故复制一份） */
    private static <T> List<T> pg(List<T> all, Map<String, String> f) {
        return new ArrayList<>(page(all, i(f, "index")));
    }

    private double rate(String unit) {
        Double r = st().rates.get(unit);
        return r == null ? 1 : r;
    }

    /** 从钱包付出：保证金转入冻结（流水 2），货款扣除（流水 5）；余额不足不动 */
    static boolean pay(State s, User u, double amt, boolean deposit, int source, String detail) {
        if (amt > u.wallet.balance + 0.001) return false;
        u.wallet.balance -= amt;
        if (deposit) u.wallet.frozen += amt;
        flow(s, u, deposit ? 2 : 5, source, amt, detail);
        return true;
    }

    /** 钱包流水（各区域动钱包时都记一笔） */
    static void flow(State s, User u, int type, int source, double price, String detail) {
        Flow x = new Flow();
        x.id = s.newId();
        x.userId = u.id;
        x.type = type;
        x.source = source;
        x.price = price;
        x.detail = detail;
        x.timeline = State.now();
        s.area(MoneyState.class, "money").flows.add(x);
    }

    /** 交了保证金即通过该场授权（状态 3），保证金计入授权的额度 */
    static void approve(State s, User u, int matchId, double deposit) {
        Auth a = s.auth(u.id, matchId);
        if (a == null) {
            a = new Auth();
            a.id = s.newId();
            a.userId = u.id;
            a.matchId = matchId;
            a.createTime = State.now();
            s.auths.add(a);
        }
        a.deposit += deposit;
        a.status = 3;
    }

    /** 收银台（应用的 GoShouYin.payAmtDTO）：walletPay 为余额抵扣后还须另付的钱 */
    private Map<String, Object> payAmt(User u, String pt, double amt, int matchId, int productId, int billId, String goodName, double quota) {
        int unpaid = 0;
        for (Bill b : st().bills) if (b.userId == u.id && b.payStatus != 1) unpaid++;
        return m("pt", pt, "amt", money(amt), "unit", "CNY", "balance", money(u.wallet.balance), "lock", money(u.wallet.frozen),
                "walletPay", money(Math.max(0, amt - u.wallet.balance)), "matchId", matchId, "productId", productId, "billId", billId,
                "goodName", goodName, "quota", money(quota), "excharge", 1, "source", Integer.parseInt(pt), "notPaidCount", unpaid);
    }

    private static Map<String, Object> flowMap(Flow x) {
        return m("id", x.id, "source", x.source, "type", x.type, "price", money(x.price), "detail", x.detail, "timeline", x.timeline);
    }

    private static Address address(State s, User u, int id) {
        for (Address a : s.addresses) if (a.userId == u.id && a.id == id) return a;
        return null;
    }

    /** 省市区与详细地址连起来（直辖市的省、市相同只写一次） */
    private static String fullAddress(Address a) {
        StringBuilder b = new StringBuilder();
        for (String p : new String[]{a.province, a.city, a.area, a.address}) if (p != null && b.indexOf(p) < 0) b.append(p);
        return b.toString();
    }

    private static Map<String, Object> addressMap(Address a) {
        return m("id", a.id, "userId", a.userId, "name", a.name, "mobile", a.mobile, "address", fullAddress(a), "postcode", a.postcode);
    }

    private static String billNo(Bill b) {
        return String.format("ZD%d%04d", b.createTime, b.id);
    }

    /** 账单列表的一项：nature 1–3 拍卖会（1、2 由拍卖行收款），4 天天拍，5 海淘 */
    private static Map<String, Object> billItem(State s, Bill b) {
        Match m = s.match(s.lot(b.lotId).matchId);
        return m("billId", b.id, "billNo", billNo(b), "nature", m.nature, "matchName", m.matchName, "createTime", b.createTime,
                "isCollectMoney", 2, "payStatus", b.payStatus, "userAddressId", b.addressId, "unit", m.unit, "totalPrice", money(b.price + b.commission));
    }

    private static Map<String, Object> userBill(State s, Bill b) {
        Match m = s.match(s.lot(b.lotId).matchId);
        String total = money(b.price + b.commission);
        return m("id", b.id, "matchesId", m.id, "auctionId", m.auctionId, "billNo", billNo(b), "createTime", b.createTime, "payTime", b.payTime,
                "payStatus", b.payStatus, "hammerPrice", money(b.price), "commission", money(b.commission), "totalPrice", total, "totalDealPrice", total);
    }

    /** 账单详情：拍卖会的 bidderBillDetail 与天天拍的 dailyBillDetail 同一形状；拍品付款状态 1 未付 2 已线上支付 */
    private Map<String, Object> billDetail(State s, User u, Bill b) {
        Lot l = s.lot(b.lotId);
        Match m = s.match(l.matchId);
        Address a = address(s, u, b.addressId);
        double total = b.price + b.commission;
        boolean paid = b.payStatus == 1;
        Map<String, Object> pro = m("productId", l.id, "probillId", b.id, "lotId", l.lot, "imgPath", url(l.images.isEmpty() ? "" : l.images.get(0)),
                "name", l.name, "unit", m.unit, "hammerPrice", money(b.price), "commission", money(b.commission),
                "percent", money(Math.round(b.commission * 10000 / b.price) / 100.0), "deposit", 0, "payStatus", paid ? 2 : 1, "dealPrice", money(total));
        Map<String, Object> r = m("userBill", userBill(s, b), "user", m("userName", u.userName, "realName", a == null ? u.realName : a.name,
                        "mobile", a == null ? u.mobile : a.mobile, "address", a == null ? "" : fullAddress(a)),
                "auctionMatch", m("auctionId", m.auctionId, "realName", s.house(m.auctionId).realName, "matchId", m.id, "matchName", m.matchName,
                        "unit", m.unit, "bondTimes", m.bondTimes),
                "productBillList", new ArrayList<>(Arrays.asList(pro)), "other", new ArrayList<>(), "actuallyPaid", money(paid ? total : 0),
                "aboutPrice", m("totalPayMoney", money(total), "balance", money(u.wallet.balance), "unPayCnt", 0, "deductDeposit", 0, "deposit", 0),
                "payAmtDTO", payAmt(u, "2", total * rate(m.unit), m.id, l.id, b.id, l.name, 0));
        if (a != null) r.put("userAddress", addressMap(a));
        return r;
    }
}
