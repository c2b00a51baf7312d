package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.State;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.SeaAmonyPaiPinXiangQIng;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.Search_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.HomeFragmrnt_Auction_Details_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_PatEveryDay_XiangQing;
import text.xujiajian.asus.com.yihushopping.public_activity.Search_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static text.xujiajian.asus.com.yihushopping.HomeJobTest.assertOpened;
import static text.xujiajian.asus.com.yihushopping.HomeJobTest.pullUp;
import static text.xujiajian.asus.com.yihushopping.HomeJobTest.row;
import static text.xujiajian.asus.com.yihushopping.HomeJobTest.text;

public class SearchJobTest extends RunsApp {

    @Test
    public void theCategoryTabOpensTheSearchOnItsCategoryAndAnEmptyTextFindsEverything() throws Exception {
        final MainActivity main = open(MainActivity.class);
        System.err.println("T1 " + System.currentTimeMillis());
        click(main, R.id.rb_my);
        System.err.println("T2 " + System.currentTimeMillis());
        final RecyclerView categories = (RecyclerView) main.findViewById(R.id.classification_fragment_recycle);
        System.err.println("T3 " + System.currentTimeMillis());
        await("the categories", () -> categories.getAdapter() != null);
        System.err.println("T4 " + System.currentTimeMillis());
        assertEquals("中国书画", text(row(categories, 0), R.id.fenlei_title));
        System.err.println("T5 " + System.currentTimeMillis());
        row(categories, 0).performClick();
        System.err.println("T6 " + System.currentTimeMillis());
        final Activity search = follow(main);
        System.err.println("T7 " + System.currentTimeMillis());
        assertEquals("1", search.getIntent().getStringExtra("titleId"));
        System.err.println("T8 " + System.currentTimeMillis());
        final RecyclerView lots = list(search);
        System.err.println("T9 " + System.currentTimeMillis());
        await("the category's lots", () -> count(lots) == 4);                    // 1001, 1002, 1003, 1032
        for (int i = 0; i < 4; i++) assertEquals(1, lotNamed(text(row(lots, i), R.id.search_paipin_name)).categoryId);
        System.err.println("T10 " + System.currentTimeMillis());
        click(search, R.id.search_imgbtn);                                        // no text: every lot, first page
        await("every lot", () -> count(lots) == 10);
        System.err.println("T11 " + System.currentTimeMillis());
        assertEquals(state.lots.get(0).name, text(row(lots, 0), R.id.search_paipin_name));
        System.err.println("T12 " + System.currentTimeMillis());
    }

    @Test
    public void searchPagesSortsByPriceAndTimeFindsByTextAndOpensTheLot() throws Exception {
        final Search_Activity search = open(Search_Activity.class);
        System.err.println("T13 " + System.currentTimeMillis());
        final RecyclerView lots = list(search);
        System.err.println("T14 " + System.currentTimeMillis());
        await("the first page", () -> count(lots) == 10);
        System.err.println("T15 " + System.currentTimeMillis());
        pullUp((SpringView) lots.getParent());
        System.err.println("T16 " + System.currentTimeMillis());
        await("the second page", () -> count(lots) == 20);
        System.err.println("T17 " + System.currentTimeMillis());
        // price low to high, high to low, time far to near, near to far
        int[] firsts = {1003, 1006, 1031, 1011};
        System.err.println("T18 " + System.currentTimeMillis());
        for (int i = 0; i < firsts.length; i++) {
            click(search, R.id.public_search_paixu_lin);
            row(popList(R.id.public_search_paimaishang_pop_recycle), i).performClick();
            final String first = state.lot(firsts[i]).name;
            await("sort " + i, () -> first.equals(text(row(lots, 0), R.id.search_paipin_name)));
            if (i == 0) assertEquals("无底价起拍", text(row(lots, 0), R.id.search_price));
        }
        type(search, R.id.search_ed, "齐白石");
        System.err.println("T19 " + System.currentTimeMillis());
        click(search, R.id.search_imgbtn);
        System.err.println("T20 " + System.currentTimeMillis());
        await("the text's lot", () -> count(lots) == 1);
        System.err.println("T21 " + System.currentTimeMillis());
        row(lots, 0).performClick();
        System.err.println("T22 " + System.currentTimeMillis());
        assertEquals("1001", assertOpened(search, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class).getStringExtra("productId"));
        System.err.println("T23 " + System.currentTimeMillis());
    }

    @Test
    public void theFilterFindsLotsByAuctionTypeCategoryAndCountry() throws Exception {
        final Search_Activity search = open(Search_Activity.class);
        System.err.println("T24 " + System.currentTimeMillis());
        final RecyclerView lots = list(search);
        System.err.println("T25 " + System.currentTimeMillis());
        await("the first page", () -> count(lots) == 10);
        System.err.println("T26 " + System.currentTimeMillis());
        click(search, R.id.search_saixuan);
        System.err.println("T27 " + System.currentTimeMillis());
        final View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        System.err.println("T28 " + System.currentTimeMillis());
        filter.findViewById(R.id.tiantianpai_btn).performClick();
        System.err.println("T29 " + System.currentTimeMillis());
        final RecyclerView kinds = (RecyclerView) filter.findViewById(R.id.leimu_recycle);
        System.err.println("T30 " + System.currentTimeMillis());
        final RecyclerView countries = (RecyclerView) filter.findViewById(R.id.zedie_recycle);
        System.err.println("T31 " + System.currentTimeMillis());
        await("categories and countries", () -> count(kinds) == state.categories.size() && count(countries) == state.countries.size());
        System.err.println("T32 " + System.currentTimeMillis());
        row(kinds, 11).findViewById(R.id.paimaihui_btn).performClick();          // 紫砂
        row(countries, 0).findViewById(R.id.paimaihui_btn).performClick();      // 中国
        filter.findViewById(R.id.istrue).performClick();
        System.err.println("T33 " + System.currentTimeMillis());
        await("the daily teapots", () -> count(lots) == 2);                      // 1014, 1017 in daily auction 201
        assertEquals(state.lot(1014).name, text(row(lots, 0), R.id.search_paipin_name));
        System.err.println("T34 " + System.currentTimeMillis());
        row(lots, 0).performClick();
        System.err.println("T35 " + System.currentTimeMillis());
        assertEquals("1014", assertOpened(search, Home_Fragment_PatEveryDay_XiangQing.class).getStringExtra("productId"));
        System.err.println("T36 " + System.currentTimeMillis());
    }

    @Test
    public void theTypeSwitchesToSessionsAndHousesWhichOpenWhenTapped() throws Exception {
        final Search_Activity search = open(Search_Activity.class);
        System.err.println("T37 " + System.currentTimeMillis());
        final RecyclerView found = list(search);
        System.err.println("T38 " + System.currentTimeMillis());
        await("the first page", () -> count(found) == 10);
        System.err.println("T39 " + System.currentTimeMillis());
        click(search, R.id.public_search_paipin_tv);
        System.err.println("T40 " + System.currentTimeMillis());
        row(popList(R.id.search_pop_leixing_recycle), 1).performClick();         // 拍卖会
        await("the sessions", () -> ("搜索到  " + state.matches.size() + "  条结果").equals(text(search, R.id.num_tOTALE)));
        System.err.println("T41 " + System.currentTimeMillis());
        assertEquals(state.matches.get(0).matchName, text(row(found, 0), R.id.changci_Name));
        System.err.println("T42 " + System.currentTimeMillis());
        row(found, 0).performClick();
        System.err.println("T43 " + System.currentTimeMillis());
        assertEquals("101", assertOpened(search, SignChangCi.class).getStringExtra("matchId"));
        System.err.println("T44 " + System.currentTimeMillis());

        click(search, R.id.public_search_paipin_tv);
        System.err.println("T45 " + System.currentTimeMillis());
        row(popList(R.id.search_pop_leixing_recycle), 2).performClick();         // 拍卖商: at home first
        await("the houses at home", () -> "搜索到  1  条结果".equals(text(search, R.id.num_tOTALE)));
        System.err.println("T46 " + System.currentTimeMillis());
        assertEquals(state.house(1).realName, text(row(found, 0), R.id.paimaishang_Name));
        System.err.println("T47 " + System.currentTimeMillis());
        click(search, R.id.public_search_paixu_lin);
        System.err.println("T48 " + System.currentTimeMillis());
        row(popList(R.id.search_pop_leixing_recycle), 1).performClick();         // 国外
        await("the houses abroad", () -> count(found) == 2 && state.house(2).realName.equals(text(row(found, 0), R.id.paimaishang_Name)));
        System.err.println("T49 " + System.currentTimeMillis());
        row(found, 1).performClick();
        System.err.println("T50 " + System.currentTimeMillis());
        assertEquals("3", assertOpened(search, HomeFragmrnt_Auction_Details_Activity.class).getStringExtra("id"));
        System.err.println("T51 " + System.currentTimeMillis());
    }

    @Test
    public void theSeaAmoyCategoryListsItsLotsWhichOpenWhenTapped() throws Exception {
        final Search_XiangQing sea = open(Search_XiangQing.class, "classId", 1);                // 书画, as SeaAmoryFragment1 opens it
        final RecyclerView lots = (RecyclerView) sea.findViewById(R.id.recycle);
        System.err.println("T52 " + System.currentTimeMillis());
        await("the category's sea-amoy lots", () -> count(lots) == 1);
        System.err.println("T53 " + System.currentTimeMillis());
        assertEquals("书画-", text(sea, R.id.leixing));
        System.err.println("T54 " + System.currentTimeMillis());
        assertEquals(state.lot(1032).name, text(row(lots, 0), R.id.sea_amoy_Name));        // the painting in sea-amoy 302
        row(lots, 0).performClick();
        System.err.println("T55 " + System.currentTimeMillis());
        assertEquals("1032", assertOpened(sea, SeaAmonyPaiPinXiangQIng.class).getStringExtra("productId"));
        System.err.println("T56 " + System.currentTimeMillis());
    }

    private static RecyclerView list(Activity search) {
        return (RecyclerView) search.findViewById(R.id.public_search_recycle);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private State.Lot lotNamed(String name) {
        for (State.Lot l : state.lots) if (l.name.equals(name)) return l;
        throw new AssertionError("no lot " + name);
    }

    /** The list in the pop-up shown last. */
    private static RecyclerView popList(int id) {
        return (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }
}
