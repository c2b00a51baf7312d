/*
 * Drives the search screens: the categories tab's way in, paging by pulling the list, the four
 * sort orders, the filter pop-up, switching results to sessions or auction houses, and the
 * sea-amoy category list. Expected names, counts and ids are read from the shared state where
 * possible rather than written as fixed text. Lists are polled through count until their adapters
 * hold the expected rows. Rows are then clicked, and assertOpened checks the started screen and
 * returns its intent for the id extra.
 */
package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;

import standin.State;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.SeaAmonyPaiPinXiangQIng;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.Search_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.HomeFragmrnt_Auction_Details_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_PatEveryDay_XiangQing;
import text.xujiajian.asus.com.yihushopping.public_activity.Search_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SearchJobTest extends RunsApp {

    @Test
    public void theCategoryTabOpensTheSearchOnItsCategoryAndAnEmptyTextFindsEverything() throws Exception {
        final MainActivity main = open(MainActivity.class);
        // rb_my is the categories tab; its page holds the category list, whose adapter may arrive
        // after the page itself.
        click(main, R.id.rb_my);
        await("the categories", () -> main.findViewById(R.id.classification_fragment_recycle) != null
                && ((RecyclerView) main.findViewById(R.id.classification_fragment_recycle)).getAdapter() != null);
        final RecyclerView categories = (RecyclerView) main.findViewById(R.id.classification_fragment_recycle);
        assertEquals("中国书画", text(row(categories, 0), R.id.fenlei_title));
        row(categories, 0).performClick();
        final Activity search = follow(main);
        // Tapping the first category, 中国书画, passes its id 1 to the search as a string titleId.
        assertEquals("1", search.getIntent().getStringExtra("titleId"));
        final RecyclerView lots = list(search);
        await("the category's lots", () -> count(lots) == 4);                    // 1001, 1002, 1003, 1032
        // Each row is matched to its lot by name in state, and every one must belong to category
        // 1.
        for (int i = 0; i < 4; i++) assertEquals(1, lotNamed(text(row(lots, i), R.id.search_paipin_name)).categoryId);
        click(search, R.id.search_imgbtn);                                        // no text: every lot, first page
        await("every lot", () -> count(lots) == 10);
        // With no text, the search returns lots in state order, one page of 10.
        assertEquals(state.lots.get(0).name, text(row(lots, 0), R.id.search_paipin_name));
    }

    @Test
    public void searchPagesSortsByPriceAndTimeFindsByTextAndOpensTheLot() throws Exception {
        final Search_Activity search = open(Search_Activity.class);
        final RecyclerView lots = list(search);
        await("the first page", () -> count(lots) == 10);
        // Pulling up appends the next page of 10, giving 20.
        pullUp((SpringView) lots.getParent());
        await("the second page", () -> count(lots) == 20);
        // price low to high, high to low, time far to near, near to far
        int[] firsts = {1003, 1006, 1031, 1011};
        for (int i = 0; i < firsts.length; i++) {
            click(search, R.id.public_search_paixu_lin);
            // Row i of the sort pop-up picks the i-th order, whose first lot is firsts[i].
            row(popList(R.id.public_search_paimaishang_pop_recycle), i).performClick();
            final String first = state.lot(firsts[i]).name;
            await("sort " + i, () -> first.equals(text(row(lots, 0), R.id.search_paipin_name)));
            // Only the low-to-high order, whose first lot is 1003, is checked for its price text.
            if (i == 0) assertEquals("无底价起拍", text(row(lots, 0), R.id.search_price));
        }
        pullDown((SpringView) lots.getParent());                                 // near to far: page one again, once
        // settle lets any further load finish, so exactly 10 rows shows that page one replaced the
        // list rather than being appended.
        settle();
        assertEquals(10, count(lots));
        pullUp((SpringView) lots.getParent());
        await("near to far's second page", () -> count(lots) == 20);
        // A volume key goes through onKeyDown without closing the screen.
        search.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(search.isFinishing());
        type(search, R.id.search_ed, "齐白石");
        click(search, R.id.search_imgbtn);
        await("the text's lot", () -> count(lots) == 1);
        row(lots, 0).performClick();
        // Lot 1001, found by the painter's name, opens the general auction lot screen, not a daily
        // or sea-amoy one.
        assertEquals("1001", assertOpened(search, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class).getStringExtra("productId"));
    }

    @Test
    public void theFilterFindsLotsByAuctionTypeCategoryAndCountry() throws Exception {
        final Search_Activity search = open(Search_Activity.class);
        final RecyclerView lots = list(search);
        await("the first page", () -> count(lots) == 10);
        click(search, R.id.search_saixuan);
        final View filter = popup().getContentView();
        // Choosing the daily auction type is why the lot found later opens the daily lot screen.
        filter.findViewById(R.id.tiantianpai_btn).performClick();
        final RecyclerView kinds = (RecyclerView) filter.findViewById(R.id.leimu_recycle);
        final RecyclerView countries = (RecyclerView) filter.findViewById(R.id.zedie_recycle);
        // Both lists must hold one row for each category and each country in state before a row is
        // picked.
        await("categories and countries", () -> count(kinds) == state.categories.size() && count(countries) == state.countries.size());
        row(kinds, 11).findViewById(R.id.paimaihui_btn).performClick();          // 紫砂
        row(countries, 0).findViewById(R.id.paimaihui_btn).performClick();      // 中国
        filter.findViewById(R.id.istrue).performClick();
        await("the daily teapots", () -> count(lots) == 2);                      // 1014, 1017 in daily auction 201
        assertEquals(state.lot(1014).name, text(row(lots, 0), R.id.search_paipin_name));
        row(lots, 0).performClick();
        assertEquals("1014", assertOpened(search, Home_Fragment_PatEveryDay_XiangQing.class).getStringExtra("productId"));
    }

    @Test
    public void theTypeSwitchesToSessionsAndHousesWhichOpenWhenTapped() throws Exception {
        final Search_Activity search = open(Search_Activity.class);
        final RecyclerView found = list(search);
        await("the first page", () -> count(found) == 10);
        click(search, R.id.public_search_paipin_tv);
        // Row 1 of the type pop-up switches the results to sessions, and the header then counts
        // every match in state.
        row(popList(R.id.search_pop_leixing_recycle), 1).performClick();         // 拍卖会
        await(search, R.id.num_tOTALE, "搜索到  " + state.matches.size() + "  条结果");
        assertEquals(state.matches.get(0).matchName, text(row(found, 0), R.id.changci_Name));
        row(found, 0).performClick();
        // The first session row is match 101, and it opens the session screen with that id.
        assertEquals("101", assertOpened(search, SignChangCi.class).getStringExtra("matchId"));
        click(search, R.id.public_search_paixu_lin);
        row(popList(R.id.search_pop_leixing_recycle), 1).performClick();         // 开拍时间从近到远
        // The expected first row is worked out from state before the list changes.
        final String nearest = nearestMatch();
        await("the nearest session first", () -> nearest.equals(text(row(found, 0), R.id.changci_Name)));

        click(search, R.id.public_search_paipin_tv);
        row(popList(R.id.search_pop_leixing_recycle), 2).performClick();         // 拍卖商: at home first
        // Switching to houses shows the at-home ones first, and there is one of them.
        await(search, R.id.num_tOTALE, "搜索到  1  条结果");
        assertEquals(state.house(1).realName, text(row(found, 0), R.id.paimaishang_Name));
        click(search, R.id.public_search_paixu_lin);
        row(popList(R.id.search_pop_leixing_recycle), 1).performClick();         // 国外
        await("the houses abroad", () -> count(found) == 2 && state.house(2).realName.equals(text(row(found, 0), R.id.paimaishang_Name)));
        row(found, 1).performClick();
        // The second house abroad is house 3, whose details screen gets its id as a string.
        assertEquals("3", assertOpened(search, HomeFragmrnt_Auction_Details_Activity.class).getStringExtra("id"));
    }

    @Test
    public void theSeaAmoyCategoryListsItsLotsWhichOpenWhenTapped() throws Exception {
        final Search_XiangQing sea = open(Search_XiangQing.class, "classId", 1);                // 书画, as SeaAmoryFragment1 opens it
        final RecyclerView lots = (RecyclerView) sea.findViewById(R.id.recycle);
        // Only lot 1032 is a sea-amoy lot in category 1.
        await("the category's sea-amoy lots", () -> count(lots) == 1);
        assertEquals("书画-", text(sea, R.id.leixing));
        assertEquals(state.lot(1032).name, text(row(lots, 0), R.id.sea_amoy_Name));        // the painting in sea-amoy 302
        row(lots, 0).performClick();
        assertEquals("1032", assertOpened(sea, SeaAmonyPaiPinXiangQIng.class).getStringExtra("productId"));
    }

    private static RecyclerView list(Activity search) {
        return (RecyclerView) search.findViewById(R.id.public_search_recycle);
    }

    private static int count(RecyclerView list) {
        // Returns 0 while no adapter is set, so waits can poll before the list has loaded.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private State.Lot lotNamed(String name) {
        for (State.Lot l : state.lots) if (l.name.equals(name)) return l;
        // Fails the test with the missing name rather than returning null.
        throw new AssertionError("no lot " + name);
    }

    private String nearestMatch() {
        State.Match nearest = state.matches.get(0);
        // The strict comparison keeps the earliest listed match when begin times tie.
        for (State.Match m : state.matches) if (m.beginTime < nearest.beginTime) nearest = m;
        return nearest.matchName;
    }

    /** The list in the pop-up shown last. */
    private static RecyclerView popList(int id) {
        return (RecyclerView) popup().getContentView().findViewById(id);
    }
}
