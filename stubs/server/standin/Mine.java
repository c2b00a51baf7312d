// 应用服务器的替身（stand-in for the app's server）：我的：地址、出价记录、委托价、授权、站内信、客服。
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.State.Address;
import standin.State.Auth;
import standin.State.Bid;
import standin.State.House;
import standin.State.Lot;
import standin.State.Match;
import standin.State.Message;
import standin.State.User;

/**
 * 站内信是用户与拍卖行就某一场次的会话（seed-mine.json 的 talks，应用的 rid / receiveId 即拍卖行 id）；系统消息即 State.messages。
 * 头像与留言图片以 multipart 上传，StandInServer 把它当 urlencoded 拆开了，这里从原文里取回各字段。
 */
public class Mine extends Area {

    public static class Talks {
        public List<Talk> talks = new ArrayList<>();
        public List<LargeUser> largeUsers = new ArrayList<>();
    }

    /** 会话里的一条：mine 为用户所发；isMessage 0 文字，1 图片（file） */
    public static class Talk {
        public int id, userId, houseId, matchId, isMessage, isRead;
        public boolean mine;
        public String message, translate, file;
        public long sendDate;
    }

    /** 找客服登记的大客户申请（追加额度等）：source 1 申请授权，2 追加保证金 */
    public static class LargeUser {
        public int userId, matchId, source;
        public String contact, desc;
        long time;
    }

    private static final List<String> PATHS = Arrays.asList("/bidder/updateCertImg", "/bidder/validationInformation",
            "/bidder/personalInfoAddress", "/bidder/saveAddress", "/bidder/delAddress", "/bidder/queryIsBankCardNo", "/bidder/bidRecords",
            "/bidder/entrustPriceList", "/bidder/cacelEntrustPrice", "/bidder/authList", "/bidder/refundDeposit",
            "/bidder/messageList", "/bidder/systemMessage", "/bidder/detailMessage", "/bidder/detailTemplate",
            "/bidder/translateMessage", "/bidder/replyMessage", "/bidder/uploadMessageAccesory", "/bidder/addLargeUser");
    private static final Pattern PART = Pattern.compile("name=\"([^\"]+)\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)");

    Mine(StandInServer srv) {
        super(srv);
    }

    @Override
    public String answer(String path, Map<String, String> f) {
        if (!PATHS.contains(path)) return null;
        if (path.equals("/bidder/updateCertImg") || path.equals("/bidder/uploadMessageAccesory")) f = parts(f);
        State s = st();
        User u = user(f);
        if (u == null) return fail(NOT_LOGGED_IN, "未登录");
        Talks t = s.area(Talks.class, "mine");
        int index = i(f, "index");
        switch (path) {
            case "/bidder/updateCertImg": // 头像：图片本身不存，记下新的图片路径（本服务器的 /img/ 下都回灰色占位图）
                if (!f.containsKey("file")) return fail(1, "请选择图片");
                u.headImage = "img/head" + s.newId() + ".png";
                return ok(true);
            case "/bidder/validationInformation":
                return ok(m("addressList", addresses(s, u)));
            case "/bidder/personalInfoAddress": {
                Address a = address(s, u, i(f, "id"));
                return a == null ? fail(1, "地址不存在") : ok(m("address", addressMap(a)));
            }
            case "/bidder/saveAddress":
                return saveAddress(s, u, f);
            case "/bidder/delAddress": {
                Address a = address(s, u, i(f, "id"));
                return a == null ? fail(1, "地址不存在") : ok(s.addresses.remove(a));
            }
            case "/bidder/queryIsBankCardNo": {
                String first = s(f, "firstName"), last = s(f, "lastName"), no = s(f, "number").toUpperCase(Locale.ROOT);
                String card = s(f, "bankCardNo").replace(" ", "");
                if (first.isEmpty() || last.isEmpty() || !no.matches("\\d{17}[\\dX]") || !card.matches("\\d{16,19}"))
                    return fail(1, "认证失败，请核对您的信息");
                u.firstName = first;
                u.lastName = last;
                u.idNumber = no;
                u.bankCardNo = card;
                u.realName = first + last;
                return ok(true);
            }
            case "/bidder/bidRecords": { // 出过价的拍品，最近出价的在前
                List<Lot> ls = new ArrayList<>();
                for (int k = s.bids.size() - 1; k >= 0; k--) {
                    Bid b = s.bids.get(k);
                    Lot l = s.lot(b.lotId);
                    if (b.userId == u.id && !b.cancelled && l != null && !ls.contains(l)) ls.add(l);
                }
                List<Map<String, Object>> r = new ArrayList<>();
                for (Lot l : page(ls, index)) {
                    Map<String, Object> x = lotItem(l, u);
                    x.put("bidResult", l.isAborted == 1 && l.winnerId == u.id ? 1 : 0);
                    r.add(x);
                }
                return ok(m("productList", r));
            }
            case "/bidder/entrustPriceList": { // 仍有效的委托价；未成交的 hammerPrice 为空
                List<Bid> bs = new ArrayList<>();
                for (Bid b : s.bids) if (b.userId == u.id && b.leave && !b.cancelled && s.lot(b.lotId) != null) bs.add(0, b);
                List<Map<String, Object>> r = new ArrayList<>();
                for (Bid b : page(bs, index)) {
                    Lot l = s.lot(b.lotId);
                    Map<String, Object> x = lotItem(l, u);
                    x.put("price", money(b.price));
                    x.put("leavePriceId", b.id);
                    x.put("hammerPrice", l.isAborted == 1 ? money(l.hammerPrice) : "");
                    r.add(x);
                }
                return ok(m("productList", r, "productListPage", pageInfo(bs.size(), index)));
            }
            case "/bidder/cacelEntrustPrice":
                return cancelLeave(s, u, i(f, "bid"));
            case "/bidder/authList": {
                String only = s(f, "matchesId");
                List<Map<String, Object>> r = new ArrayList<>();
                for (Auth a : s.auths) {
                    Match m = s.match(a.matchId);
                    if (a.userId != u.id || m == null || !(only.isEmpty() || only.equals("" + m.id))) continue;
                    Map<String, Object> x = matchMap(m, u);
                    x.put("authId", a.id);
                    r.add(0, x);
                }
                return ok(m("matchList", page(r, index)));
            }
            case "/bidder/refundDeposit": { // 从冻结退回余额（流水：返还、拍卖会保证金）；直播中或正担保着拍品时不退；退后须重新授权
                Match m = s.match(i(f, "matchesId"));
                Auth a = m == null ? null : s.auth(u.id, m.id);
                if (a == null || a.deposit <= 0) return fail(1, "没有可退还的保证金");
                if (m.matchStatus == 1 || s.used(u.id, m.id, 0) > 0) return fail(2, "保证金使用中，暂不能退还");
                u.wallet.balance += a.deposit;
                u.wallet.frozen = Math.max(0, u.wallet.frozen - a.deposit);
                Money.flow(s, u, 4, 3, a.deposit, m.matchName + " 保证金返还");
                a.deposit = 0;
                a.status = 1;
                return ok(true);
            }
            case "/bidder/messageList":
                return ok(m("messageList", page(conversations(s, t, u), index)));
            case "/bidder/systemMessage": { // 看过即已读
                List<Message> ms = new ArrayList<>();
                for (Message x : s.messages) if (x.userId == u.id) ms.add(x);
                Collections.sort(ms, new Comparator<Message>() {
                    @Override
                    public int compare(Message a, Message b) {
                        return Long.compare(b.sendDate, a.sendDate);
                    }
                });
                List<Map<String, Object>> r = new ArrayList<>();
                for (Message x : page(ms, index)) {
                    x.isRead = 1;
                    r.add(m("id", x.id, "headImage", url("img/system.png"), "sendDate", date(x.sendDate), "message", x.title + "：" + x.content));
                }
                return ok(m("systemList", r));
            }
            case "/bidder/detailMessage": { // 打开会话：拍卖行的留言记为已读
                Match m = s.match(i(f, "matchesId"));
                if (m == null) return fail(1, "场次不存在");
                for (Talk x : talk(t, u, i(f, "rid"), m.id)) if (!x.mine) x.isRead = 1;
                return ok(m("rid", i(f, "rid"), "matchesId", m.id, "productId", 0, "matches", matchMap(m, u)));
            }
            case "/bidder/detailTemplate": {
                House h = s.house(i(f, "rid"));
                if (h == null) return fail(1, "拍卖行不存在");
                List<Map<String, Object>> r = new ArrayList<>();
                for (Talk x : talk(t, u, h.id, i(f, "matchesId")))
                    r.add(m("id", x.id, "isLocal", x.mine ? 1 : 0, "sendDate", "" + x.sendDate, "isMessage", x.isMessage,
                            "message", x.message, "file", url(x.file)));
                return ok(m("headImage", url(h.logoUrl), "localHeadImg", url(u.headImage), "messageList", r));
            }
            case "/bidder/translateMessage": { // 没有译文的（用户自己写的）原样返回
                for (Talk x : t.talks)
                    if (x.id == i(f, "messageId") && x.userId == u.id && x.isMessage == 0)
                        return ok(m("translate", x.translate == null || x.translate.isEmpty() ? x.message : x.translate));
                return fail(1, "此消息无法翻译");
            }
            case "/bidder/replyMessage":
            case "/bidder/uploadMessageAccesory":
                return reply(s, t, u, f, path.endsWith("Accesory"));
            default: { // /bidder/addLargeUser
                if (s(f, "contact").isEmpty() || s(f, "desc").isEmpty()) return fail(1, "请填写手机号与描述");
                LargeUser l = new LargeUser();
                l.userId = u.id;
                l.matchId = i(f, "matchId");
                l.source = i(f, "source");
                l.contact = s(f, "contact");
                l.desc = s(f, "desc");
                l.time = State.now();
                t.largeUsers.add(l);
                return ok(true);
            }
        }
    }

    /** multipart 的原文被当作 urlencoded 拆成了若干键值：拼回去，取出各 name="…" 段的值 */
    private static Map<String, String> parts(Map<String, String> f) {
        Map<String, String> r = new HashMap<>();
        for (Map.Entry<String, String> e : f.entrySet()) {
            Matcher x = PART.matcher(e.getKey() + "=" + e.getValue());
            while (x.find()) r.put(x.group(1), x.group(2));
        }
        return r;
    }

    static String date(long t) {
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        d.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return d.format(new Date(t * 1000));
    }

    private static Address address(State s, User u, int id) {
        for (Address a : s.addresses) if (a.id == id && a.userId == u.id) return a;
        return null;
    }

    private static List<Map<String, Object>> addresses(State s, User u) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Address a : s.addresses) if (a.userId == u.id) r.add(addressMap(a));
        return r;
    }

    /** address 为省市区与详细地址连起来（直辖市的省、市相同只写一次） */
    private static Map<String, Object> addressMap(Address a) {
        StringBuilder b = new StringBuilder();
        for (String p : new String[]{a.province, a.city, a.area, a.address}) if (p != null && b.indexOf(p) < 0) b.append(p);
        return m("id", a.id, "userId", a.userId, "name", a.name, "mobile", a.mobile, "postcode", a.postcode, "address", b.toString());
    }

    /** 没有 id 为新增（用户的第一个地址为默认地址），有 id 为修改 */
    private String saveAddress(State s, User u, Map<String, String> f) {
        if (s(f, "name").isEmpty()) return fail(1, "请填写收货人");
        if (s(f, "mobile").isEmpty()) return fail(2, "手机号不能为空");
        Address a = address(s, u, i(f, "id"));
        if (a == null && i(f, "id") != 0) return fail(3, "地址不存在");
        if (a == null) {
            a = new Address();
            a.id = s.newId();
            a.userId = u.id;
            a.isDefault = addresses(s, u).isEmpty() ? 1 : 0;
            s.addresses.add(a);
        }
        a.name = s(f, "name");
        a.mobile = s(f, "mobile");
        a.postcode = s(f, "postcode");
        a.address = s(f, "address");
        a.province = a.city = a.area = null;
        return ok(true);
    }

    /** 取消未开拍拍品上的委托价；拍品的当前价与领先者回到其余出价中最高的 */
    private String cancelLeave(State s, User u, int id) {
        Bid b = null;
        for (Bid x : s.bids) if (x.id == id && x.userId == u.id && x.leave && !x.cancelled) b = x;
        if (b == null) return fail(1, "委托不存在");
        Lot l = s.lot(b.lotId);
        if (l.isAborted != 3) return fail(2, "拍品已开拍，不能取消委托");
        b.cancelled = true;
        Bid top = null;
        for (Bid x : s.bids) if (x.lotId == l.id && !x.cancelled && (top == null || x.price > top.price)) top = x;
        l.price = top == null ? 0 : top.price;
        l.winnerId = top == null ? 0 : top.userId;
        return ok("success");
    }

    private static List<Talk> talk(Talks t, User u, int houseId, int matchId) {
        List<Talk> r = new ArrayList<>();
        for (Talk x : t.talks) if (x.userId == u.id && x.houseId == houseId && x.matchId == matchId) r.add(x);
        return r;
    }

    /** 各会话一项，最近有留言的在前 */
    private List<Map<String, Object>> conversations(State s, Talks t, User u) {
        List<String> seen = new ArrayList<>();
        List<Map<String, Object>> r = new ArrayList<>();
        for (int k = t.talks.size() - 1; k >= 0; k--) {
            Talk x = t.talks.get(k);
            House h = s.house(x.houseId);
            Match m = s.match(x.matchId);
            if (x.userId != u.id || h == null || m == null || seen.contains(h.id + "/" + m.id)) continue;
            seen.add(h.id + "/" + m.id);
            int unread = 0;
            for (Talk y : talk(t, u, h.id, m.id)) if (!y.mine && y.isRead == 0) unread++;
            r.add(m("receiveId", h.id, "matchId", m.id, "unReadCnt", unread, "headImage", url(h.logoUrl), "senderName", h.realName,
                    "sendDate", date(x.sendDate), "source", m.matchName));
        }
        return r;
    }

    /** 用户在会话里留言（文字不得为空、不超过一百字）或发图片 */
    private String reply(State s, Talks t, User u, Map<String, String> f, boolean picture) {
        House h = s.house(i(f, "receiveId"));
        Match m = s.match(i(f, "matchId"));
        String text = s(f, "message");
        if (h == null || m == null) return fail(1, "会话不存在");
        if (!picture && (text.isEmpty() || text.length() > 100)) return fail(2, text.isEmpty() ? "请输入您要发送的消息" : "最多可一百字");
        Talk x = new Talk();
        x.id = s.newId();
        x.userId = u.id;
        x.houseId = h.id;
        x.matchId = m.id;
        x.mine = true;
        x.isRead = 1;
        x.sendDate = State.now();
        x.isMessage = picture ? 1 : 0;
        x.message = picture ? null : text;
        x.file = picture ? "img/talk" + x.id + ".png" : null;
        t.talks.add(x);
        return ok(m("id", x.id));
    }
}
