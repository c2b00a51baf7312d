/*
 * Drives the auction screens end to end with RunsApp's helpers. Each test edits the server state
 * where it needs to, logs in, opens a screen with intent extras, and waits for the server's answer
 * to show. It then follows the intents that clicks start and checks both the views and the server
 * state. RunsApp resets the state before every test, so edits such as added lots or changed prices
 * stay within one test. The await helpers poll while turning the main looper, so asserts after an
 * await see loaded data, whereas asserts right after a click hold only for what the app does
 * synchronously.
 */
package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;

import java.util.concurrent.Callable;

import standin.State;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.ChuJiaChengGong;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.DaiPai;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.DaiPaiHour;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.PaiMaiHuiChuJia;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.ChangCiJianJie;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.ChangCiTiaoKuan;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_PaiPinXiangqing_LiJiChuJia_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.JingPaiJieTi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.Home_Fragment_ScheduleList_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.PaiPinXiangQingJIngJiaJietI;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.ShenQingShouQuan;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.ShouQuan;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.ProgressActivity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.PaiMaiHiXiangQiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuctionJobTest extends RunsApp {

    @Test
    public void aSessionListsItsLotsPageByPageWithItsIntroductionTermsAndRules() throws Exception {
        for (int i = 0; i < 9; i++) {   // 瓷器工艺品专场 then has 11 lots: two pages
            // Each pass reloads the seed and takes its lot at index 4 as a template, changing only
            // the id and the lot number.
            State.Lot l = State.load().lots.get(4);
            // With i from 0 to 8, ids run from 1100 to 1108 and lot numbers from "110" to "118".
            l.id = 1100 + i;
            l.lot = "" + (110 + i);
            state.lots.add(l);
        }
        logIn();   // 未登录时应用不带页码（加载更多会重复第一页）
        // matchId is passed as a string extra, because open keeps only Integer values typed and
        // sends everything else as strings.
        Activity auction = open(Home_Fragment_ScheduleList_Activity.class, "matchId", "102");
        await(auction, R.id.yuzhanriqi_tv, "东京中央春季拍卖会");
        assertEquals("报名本场代拍", text(auction, R.id.main_tittle));
        row(auction, R.id.home_fragment_schedule_list_recycle, 0).performClick();
        // follow builds the activity from the intent that the row click started, which the
        // instanceof check then identifies.
        final Activity session = follow(auction);
        assertTrue(session instanceof SignChangCi);
        await(session, R.id.paimaishijian, "瓷器工艺品专场");
        int lots = R.id.home_fragment_under_action_paipin_gongsi_recycle;
        // Ten rows before the pull and eleven after it show that the second page is appended to
        // the list rather than replacing it.
        await("the first page", count(session, lots, 10));
        assertEquals("清乾隆 粉彩花卉纹瓶", text(row(session, lots, 0), R.id.name_signle));
        assertEquals("估价  JPY", text(row(session, lots, 0), R.id.unit_signle));
        assertEquals("3,000,000 ~ 5,000,000", text(row(session, lots, 0), R.id.price_signle));
        // pullUp scrolls to the last row and then drags upward, which makes the SpringView ask for
        // the next page.
        pullUp((SpringView) session.findViewById(R.id.home_fragment_under_action_paipin_gongsi_lin_spring));
        await("the second page", count(session, lots, 11));

        type(session, R.id.ed_search, "102");   // 按 LOT 号找
        click(session, R.id.home_fragment_under_action_paipin_xiangqing_sousuoiv);
        // The search replaces the list with the single match, so the count drops from 11 to 1.
        await("the lot found", count(session, lots, 1));
        assertEquals("明 剔红山水人物盒", text(row(session, lots, 0), R.id.name_signle));
        row(session, lots, 0).performClick();
        // The productId extra arrives as a string and is checked against the found lot's id, 1005.
        assertEquals("1005", follow(session).getIntent().getStringExtra("productId"));

        // The three arrays are parallel: index i pairs a button with the screen class it must open
        // and a text that the opened page must contain.
        int[] buttons = {R.id.jianjie_tv, R.id.tiaokuan_tv, R.id.jiajia_tv};
        String[] shown = {"瓷器工艺品专场", "经拍卖行审核授权后方可竞买。", "竞买额度为保证金的 10 倍"};
        Class<?>[] screens = {ChangCiJianJie.class, ChangCiTiaoKuan.class, PaiPinXiangQingJIngJiaJietI.class};
        for (int i = 0; i < buttons.length; i++) {
            click(session, buttons[i]);
            Activity page = follow(session);
            assertEquals(screens[i], page.getClass());
            // page fetches the URL that the new screen's WebView loaded and searches the body for
            // the text, not the views.
            assertTrue(page(page).contains(shown[i]));
        }
    }

    @Test
    public void aLotShowsPicturesPricesDescriptionTranslationConversionAndShares() throws Exception {
        logIn();
        final Activity lot = open(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class, "productId", "1001");
        await(lot, R.id.lot, "齐白石 墨虾图");
        // The trailing space belongs to the shown text, and assertEquals compares it exactly.
        assertEquals("LOT 1 ", text(lot, R.id.lot_hao));
        assertEquals("CNY 800,000 ~ 1,200,000", text(lot, R.id.gujia));
        assertEquals("CNY 600,000", text(lot, R.id.qipaijiage));
        assertEquals("浏览数：13", text(lot, R.id.seeLook));
        await(lot, R.id.daojishi_tv, "距开拍：");   // 3 天后开拍：2 天 23 时
        assertEquals("23", text(lot, R.id.daojishi_tv4));
        assertTrue(texts(lot).contains("68×34cm") && texts(lot).contains("立轴，水墨纸本。"));
        ViewGroup pictures = (ViewGroup) lot.findViewById(R.id.home_fragment_auction_paipin_xiangqing_lin_vp);
        // The pager's first child shows the current position over the count, here picture 1 of 2.
        assertEquals("1/2", text(pictures.getChildAt(0), R.id.home_fragment_auction_paipin_xiangqing_vpadapter_tv));
        pictures.getChildAt(0).performClick();   // 看大图
        // popup() returns whichever pop-up window was shown last, so it is read right after the
        // click that opens it.
        View large = popup().getContentView().findViewById(R.id.xiangqing_pop_vp2);
        assertEquals(View.VISIBLE, large.getVisibility());
        // Two pages in the large-picture pager match the two pictures counted above.
        assertEquals(2, ((android.support.v4.view.ViewPager) large).getAdapter().getCount());
        popup().dismiss();

        click(lot, R.id.fanyi);
        await(lot, R.id.lot, "Qi Baishi, Shrimps");
        assertTrue(texts(lot).contains("Hanging scroll, ink on paper."));

        click(lot, R.id.cutdown);   // 换算成美元：1 CNY = 1 / 7.1 USD
        AdapterView<?> currencies = (AdapterView<?>) popup().getContentView().findViewById(R.id.listview);
        // The test picks position 1 in the currency list, and the USD values asserted next show
        // which currency that is.
        currencies.performItemClick(null, 1, 0);
        // 600,000 / 7.1 = 84,507.04, rounded to two decimals.
        await(lot, R.id.qipaijiage, "USD 84,507.04");
        // 800,000 / 7.1 = 112,676.06 and 1,200,000 / 7.1 = 169,014.08.
        assertEquals("USD 112,676.06 ~ 169,014.08", text(lot, R.id.gujia));

        click(lot, R.id.jiajia_guize);   // 加价规则
        Activity steps = follow(lot);
        assertTrue(steps instanceof JingPaiJieTi);
        assertTrue(page(steps).contains("荣宝春拍·中国书画专场 竞拍规则"));
        click(lot, R.id.auction_paipin_xiangqiang_share_iv);
        // The share is started as a chooser, so the actual share intent is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(lot).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the suffix is checked, so the host part of the link is not pinned.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/wapProDetail/1001"));
    }

    @Test
    public void followingALotFromItsPageOrTheListShowsOnTheMessagesTab() throws Exception {
        // MainActivity is opened before logIn and kept, so its follow tab can be checked after the
        // follows change.
        MainActivity main = open(MainActivity.class);
        logIn();
        final Activity lot = open(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class, "productId", "1001");
        await(lot, R.id.lot, "齐白石 墨虾图");
        click(lot, R.id.shouchang);
        // follows polls the server state rather than the view, which proves the follow request
        // reached the server.
        await("the follow", follows(1001, true));
        Activity session = open(SignChangCi.class, "matchId", "101");
        await(session, R.id.paimaishijian, "荣宝春拍·中国书画专场");
        row(session, R.id.home_fragment_under_action_paipin_gongsi_recycle, 1).findViewById(R.id.check_signle).performClick();   // 1002 已关注
        await("the unfollow from the list", follows(1002, false));

        click(main, R.id.rb_circle);   // 关注
        // Two rows remain after one follow and one unfollow, so one followed lot besides 1001 is
        // left from the seed.
        await("the followed lots", count(main, R.id.mine_under_auction_recycle, 2));
        assertEquals("LOT.1齐白石 墨虾图", text(row(main, R.id.mine_under_auction_recycle, 0), R.id.lot));
        assertEquals("LOT.1法国 印象派风景油画", text(row(main, R.id.mine_under_auction_recycle, 1), R.id.lot));
        // The lot screen opened at the start is still live, so clicking its follow button again
        // turns 1001 off.
        click(lot, R.id.shouchang);
        await("the unfollow", follows(1001, false));
    }

    @Test
    public void applyingForASessionWaitsForTheHouseAndCanBeWithdrawn() throws Exception {
        state.match(101).isCollectBond = 1;   // 由拍卖行审核授权的场次
        logIn();
        Activity session = open(SignChangCi.class, "matchId", "101");
        // The title tells which stage the session is in; at this point no application exists yet.
        await(session, R.id.main_tittle, "参与线上直播竞价");
        click(session, R.id.tittle_lin);
        Activity apply = follow(session);
        assertTrue(apply instanceof ShenQingShouQuan);
        assertEquals("《荣宝春拍·中国书画专场拍卖会条款》", text(apply, R.id.ph));
        click(apply, R.id.shenqingshouquan_btn);
        assertTrue(follow(apply) instanceof ShouQuan);
        awaitToast("授权成功");
        // state.auth(1, 101) is the record for user 1 and match 101, and applying leaves its
        // status at 1.
        assertEquals(1, state.auth(1, 101).status);

        // The session is reopened rather than refreshed, so the new title comes from a fresh load.
        session = open(SignChangCi.class, "matchId", "101");
        await(session, R.id.main_tittle, "拍卖商审核中");
        click(session, R.id.tittle_lin);
        Activity progress = follow(session);
        assertTrue(progress instanceof ProgressActivity);
        await(progress, R.id.zhunagtai, "等待拍卖商审核");
        assertEquals("荣宝春拍·中国书画专场", text(progress, R.id.paimaihui_Name));
        click(progress, R.id.quxiaoshenqing);   // 取消申请
        awaitFinish(progress);
        // Withdrawing removes the record, so the lookup returns null rather than a record with a
        // changed status.
        assertNull(state.auth(1, 101));
    }

    @Test
    public void registeringForTheSaleRoomNeedsAPhoneAndTwelveHours() throws Exception {
        logIn();
        Activity session = open(SignChangCi.class, "matchId", "103");
        await(session, R.id.main_tittle, "报名本场代拍");
        click(session, R.id.tittle_lin);
        // next waits for DaiPai to be started, because the session opens it only after the server
        // answers.
        final Activity room = next(session, DaiPai.class);
        click(room, R.id.start);
        awaitToast("请输入手机号");
        type(room, R.id.ed_phone, "23912345678");   // the server refuses it
        click(room, R.id.start);
        awaitToast("申请失败");
        // A refused number keeps the screen open so the phone can be corrected; the success below
        // finishes it.
        assertFalse(room.isFinishing());
        type(room, R.id.ed_phone, "13912345678");
        click(room, R.id.start);
        awaitToast("申请成功");
        assertTrue(room.isFinishing());
        // Only one place is recorded, so the refused attempt stored nothing.
        assertEquals(1, state.places.size());
        assertEquals("13912345678", state.places.get(0).mobile);

        // A start 3600 ahead of State.now() falls inside the 12-hour window, so the same click now
        // leads to DaiPaiHour instead.
        state.match(103).beginTime = State.now() + 3600;   // 开拍前 12 小时内
        click(session, R.id.tittle_lin);
        Activity late = next(session, DaiPaiHour.class);
        assertEquals("开拍前12小时以后不能申请代拍业务", text(late, R.id.statues));
    }

    @Test
    public void theBidConfirmationOpensTheSuccessOnlyForAnAcceptedBidAndTheLotDetailShowsTheEstimate() throws Exception {
        logIn();
        // proId and matchId go as Integer extras and chujia as a string, because open keeps
        // Integer values typed.
        Activity confirm = open(Home_Fragment_PaiPinXiangqing_LiJiChuJia_Activity.class, "chujia", "1", "proId", 1001, "matchId", 101);
        click(confirm, R.id.musttoChujia);
        awaitToast("出价失败");                      // below the next price
        // No started screen after the refused bid shows that the success screen opens only for an
        // accepted one.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        Activity detail = open(PaiMaiHiXiangQiang.class, "productId", 1001);
        // This screen shows the estimate without thousands separators, unlike the lot screen.
        await(detail, R.id.gujia, "估价：CNY 800000 ~ 1200000");
    }

    @Test
    public void anAbsenteeBidGoesThroughTheConfirmationAndTheLotShowsIt() throws Exception {
        logIn();
        final Activity lot = open(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class, "productId", "1001");
        await(lot, R.id.lot, "齐白石 墨虾图");
        click(lot, R.id.paimaihang_statechujia);   // 预先出价
        final View pop = popup().getContentView();
        await(pop, R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext, "600000");   // 起拍价
        pop.findViewById(R.id.addPrice).performClick();   // 加一口：50,000
        await(pop, R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext, "650000");
        await(pop, R.id.countNum, " CNY 747,500");   // 加 15% 佣金
        pop.findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyue_lijichujia_btn).performClick();
        final Activity confirm = follow(lot);
        assertTrue(confirm instanceof PaiMaiHuiChuJia);
        // A bid of 650,000 plus 97,500 commission (15%) gives 747,500.
        await(confirm, R.id.chengjiao_price, "CNY 747,500");
        assertEquals("CNY 650,000", text(confirm, R.id.chujia_price));
        assertEquals("CNY 97,500", text(confirm, R.id.yongjin_price));
        assertEquals("及《北京荣宝拍卖公司拍卖条款》", text(confirm, R.id.tiaokuan));
        click(confirm, R.id.chujia);
        // opened only peeks at the started intent, so waiting does not consume it.
        await("the success screen", opened(confirm, ChuJiaChengGong.class));
        // Both user 1's absentee record and the lot's current price now hold the bid.
        assertEquals(650000, state.leave(1, 1001).price, 0);
        assertEquals(650000, state.lot(1001).price, 0);

        Activity again = open(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class, "productId", "1001");
        await(again, R.id.yuxianchujia, "CNY 650,000");
        // The pop-up from the first lot screen is still held, so its keypad can be driven after
        // the second screen opened.
        AdapterView<?> keys = (AdapterView<?>) pop.findViewById(R.id.gridView);   // 数字键盘：1 2 3 4 5，删除
        // Positions 0 to 4 type 1 through 5 and position 11 deletes one digit, so 12345 becomes
        // 1234.
        for (int k : new int[]{0, 1, 2, 3, 4, 11}) keys.performItemClick(null, k, 0);
        assertEquals("1234", text(pop, R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext));
    }

    @Test
    public void aBidBelowTheCurrentPricePlusOneStepOrOverTheLimitIsRefused() throws Exception {
        state.lot(1001).price = 650000;   // 当前价 650,000：下一口 700,000
        logIn();
        State.Auth auth = new State.Auth();   // 已交保证金 5,000：额度 50,000
        auth.userId = 1;
        auth.matchId = 101;
        auth.status = 3;
        auth.deposit = 5000;
        state.auths.add(auth);
        // 700,000 is exactly one step above 650,000 but exceeds the 50,000 limit, so the limit
        // check is what refuses it.
        Activity confirm = open(PaiMaiHuiChuJia.class, "productId", "1001", "price", "700000", "matchId", "101");
        click(confirm, R.id.chujia);
        awaitToast("您的出价超过了您的最大限额");

        // A deposit of 100,000 at ten times lifts the limit to 1,000,000, so the next refusal can
        // only come from the price rule.
        auth.deposit = 100000;
        // 680,000 is below 700,000, the current price plus one step.
        confirm = open(PaiMaiHuiChuJia.class, "productId", "1001", "price", "680000", "matchId", "101");
        click(confirm, R.id.chujia);   // 服务器拒绝，应用留在确认页
        // settle waits a fixed 1.5 s, because a refusal gives no screen or toast to wait for.
        settle();
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // No absentee record and an unchanged price confirm that the server stored nothing.
        assertNull(state.leave(1, 1001));
        assertEquals(650000, state.lot(1001).price, 0);
    }

    // ---- helpers ----

    private static Callable<Boolean> opened(final Activity from, final Class<?> screen) {
        // Peeks at the next started intent without taking it, so follow can still open it once the
        // condition holds.
        return new Callable<Boolean>() {
            public Boolean call() {
                Intent next = shadowOf(from).peekNextStartedActivity();
                // The started intent carries only the component name, so the check compares class
                // names as strings.
                return next != null && next.getComponent().getClassName().equals(screen.getName());
            }
        };
    }

    /** Waits for the screen that the given one opens after the server's answer, and opens it. */
    private static Activity next(Activity from, Class<?> screen) throws Exception {
        // The screen's simple name becomes the timeout message, and follow then opens the intent
        // that await only peeked at.
        await(screen.getSimpleName(), opened(from, screen));
        return follow(from);
    }

    /**
     * Reads only the first user's follows in the server state; yes chooses whether the lot must be
     * present or absent, so one helper can wait for either a follow or an unfollow.
     */
    private Callable<Boolean> follows(final int lot, final boolean yes) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return state.users.get(0).follows.contains(lot) == yes;
            }
        };
    }
}
