/*
 * Drives the home flow end to end under Robolectric: the welcome countdown and guide, the main
 * tabs and their log-in gate, the version pop-up, the taps on the home tab, and the auction list
 * with its house page. Each test first edits the shared state that the test server's answers
 * reflect, then opens a screen and waits on what it draws, so seeding must come before opening.
 * awaitHome holds every home-tab check until all server-fed parts are drawn. pager and pastList
 * reach the ViewPagers and the second list that a plain findViewById on the activity doesn't
 * return.
 */
package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.Collections;

import standin.State;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.Home_Fragment_HaiTao_First;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.BannerXiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.HomeFragmrnt_Auction_Details_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.Home_Fragment_Auction_List_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.Home_Fragment_Dailypat_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.Home_Fragment_ScheduleList_Activity;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.login.WelcomeActivity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.FirstPage;
import text.xujiajian.asus.com.yihushopping.public_activity.Search_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobTest extends RunsApp {

    /**
     * The first launch ends on FirstPage. After the preferences file is cleared, the second launch
     * ends on MainActivity instead, so clearing the file doesn't bring the guide back.
     */
    @Test
    public void theCountDownOpensTheGuideOnceThenTheHomeTabWithTheServersNumbersBannersAndNotices() throws Exception {
        WelcomeActivity first = open(WelcomeActivity.class);
        awaitFinish(first);
        assertOpened(first, FirstPage.class);
        SharedPreferencesUtils.clearFile();    // 退出登录 keeps the guide shown
        final WelcomeActivity welcome = open(WelcomeActivity.class);
        // The second launch is polled until the splash ImageView holds a drawable, so the
        // countdown is checked only after the picture has loaded.
        await("the splash picture", () -> ((ImageView) welcome.findViewById(R.id.welcome_lin)).getDrawable() != null);
        awaitFinish(welcome);
        final Activity main = follow(welcome);
        assertTrue(main instanceof MainActivity);
        awaitHome(main);
        assertEquals("3", text(main, R.id.changci_shuliang));    // 101, 102, 105: auction meetings not ended
        assertEquals("1", text(main, R.id.tiantianpai_num));
        assertEquals("2", text(main, R.id.haitao_num));
        // One gradient child per waistline ad and one banner page per focus entry: both views are
        // sized from the server lists, so changing the seed lists changes these counts.
        assertEquals(state.waistline.size(), ((ViewGroup) main.findViewById(R.id.home_fragment_gradientview)).getChildCount());
        assertEquals(state.focuses.size(), pager(main, R.id.banner).getAdapter().getCount());
        // The rolling notice may be showing any seeded note when it is read, so the loop ORs a
        // match against every entry instead of testing the first one only; trim drops the
        // whitespace that texts collects around it.
        String notice = texts(main.findViewById(R.id.textview_auto_roll)).trim();
        boolean known = false;
        for (State.Ad ad : state.noteAd) known |= ad.note.equals(notice);
        assertTrue(notice, known);
        assertNull("the version is the server's: no pop-up", popup());
    }

    /**
     * time_tv skips the countdown straight to the guide, and gomain opens MainActivity. While
     * logged out, the circle and mine tabs start LoginActivity and put the radio group and the
     * pager back on home, page 0. Once logged in, they map to pages 2 and 3, while rb_my is page 1
     * either way.
     */
    @Test
    public void skipOpensTheGuideWhoseGoMainOpensMainWhoseTabsSwitchAndAskForLogInAndBackOnceWarns() throws Exception {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        click(welcome, R.id.time_tv);
        Activity guide = follow(welcome);
        click(guide, R.id.gomain);
        final MainActivity main = (MainActivity) follow(guide);
        ViewPager pages = pager(main, R.id.main_vp);
        click(main, R.id.rb_my);
        assertEquals(1, pages.getCurrentItem());
        // Paging by hand must also check rb_home, so the pager drives the radio group as well as
        // the other way round.
        pages.setCurrentItem(0);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        for (int tab : new int[]{R.id.rb_circle, R.id.rb_mine}) {
            click(main, tab);
            assertOpened(main, LoginActivity.class);
            assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
            assertEquals(0, pages.getCurrentItem());
        }
        logIn();
        click(main, R.id.rb_mine);
        assertEquals(3, pages.getCurrentItem());
        click(main, R.id.rb_circle);
        assertEquals(2, pages.getCurrentItem());
        // onKeyUp returns true on the first back press and shows a toast instead of finishing; a
        // second press is not exercised.
        assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", toast());
    }

    /**
     * A version of 2.2.0 on the server triggers the download pop-up without waiting for the home
     * tab. Its confirm button starts an ACTION_VIEW intent whose data is the server base joined
     * with filePath.
     */
    @Test
    public void aNewerVersionOnTheServerShowsTheDownloadPopUp() throws Exception {
        state.version.fileName = "2.2.0";
        final MainActivity main = open(MainActivity.class);
        // The pop-up appears only after the version answer arrives, so it is polled rather than
        // read at once.
        await("the pop-up", () -> popup() != null);
        PopupWindow pop = popup();
        pop.getContentView().findViewById(R.id.mine_fragment_pop_finishcallkefu).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.base() + state.version.filePath, download.getDataString());
    }

    /**
     * Reorders and trims the seed so that each tap target has a known outcome, then taps each
     * home-tab area and checks the screen and the extras of the intent it starts.
     */
    @Test
    public void homeTapsOpenTheirScreens() throws Exception {
        Collections.swap(state.focuses, 0, 2);          // the web-page banner first
        state.noteAd.subList(1, state.noteAd.size()).clear();   // one notice: session 101
        State.Ad waist2 = state.waistline.get(1);
        // Status 3 with url "101" makes the second waistline ad open the schedule list of session
        // 101, while the first ad, with status 2, opens the auction list.
        waist2.status = 3;
        waist2.url = "101";   // the second banner's is 102
        final MainActivity main = open(MainActivity.class);
        awaitHome(main);
        // After the swap, the banner's first page is the web-page entry, and BannerXiangQing loads
        // the server's about-us help page from it.
        pager(main, R.id.banner).getChildAt(0).performClick();
        Activity page = follow(main);
        assertTrue(page instanceof BannerXiangQing);
        assertEquals(server.base() + "/help?helpName=about_us", loaded(page));

        main.findViewById(R.id.home_fragment_gradientview).performClick();   // waistline 1: status 2, the auction list
        assertOpened(main, Home_Fragment_Auction_List_Activity.class);
        for (int i = 0; i < 30; i++) idle();   // 3 s on: waistline 2, session 101's list
        main.findViewById(R.id.home_fragment_gradientview).performClick();
        assertEquals("101", assertOpened(main, Home_Fragment_ScheduleList_Activity.class).getStringExtra("matchId"));
        // rows and screens are parallel arrays: rows[i] must open screens[i], so any new tap
        // target goes into both at the same index. imageView leads to LoginActivity because this
        // test never logs in.
        int[] rows = {R.id.home_fragment_global_auction, R.id.home_fragment_dailypat, R.id.yihuhaitao, R.id.home_fragment_edit,
                R.id.seeLookAll, R.id.imageView};
        Class<?>[] screens = {Home_Fragment_Auction_List_Activity.class, Home_Fragment_Dailypat_Activity.class,
                Home_Fragment_HaiTao_First.class, Search_Activity.class, Search_Activity.class, LoginActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertOpened(main, screens[i]);
        }
        // The rolling notice reacts to a touch-down rather than a click, so a raw ACTION_DOWN at
        // (1, 1) is dispatched with its down and event times both set to now. With only one notice
        // left, it opens the sign page of session 101.
        long t = SystemClock.uptimeMillis();
        main.findViewById(R.id.textview_auto_roll).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("101", assertOpened(main, SignChangCi.class).getStringExtra("matchId"));
        ViewPager categories = pager(main, R.id.home_fragment_vp2);
        String[][] tiles = {{"中国书画", "1"}, {"其它", "20"}};   // the first and the last of the 14 tiles
        for (String[] tile : tiles) {
            // Jumps without smooth scrolling to page 0 for the first tile and page 13 for the
            // last, then idles once so that page's views are laid out before they are searched.
            categories.setCurrentItem(tile[1].equals("1") ? 0 : 13, false);
            idle();
            // The pager keeps its neighbouring pages as children too, so each page is matched by
            // its fenlei_title text and only the matching one is clicked; titleId then carries the
            // tile's id, "1" or "20".
            for (int i = 0; i < categories.getChildCount(); i++) {
                ViewGroup shown = (ViewGroup) categories.getChildAt(i);
                if (tile[0].equals(text(shown, R.id.fenlei_title))) shown.getChildAt(0).performClick();
            }
            assertEquals(tile[1], assertOpened(main, Search_Activity.class).getStringExtra("titleId"));
        }
    }

    /**
     * Adding 11 copies of the first seeded match gives 3 + 11 = 14 current auctions, which is a
     * page of 10 plus a pull-up page of 4. The test then checks the row texts and taps, the past
     * tab, and the house page with its own two pages of sessions.
     */
    @Test
    public void theAuctionListPagesAndOpensHousesAndSessions() throws Exception {
        for (int i = 0; i < 11; i++) {   // 14 current auctions: two pages
            State.Match m = State.load().matches.get(0);
            // Each copy gets its own id, 900 to 910, and a numbered name, so the rows stay
            // distinct.
            m.id = 900 + i;
            m.matchName = "春拍 " + i;
            state.matches.add(m);
        }
        final Home_Fragment_Auction_List_Activity list = open(Home_Fragment_Auction_List_Activity.class);
        final RecyclerView current = (RecyclerView) list.findViewById(R.id.under_auction_fragment_recy);
        await("the first page", () -> current.getAdapter() != null && current.getAdapter().getItemCount() == 10);
        // pullUp acts on the SpringView that wraps the list, which asks for the next page.
        pullUp((SpringView) current.getParent());
        await("the second page", () -> current.getAdapter().getItemCount() == 14);

        View first = row(current, 0);
        assertEquals("荣宝春拍·中国书画专场", text(first, R.id.qiujipaimaihui));
        assertEquals("北京荣宝拍卖", text(first, R.id.xinjiapoguoji));
        first.findViewById(R.id.qiujipaimaihui).performClick();
        assertEquals("101", assertOpened(list, SignChangCi.class).getStringExtra("matchId"));
        row(current, 1).findViewById(R.id.allchangci).performClick();   // 102: two sessions
        assertEquals("102", assertOpened(list, Home_Fragment_ScheduleList_Activity.class).getStringExtra("matchId"));

        // The end button moves the auction pager to the past tab, whose list pastList then finds
        // among the pager's children.
        click(list, R.id.auction_fragment_endbtn);
        final RecyclerView past = pastList(list);
        await("the past auctions", () -> past.getAdapter() != null && past.getAdapter().getItemCount() == 1);   // 106
        assertEquals("荣宝秋拍·古董珍玩专场", text(row(past, 0), R.id.qiujipaimaihui));

        // The house area of the first current row opens the details screen, whose address must
        // equal that of seeded house 1.
        row(current, 0).findViewById(R.id.under_auction_fragment_recy_item_gongsixiangqing_rl).performClick();
        final Activity house = follow(list);
        assertTrue(house instanceof HomeFragmrnt_Auction_Details_Activity);
        await(house, R.id.match_name, "北京荣宝拍卖");
        assertEquals(state.house(1).address, text(house, R.id.lianxi_dizhi2));
        final RecyclerView sessions = (RecyclerView) house.findViewById(R.id.home_fragment_history_recycle);
        await("the first page of sessions", () -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() == 10);
        pullUp((SpringView) sessions.getParent());
        await("the second page of sessions", () -> sessions.getAdapter().getItemCount() == 14);   // 101, 106, 201 and the 11 added
        row(sessions, 0).performClick();
        assertEquals("101", assertOpened(house, SignChangCi.class).getStringExtra("matchId"));
    }

    /** Waits for the home tab: session counts, banners, waistline and categories from the server. */
    private static void awaitHome(final Activity main) throws Exception {
        // The condition ANDs every server-fed part, so a check made after awaitHome doesn't race a
        // later response. live_num must show the text for one live session, as the seed gives.
        await("the home tab", () -> "1场".equals(text(main, R.id.live_num)) && pager(main, R.id.banner).getChildCount() > 0
                && ((ViewGroup) main.findViewById(R.id.home_fragment_gradientview)).getChildCount() > 0
                && pager(main, R.id.home_fragment_vp2).getChildCount() > 0 && texts(main.findViewById(R.id.textview_auto_roll)).length() > 0);
    }

    /**
     * Both auction tabs inflate a list with the same id, and findViewById on the activity returns
     * only one of them, so the past list is the other one found under a pager child. Returns null
     * when no second list is inflated, which is why it is called only after the tab switch.
     */
    private RecyclerView pastList(Activity list) {
        ViewPager vp = pager(list, R.id.auction_fragment_vp);
        for (int i = 0; i < vp.getChildCount(); i++) {
            View r = vp.getChildAt(i).findViewById(R.id.under_auction_fragment_recy);
            if (r != null && r != list.findViewById(R.id.under_auction_fragment_recy)) return (RecyclerView) r;
        }
        return null;
    }

    /**
     * A Banner is not a ViewPager itself, but its first child is, so banner ids are unwrapped and
     * other ids are cast directly. An id on any other view type fails with ClassCastException.
     */
    private static ViewPager pager(Activity screen, int id) {
        View v = screen.findViewById(id);
        return v instanceof ViewPager ? (ViewPager) v : (ViewPager) ((Banner) v).getChildAt(0);
    }
}
