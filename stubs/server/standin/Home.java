// 应用服务器的替身（stand-in for the app's server）：首页——欢迎页、版本、轮播、公告、腰线、分类、场次数、拍卖会列表、拍卖行、搜索。
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.State.Ad;
import standin.State.Category;
import standin.State.House;
import standin.State.Lot;
import standin.State.Match;
import standin.State.User;

class Home extends Area {

    Home(StandInServer srv) {
        super(srv);
    }

    @Override
    public String answer(String path, Map<String, String> f) {
        State s = st();
        User u = user(f);
        switch (path) {
            case "/welcome":
                return ok(m("welcome", ads(s.welcome)));
            case "/getApkVersion":
                return ok(m("fileName", s.version.fileName, "filePath", url(s.version.filePath)));
            case "/focuses":
                return ok(m("focuses", ads(s.focuses)));
            case "/waistline":
                return ok(m("waistline", ads(s.waistline)));
            case "/noteAd":
                return ok(m("noteAd", ads(s.noteAd)));
            case "/recommendClass":
            case "/productsClass":
                return ok(m("classification", categories()));
            case "/getMessageCnt":
                return ok(m("count", u == null ? 0 : s.unread(u.id)));
            case "/matchesNumbers": {
                int auc = 0, live = 0, daily = 0, sea = 0;
                for (Match m : s.matches) {
                    if (m.parentId != 0 || m.matchStatus == 2) continue;
                    if (m.nature == 4) daily++;
                    else if (m.nature == 5) sea++;
                    else {
                        auc++;
                        if (m.matchStatus == 1) live++;
                    }
                }
                return ok(m("aucMatchCount", auc, "liveMatchCount", live, "dailyMatchCount", daily, "seeAmoyCount", sea));
            }
            case "/auctionIndex":
                return auctionIndex(s, u, i(f, "state"), i(f, "index"));
            case "/aucHousesDetail": {
                House h = s.house(i(f, "aucUserId"));
                if (h == null) return fail(1, "拍卖行不存在");
                List<Match> ms = new ArrayList<>();
                for (Match m : s.matches) if (m.auctionId == h.id && m.parentId == 0) ms.add(m);
                Map<String, Object> pg = pageInfo(ms.size(), i(f, "index"));
                pg.put("matchList", matchMaps(page(ms, i(f, "index")), u));
                return ok(m("aucMap", houseMap(h), "matchesPage", pg));
            }
            case "/searchProducts":
                return searchProducts(s, u, f);
            case "/searchProductsNew":
                return search(s, u, f);
        }
        return null;
    }

    private List<Map<String, Object>> ads(List<Ad> ads) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Ad a : ads) r.add(m("imageUrl", url(a.imageUrl), "status", a.status, "note", a.note, "url", a.status == 1 ? url(a.url) : a.url));
        return r;
    }

    private List<Map<String, Object>> categories() {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Category c : st().categories) {
            int n = 0;
            for (Lot l : st().lots) if (l.categoryId == c.id) n++;
            List<String> imgs = new ArrayList<>();
            for (String img : c.imgs) imgs.add(url(img));
            r.add(m("id", c.id, "title", c.title, "productTotal", String.valueOf(n), "imgs", imgs));
        }
        return r;
    }

    /** 拍卖会列表：state 3 为当前（未结束），2 为已结束；每项是一场拍卖会，matchVos 为其专场（单场则为自己） */
    private String auctionIndex(State s, User u, int state, int index) {
        List<Match> ms = new ArrayList<>();
        for (Match m : s.matches)
            if (m.parentId == 0 && m.nature <= 3 && (state == 2) == (m.matchStatus == 2)) ms.add(m);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Match m : page(ms, index)) {
            House h = s.house(m.auctionId);
            List<Match> vos = s.children(m.id);
            if (vos.isEmpty()) vos.add(m);
            items.add(m("auctionId", h.id, "matchId", m.id, "realName", h.realName, "logoUrl", url(h.logoUrl), "matchName", m.matchName,
                    "previewTime", m.previewTime, "beginTime", m.beginTime, "address", m.address, "nature", m.nature, "getNature", m.nature,
                    "matchVos", matchMaps(vos, u)));
        }
        Map<String, Object> pg = m("auctionMatchPage", pageInfo(ms.size(), index), "auctionMatchList", items);
        return ok(m(state == 2 ? "endPage" : "onPage", pg));
    }

    /** 场次内按 LOT 号找拍品（matchId 或 matchesId，lot 为号码的一部分；不带 lot 时按 status 分类列出） */
    private String searchProducts(State s, User u, Map<String, String> f) {
        int matchId = f.containsKey("matchId") ? i(f, "matchId") : i(f, "matchesId");
        String lot = s(f, "lot");
        List<Lot> found = new ArrayList<>();
        for (Lot l : s.lotsOf(matchId))
            if (lot.isEmpty() ? (!f.containsKey("status") || i(f, "status") == 0 || l.isAborted == i(f, "status")) : l.lot.contains(lot))
                found.add(l);
        Map<String, Object> pg = pageInfo(found.size(), i(f, "index"));
        List<Map<String, Object>> items = lotItems(page(found, i(f, "index")), u);
        return ok(m("productList", items, "productListPage", pg, "page", pg));
    }

    /**
     * 搜索：keywords 文字，titleId 分类，areaId 国家，countrySearch 0 全部 1 国内 2 海外，auctionType 1 拍卖会 2 天天拍，
     * matchType 1 预展 2 拍卖中 3 已结束；price 1 价低到高 2 价高到低，beginTimeSort 1 时间远到近 2 近到远；
     * index（或 textIndex、ShaiXuanIndex）为页。拍品、场次、拍卖行三类一并回答。
     */
    private String search(State s, User u, Map<String, String> f) {
        final String kw = s(f, "keywords").toLowerCase();
        int title = i(f, "titleId"), area = i(f, "areaId"), cs = i(f, "countrySearch"), at = i(f, "auctionType"), mt = i(f, "matchType");
        int index = f.containsKey("index") ? i(f, "index") : f.containsKey("textIndex") ? i(f, "textIndex") : i(f, "ShaiXuanIndex");
        List<Match> ms = new ArrayList<>();
        for (Match m : s.matches) {
            House h = s.house(m.auctionId);
            if (!place(h, area, cs)) continue;
            if (at == 1 && m.nature > 3 || at == 2 && m.nature != 4) continue;
            if (mt == 1 && m.matchStatus != 3 && m.matchStatus != 4 || mt == 2 && m.matchStatus != 1 || mt == 3 && m.matchStatus != 2) continue;
            ms.add(m);
        }
        List<Lot> ls = new ArrayList<>();
        for (Lot l : s.lots) {
            Match m = s.match(l.matchId);
            if (!ms.contains(m) || title != 0 && l.categoryId != title) continue;
            if (kw.isEmpty() || has(l.name, kw) || has(l.nameEn, kw) || has(l.desc, kw) || has(m.matchName, kw)) ls.add(l);
        }
        List<Match> found = new ArrayList<>();
        for (Match m : ms) if (kw.isEmpty() || has(m.matchName, kw) || has(s.house(m.auctionId).realName, kw)) found.add(m);
        List<House> hs = new ArrayList<>();
        for (House h : s.houses) if (place(h, area, cs) && (kw.isEmpty() || has(h.realName, kw) || has(h.nameEn, kw))) hs.add(h);
        sort(s, ls, found, i(f, "price"), i(f, "beginTimeSort"));

        List<Map<String, Object>> pros = new ArrayList<>();
        for (Lot l : page(ls, index)) {
            Map<String, Object> it = lotItem(l, u);
            Match m = s.match(l.matchId);
            it.put("title", l.name);
            it.put("extAttr", m("image", it.get("imageUrl")));
            it.put("startPrice", l.startPrice);
            it.put("endTime", m.endTime);
            it.put("attenState", it.get("isAtten"));
            pros.add(it);
        }
        List<Map<String, Object>> auctions = new ArrayList<>();
        for (House h : page(hs, index)) {
            Map<String, Object> it = houseMap(h);
            it.put("filePath", url(h.logoUrl));
            auctions.add(it);
        }
        Map<String, Object> pageProduct = pageInfo(ls.size(), index), pageMatch = pageInfo(found.size(), index), pageAuction = pageInfo(hs.size(), index);
        pageProduct.put("solrPros", pros);
        pageMatch.put("solrMatches", matchMaps(page(found, index), u));
        pageAuction.put("solrAuctions", auctions);
        List<Map<String, Object>> countries = new ArrayList<>();
        for (State.Country c : s.countries) countries.add(m("id", c.id, "cname", c.name, "name", c.name));
        return ok(m("pageProduct", pageProduct, "pageMatch", pageMatch, "pageAuction", pageAuction,
                "productTotal", ls.size(), "matchTotal", found.size(), "totalAuction", hs.size(),
                "countryList", countries, "classification", categories()));
    }

    private static boolean has(String text, String kw) {
        return text != null && text.toLowerCase().contains(kw);
    }

    /** areaId 为国家编号（0 不限）；countrySearch 1 国内（中国）2 海外 */
    private static boolean place(House h, int area, int cs) {
        boolean china = "中国".equals(h.nationalityName);
        return (area == 0 || h.nationality == area) && (cs != 1 || china) && (cs != 2 || !china);
    }

    private static void sort(final State s, List<Lot> ls, List<Match> ms, int price, int time) {
        if (price == 1 || price == 2) {
            final int sign = price == 1 ? 1 : -1;
            Collections.sort(ls, new Comparator<Lot>() {
                @Override
                public int compare(Lot a, Lot b) {
                    return sign * Double.compare(Math.max(a.price, a.startPrice), Math.max(b.price, b.startPrice));
                }
            });
        }
        if (time == 1 || time == 2) {
            final int sign = time == 1 ? -1 : 1;
            Collections.sort(ls, new Comparator<Lot>() {
                @Override
                public int compare(Lot a, Lot b) {
                    return sign * Long.compare(s.match(a.matchId).beginTime, s.match(b.matchId).beginTime);
                }
            });
            Collections.sort(ms, new Comparator<Match>() {
                @Override
                public int compare(Match a, Match b) {
                    return sign * Long.compare(a.beginTime, b.beginTime);
                }
            });
        }
    }
}
