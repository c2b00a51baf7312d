/*
 * Covers the settings screen, customer service, the help and terms web pages, sharing a house
 * page, and push notices, all run against RunsApp's server and `state`. The settings test checks
 * the cache-size label and its clearing, and a log-out that clears the stored keys and the push
 * alias and leaves the main pager on its first page. Web screens are checked twice: by the URL
 * their WebView loaded and by a fragment of the page the server returns. Push handling is driven
 * by passing UMessage objects to the PushAgent's onNotificationClick and onMessage, then reading
 * which activity the application was asked to start.
 */
package text.xujiajian.asus.com.yihushopping;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

import standin.Mine;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxLiveOnline;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxService;
import text.xujiajian.asus.com.yihushopping.artfox_h5.AuctionTerms;
import text.xujiajian.asus.com.yihushopping.artfox_h5.DayDayPayTiaoKuan;
import text.xujiajian.asus.com.yihushopping.artfox_h5.EveryPayGuiZe;
import text.xujiajian.asus.com.yihushopping.artfox_h5.PaiMaiHangTiaokuan;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ZhiNan;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.HomeFragmrnt_Auction_Details_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.PaiMaiHuiChuJia;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.Home_Fragment_ScheduleList_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.JiaoNaBaoZhengJin;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.ProgressActivity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_Dailypat_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_PatEveryDay_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_HaiTao_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Setting_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Zhangdan_Activity;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.public_activity.CallKeFu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsJobTest extends RunsApp {

    /**
     * After logIn the push alias of type LoginActivity.aliasType is "1". A 1 MiB file in the cache
     * dir must show as "1.00M" and, after clearFile, be gone with the label at "0.00K". Confirming
     * log-out clears the login flag, api_key, security_key and the alias, starts LoginActivity and
     * finishes settings. Afterwards the mine tab opens log-in instead of moving the pager.
     */
    @Test
    public void settingsShowAndClearTheCacheOpenTheTermsAndLogOut() throws Exception {
        logIn();
        assertEquals("1", push().aliases.get(LoginActivity.aliasType));
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            // setLength makes the file exactly 1024 × 1024 bytes, which the label below must show
            // as 1.00M, so the label's M unit is 1024 × 1024 bytes.
            f.setLength(1024 * 1024);
        }
        final MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_mine);
        await("the mine tab", () -> main.findViewById(R.id.mine_fragment_setting) != null);
        click(main, R.id.mine_fragment_setting);
        Activity settings = follow(main);
        assertTrue(settings instanceof Mine_Fragment_Setting_Activity);
        assertEquals("1.00M", text(settings, R.id.Num));
        click(settings, R.id.clearFile);
        // Clearing deletes the file itself, not only its contents.
        assertFalse(cached.exists());
        assertEquals("0.00K", text(settings, R.id.Num));

        click(settings, R.id.fuwutiaokuan);
        Activity terms = follow(settings);
        assertTrue(terms instanceof ArtfoxLiveOnline);
        // page(terms, path) first asserts that the WebView loaded server.base() + path, then
        // returns the body the server sends for it.
        assertTrue(page(terms, "/help?helpName=about_serviceRule").contains("<h1>服务规则</h1>"));

        click(settings, R.id.updata_zhanghao);   // 取消：仍登录
        // In this pop-up mine_fragment_pop_finishcallkefu is the cancel button and
        // mine_fragment_pop_callkefu is the confirm; the wallet test uses the same confirm id in
        // its own pop-ups.
        popup().getContentView().findViewById(R.id.mine_fragment_pop_finishcallkefu).performClick();
        assertFalse(popup().isShowing());
        assertTrue(SharedPreferencesUtils.getBoolean(main, "login", false));
        click(settings, R.id.updata_zhanghao);
        popup().getContentView().findViewById(R.id.mine_fragment_pop_callkefu).performClick();
        assertFalse(SharedPreferencesUtils.getBoolean(main, "login", false));
        assertNull(SharedPreferencesUtils.getString(main, "api_key", null));
        assertNull(SharedPreferencesUtils.getString(main, "security_key", null));
        assertNull(push().aliases.get(LoginActivity.aliasType));
        assertOpened(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        // Log-out moves the main pager back to item 0, and because the user is now logged out, the
        // mine tab below starts LoginActivity while the pager stays at 0.
        ViewPager pages = (ViewPager) main.findViewById(R.id.main_vp);
        assertEquals(0, pages.getCurrentItem());
        click(main, R.id.rb_mine);
        assertOpened(main, LoginActivity.class);
        assertEquals(0, pages.getCurrentItem());
    }

    /**
     * The deposit screen for match 101 leads to CallKeFu. Its form checks the phone before the
     * description, each with its own toast, and a complete request is stored in the "mine" area's
     * largeUsers list before the screen finishes. The call buttons only request CALL_PHONE until
     * it is granted; after that, each starts ACTION_CALL on its own tel: number.
     */
    @Test
    public void customerServiceRecordsTheRequestAndCallsTheNumbers() throws Exception {
        logIn();
        Activity deposit = open(JiaoNaBaoZhengJin.class, "matchesId", "101");
        await(deposit, R.id.fuwutiaokuan, "《北京荣宝拍卖拍卖会服务条款》");
        click(deposit, R.id.call_kefu);
        final Activity kefu = follow(deposit);
        assertTrue(kefu instanceof CallKeFu);
        // submit_rl is tapped before the form's submit button, and the toasts below follow the
        // order phone, then description.
        click(kefu, R.id.submit_rl);
        click(kefu, R.id.submit);
        assertEquals("请输入手机号", toast());
        type(kefu, R.id.phone_number, "13900001111");
        click(kefu, R.id.submit);
        assertEquals("请添加描述", toast());
        type(kefu, R.id.probome, "想追加额度");
        click(kefu, R.id.submit);
        awaitToast("提交成功");
        assertTrue(kefu.isFinishing());
        // The stored request carries user 1 and match 101, the id given to the deposit screen as
        // matchesId, together with the typed phone and description.
        Mine.LargeUser asked = state.area(Mine.Talks.class, "mine").largeUsers.get(0);
        assertEquals(1, asked.userId);
        assertEquals(101, asked.matchId);
        assertEquals("13900001111", asked.contact);
        assertEquals("想追加额度", asked.desc);

        click(kefu, R.id.call_dalu_dianhua);   // 未授权：只申请权限
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(kefu).getNextStartedActivity().getAction()));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(kefu).getLastRequestedPermission().requestedPermissions[0]);
        // Granting on the application shadow also covers kefu, so the loop below sees real call
        // intents.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // buttons and numbers are paired by index: the mainland button dials the first number and
        // the overseas button the second.
        int[] buttons = {R.id.call_dalu_dianhua, R.id.call_haiwai_dianhua};
        String[] numbers = {"tel:4000123456", "tel:860100000000"};
        for (int i = 0; i < buttons.length; i++) {
            click(kefu, buttons[i]);
            Intent call = shadowOf(kefu).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals(numbers[i], call.getDataString());
        }
    }

    /**
     * The bid-confirm screen for lot 1001 at 700000 in match 101 links the house terms
     * (auctionId=1) and the service rule. Four further web screens are then opened directly, and
     * each is checked for its URL and a page fragment.
     */
    @Test
    public void helpAndTermsPagesLoadTheServersPages() throws Exception {
        logIn();
        Activity confirm = open(PaiMaiHuiChuJia.class, "productId", "1001", "price", "700000", "matchId", "101");
        await(confirm, R.id.tiaokuan, "及《北京荣宝拍卖公司拍卖条款》");
        click(confirm, R.id.tiaokuan);
        Activity houseTerms = follow(confirm);
        assertTrue(houseTerms instanceof PaiMaiHangTiaokuan);
        assertTrue(page(houseTerms, "/auctionTerms?auctionId=1").contains("<h1>北京荣宝拍卖 公司拍卖条款</h1>"));
        click(confirm, R.id.xieyi);
        Activity service = follow(confirm);
        assertTrue(service instanceof ArtfoxService);
        assertTrue(page(service, "/help?helpName=about_serviceRule").contains("<h1>服务规则</h1>"));

        // A flat array of triples: screen, expected path, expected fragment. The loop steps by 3,
        // so every entry must keep that shape. The AuctionTerms heading is built from
        // state.house(2).realName, so it follows any change to that house's name.
        Object[] pages = {open(ZhiNan.class, "matchId", "101"), "/appAuctionGuide?matchId=101", "<p>荣宝春拍·中国书画专场</p>",
                open(AuctionTerms.class, "auctionId", "2"), "/auctionTerms?auctionId=2", "<h1>" + state.house(2).realName + " 公司拍卖条款</h1>",
                open(EveryPayGuiZe.class), "/addPriceRule", "<h1>加价规则</h1>",
                open(DayDayPayTiaoKuan.class), "/help?helpName=about_dailyRule", "<h1>天天拍规则</h1>"};
        for (int i = 0; i < pages.length; i += 3) {
            // The path doubles as the failure message, so a failing assertion names the page.
            assertTrue((String) pages[i + 1], page((Activity) pages[i], (String) pages[i + 1]).contains((String) pages[i + 2]));
        }
    }

    /**
     * With the activity only created, the first tap on the share icon must start nothing. After
     * start, resume and visible, and once match_name shows the house, the tap starts a chooser
     * that wraps ACTION_SEND. The chooser title and the subject are the same fixed string, and the
     * text is that string, a newline, then the house page URL with auctionId=1.
     */
    @Test
    public void aHouseSharesItsPageOnceLoaded() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HomeFragmrnt_Auction_Details_Activity.class).putExtra("id", "1");
        // Only create() runs here, so the first tap below happens before the activity is started
        // or resumed.
        ActivityController<HomeFragmrnt_Auction_Details_Activity> c = Robolectric.buildActivity(HomeFragmrnt_Auction_Details_Activity.class, open).create();
        Activity house = c.get();
        click(house, R.id.paimaihui_paimaihang_share_iv);   // 拍卖行的数据未到（主线程还没取回答）：不分享
        assertNull(shadowOf(house).getNextStartedActivity());
        c.start().resume().visible();
        await(house, R.id.match_name, "北京荣宝拍卖");
        click(house, R.id.paimaihui_paimaihang_share_iv);
        Intent chooser = shadowOf(house).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("星拍网-全球艺术品拍卖平台", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("星拍网-全球艺术品拍卖平台", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("星拍网-全球艺术品拍卖平台\nhttp://m.shop.example/wapAucHousesDetail?auctionId=1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Notice status 1 to 9 selects the screen. For status s, screens holds the class at index 2s−2
     * and the extra name at 2s−1, where null means no extra is checked; for example status 6 reads
     * index 10, ProgressActivity with matchesId "101". Each intent must carry
     * FLAG_ACTIVITY_NEW_TASK because it is started from the application context. A last notice for
     * match 105 is launched as a real SignChangCi to show that the url value reaches the screen.
     */
    @Test
    public void aClickedNoticeOpensTheScreenItsStatusNames() throws Exception {
        Object[] screens = {SignChangCi.class, "matchId", Home_Fragment_Dailypat_XiangQing.class, "id",
                Home_Fragment_PatEveryDay_XiangQing.class, "productId", Mine_Fragment_Zhangdan_Activity.class, null,
                Mine_Fragment_Zhangdan_Activity.class, null, ProgressActivity.class, "matchesId", Mine_Fragment_Zhangdan_Activity.class, null,
                Mine_Fragment_HaiTao_Activity.class, null, Home_Fragment_ScheduleList_Activity.class, "matchId"};
        for (int status = 1; status <= 9; status++) {
            // custom is JSON with status and url as strings; url is the id expected in the extra.
            push().onNotificationClick(notice("{\"status\":\"" + status + "\",\"url\":\"101\"}"));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("status " + status, ((Class<?>) screens[2 * status - 2]).getName(), next.getComponent().getClassName());
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            if (screens[2 * status - 1] != null) assertEquals("101", next.getStringExtra((String) screens[2 * status - 1]));
        }
        push().onNotificationClick(notice("{\"status\":\"1\",\"url\":\"105\"}"));
        // setup() runs the whole lifecycle, so the session loads and its title can appear.
        Activity session = Robolectric.buildActivity(SignChangCi.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        awaitText(session, "纽约亚洲艺术周·现场直播");
    }

    /**
     * A custom message's text becomes a toast, and a click on a notice with null custom starts no
     * activity.
     */
    @Test
    public void aCustomMessageShowsAsAToastAndANoticeWithoutDataOpensNothing() throws Exception {
        push().onMessage(notice("明晚八点纽约亚洲艺术周开拍"));
        awaitToast("明晚八点纽约亚洲艺术周开拍");
        push().onNotificationClick(notice(null));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The application's PushAgent instance; the tests call its callbacks directly and read its
     * aliases map.
     */
    private static PushAgent push() {
        return PushAgent.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Only custom is set; every other field keeps UMessage's defaults.
     */
    private static UMessage notice(String custom) {
        UMessage m = new UMessage();
        m.custom = custom;
        return m;
    }

    /** Checks the url the screen's WebView loaded and returns the page the server answers for it. */
    private String page(Activity screen, String path) throws Exception {
        // A wrong URL fails here, before the one-argument page(screen) reads any body.
        assertEquals(server.base() + path, loaded(screen));
        return page(screen);
    }
}
