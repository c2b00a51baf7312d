// 应用服务器的替身（stand-in for the app's server）：内存中的状态，启动时从 stubs/server/seed.json 载入。
package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务器的全部数据。字段名即 seed.json 的键；时间一律为秒（应用的 bean 用 int 存时间）。
 * seed.json 里 match 的 beginIn/endIn 是相对载入时刻的秒数，载入时换成 beginTime/endTime。
 */
public class State {

    public static final String SEED = "stubs/server/seed.json";

    public static class House {
        public int id, nationality;
        public String realName, nameEn, logoUrl, flagIconUrl, nationalityName, address, tel, email, desc, officWeb;
    }

    /** 场次。parentId 不为 0 的是某场拍卖会（父场次）下的专场。nature: 1、2、3 拍卖会，4 天天拍，5 海淘 */
    public static class Match {
        public int id, auctionId, parentId, nature, matchStatus, isCollectBond, bondTimes, lookerNum;
        public String matchName, address, imgUrl, unit, desc, terms, previewTime, timeZone;
        public long beginIn, endIn, beginTime, endTime;
        public double deposit;
    }

    /** 拍品。isAborted: 1 成交，2 流拍，3 待拍，4 正在拍；price 为当前价（0 表示尚无出价），winnerId 为领先者 */
    public static class Lot {
        public int id, matchId, categoryId, isAborted, winnerId, lookerNum;
        public String lot, name, nameEn, desc, descEn, size, sizeEn;
        public List<String> images = new ArrayList<>();
        public double lowest, highest, startPrice, price, hammerPrice;
    }

    public static class Category {
        public int id;
        public String title;
        public List<String> imgs = new ArrayList<>();
    }

    /** 轮播图、腰线、公告、欢迎页共用：status 决定点开到哪里，url 为网址或编号 */
    public static class Ad {
        public String imageUrl, note, url;
        public int status;
    }

    public static class Country {
        public int id;
        public String name;
    }

    public static class Ladder {
        public double datum, node, percent;
    }

    public static class Wallet {
        public double balance, frozen;
    }

    public static class User {
        public int id;
        public String userName, password, mobile, email, realName, apiKey, securityKey;
        /** 头像（/bidder/updateCertImg 上传后的图片路径） */
        public String headImage;
        /** 实名认证（/bidder/queryIsBankCardNo）：姓、名、身份证号、银行卡号；有银行卡号即已认证 */
        public String firstName, lastName, idNumber, bankCardNo;
        public List<Integer> follows = new ArrayList<>();
        public Wallet wallet = new Wallet();
    }

    public static class Address {
        public int id, userId, isDefault;
        public String name, mobile, province, city, area, address, postcode;
    }

    public static class Bill {
        /** addressId：收货地址（/bidder/updateBillAddress） */
        public int id, userId, lotId, payStatus, addressId;
        public double price, commission;
        /** payTime：付清的时刻（钱包付款时记下） */
        public long createTime, payTime;
    }

    public static class Message {
        public int id, userId, isRead;
        public String title, content;
        public long sendDate;
    }

    /** 场次授权。status: 1 待审核，2 未通过，3 已通过，4 待审核（已交保证金），5 黑名单 */
    public static class Auth {
        public int id, userId, matchId, status;
        public double deposit;
        public long createTime;
    }

    /** 出价记录；leave 为委托（预约）出价，cancelled 为已取消的委托 */
    public static class Bid {
        public int id, userId, lotId, matchId;
        public double price;
        public long time;
        public boolean leave, cancelled;
    }

    /** 报名代拍（拍卖会现场由艺狐代为举牌）留下的联系手机 */
    public static class Place {
        public int userId, matchId;
        public String mobile;
    }

    public static class Version {
        public String fileName, filePath;
    }

    public List<House> houses = new ArrayList<>();
    public List<Match> matches = new ArrayList<>();
    public List<Lot> lots = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Ad> welcome = new ArrayList<>(), focuses = new ArrayList<>(), waistline = new ArrayList<>(), noteAd = new ArrayList<>();
    public List<Country> countries = new ArrayList<>();
    public List<Ladder> percentLadder = new ArrayList<>();
    /** 加价阶梯：[从此价起, 每次加价] */
    public List<double[]> steps = new ArrayList<>();
    /** 各币种折合人民币的汇率 */
    public Map<String, Double> rates = new HashMap<>();
    public Version version = new Version();
    /** 帮助页的名称 → 标题 */
    public Map<String, String> helps = new HashMap<>();
    public List<User> users = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Bill> bills = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Auth> auths = new ArrayList<>();
    public List<Bid> bids = new ArrayList<>();
    public List<Place> places = new ArrayList<>();
    /** 最近一次发出的图片验证码；发到各手机的短信验证码；已核对过验证码的手机 */
    public String imgCode;
    public Map<String, String> mobileCodes = new HashMap<>();
    public List<String> checkedMobiles = new ArrayList<>();
    /** 已发过找回密码邮件的邮箱 */
    public List<String> emailsSent = new ArrayList<>();
    public int nextId = 1000;

    /** 各区域自己的状态（Daily、SeaAmoy、Money、Mine 的 seed-*.json），随 reset 一起重来 */
    public final transient Map<Class<?>, Object> areas = new HashMap<>();

    /** 区域的状态，头一次用时从 stubs/server/seed-NAME.json 读出 */
    @SuppressWarnings("unchecked")
    public <T> T area(Class<T> type, String name) {
        if (!areas.containsKey(type)) {
            areas.put(type, new Gson().fromJson(read("stubs/server/seed-" + name + ".json"), type));
        }
        return (T) areas.get(type);
    }

    static String read(String file) {
        try {
            return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file + " (run from the project root)", e);
        }
    }

    public static State load() {
        State s = new Gson().fromJson(read(SEED), State.class);
        long now = now();
        for (Match m : s.matches) {
            // Match times are worked out again from the seed offsets on every load, so after
            // reset() each seeded match sits the same distance from the current clock; for
            // example, beginIn -60 and endIn 3600 give a match that began a minute ago and ends an
            // hour from now.
            m.beginTime = now + m.beginIn;
            m.endTime = now + m.endIn;
        }
        return s;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public int newId() {
        return ++nextId;
    }

    public User userByKey(String apiKey) {
        if (apiKey == null) return null;
        for (User u : users) if (apiKey.equals(u.apiKey)) return u;
        return null;
    }

    public User userById(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    /** 用户名、手机号或邮箱 */
    public User userByName(String name) {
        if (name == null || name.isEmpty()) return null;
        for (User u : users)
            if (name.equals(u.userName) || name.equals(u.mobile) || name.equalsIgnoreCase(u.email == null ? "" : u.email)) return u;
        return null;
    }

    public House house(int id) {
        for (House h : houses) if (h.id == id) return h;
        return null;
    }

    public Match match(int id) {
        for (Match m : matches) if (m.id == id) return m;
        return null;
    }

    public Lot lot(int id) {
        for (Lot l : lots) if (l.id == id) return l;
        return null;
    }

    public List<Match> children(int matchId) {
        List<Match> r = new ArrayList<>();
        for (Match m : matches) if (m.parentId == matchId && matchId != 0) r.add(m);
        return r;
    }

    /** 场次的拍品；父场次含其各专场的拍品 */
    public List<Lot> lotsOf(int matchId) {
        List<Lot> r = new ArrayList<>();
        for (Lot l : lots) {
            Match m = match(l.matchId);
            if (l.matchId == matchId || (m != null && m.parentId == matchId)) r.add(l);
        }
        return r;
    }

    public Auth auth(int userId, int matchId) {
        for (Auth a : auths) if (a.userId == userId && a.matchId == matchId) return a;
        return null;
    }

    /** 用户对拍品仍有效的委托出价 */
    public Bid leave(int userId, int lotId) {
        for (Bid b : bids) if (b.leave && !b.cancelled && b.userId == userId && b.lotId == lotId) return b;
        return null;
    }

    public int bidCount(int lotId) {
        int n = 0;
        for (Bid b : bids) if (b.lotId == lotId && !b.cancelled) n++;
        return n;
    }

    /** 当前价上的一口加价 */
    public double step(double price) {
        double s = 0;
        for (double[] st : steps) if (price >= st[0]) s = st[1];
        return s;
    }

    /** 下一口应出的价：尚无出价时为起拍价（无底价则一口加价），否则当前价加一口 */
    public double nextPrice(Lot l) {
        if (l.price <= 0) return l.startPrice > 0 ? l.startPrice : step(0);
        return l.price + step(l.price);
    }

    /** 成交价所在佣金阶梯的比例（百分数） */
    public double percent(double price) {
        double p = 0;
        for (Ladder d : percentLadder) if (price >= d.datum) p = d.percent;
        return p;
    }

    /** 用户在场次中作为领先者占用的额度（不含 exceptLot） */
    public double used(int userId, int matchId, int exceptLot) {
        double sum = 0;
        for (Lot l : lotsOf(matchId)) if (l.winnerId == userId && l.id != exceptLot) sum += l.price;
        return sum;
    }

    /** 授权的竞买额度：保证金乘以场次的保证金倍数；0 表示不限 */
    public double limit(Auth a) {
        Match m = a == null ? null : match(a.matchId);
        return m == null ? 0 : a.deposit * m.bondTimes;
    }

    public long unread(int userId) {
        long n = 0;
        for (Message m : messages) if (m.userId == userId && m.isRead == 0) n++;
        return n;
    }
}
