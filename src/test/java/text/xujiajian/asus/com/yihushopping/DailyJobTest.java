/*
 * Drives the daily-auction screens against the shared app state and server from RunsApp. It covers
 * the session list and a session, the lot screen with live bidding, the bid confirmation, and the
 * two deposit cashiers. Screens that hold a socket are built through socketScreen, which records
 * their controllers in onSocket so that @After can pause them. Each bid or payment is checked on
 * the screen and then in the state: the lot's price and winner, the auth records, and the wallet's
 * balance and frozen amount.
 */
package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import standin.State;
import text.xujiajian.asus.com.yihushopping.artfox_h5.DayDayPayTiaoKuan;
import text.xujiajian.asus.com.yihushopping.artfox_h5.EveryPayGuiZe;
import text.xujiajian.asus.com.yihushopping.artfox_h5.YongJIn;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.DayPay;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.Home_Fragment_Dailypat_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.PatEveryDayGuiZe;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SinglePaiPinBaozhengJin;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_Dailypat_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_PatEveryDay_XiangQing;
import text.xujiajian.asus.com.yihushopping.public_activity.TianTianPaiBaoZhengJin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily auctions: the sessions, a lot (shown once the socket answers), bidding over STOMP, the deposits. */
public class DailyJobTest extends RunsApp {

    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time.
     * onSocket.get(0) is therefore the first socket screen that the test opened.
     */
    private final List<ActivityController<?>> onSocket = new ArrayList<>();

    /** The lot screen keeps its socket in a static field: pause the screens so that the next test starts without it. */
    @After
    public void leaveTheSockets() {
        for (ActivityController<?> c : onSocket) c.pause();
    }

    @Test
    public void theDailyListOpensASessionAndALotThatShowsOnceTheSocketAnswers() throws Exception {
        logIn();
        Activity list = open(Home_Fragment_Dailypat_Activity.class);
        await("the sessions", count(list, R.id.home_fragment_dailypat_recycle, 1));
        View row = row(list, R.id.home_fragment_dailypat_recycle, 0);
        assertEquals("天天拍·文房雅玩", text(row, R.id.home_fragment_dailypat_recycle_item_paimaihui));
        assertEquals("3 件拍品", text(row, R.id.home_fragment_dailypat_recycle_item_paipin));
        row.performClick();
        Activity session = follow(list);
        await(session, R.id.paimaishijian, "天天拍·文房雅玩");
        // The session lists a commission range. The lot screen shows the single 15% rate that the
        // bid popup applies.
        assertEquals("拍卖佣金：15% ~ 12%", text(session, R.id.paimai_yongjin));
        assertEquals("缴纳全场保证金", text(session, R.id.main_tittle));
        await("the lots", count(session, R.id.home_fragment_under_action_paipin_gongsi_recycle, 3));
        // Lot prices get thousands separators. The third row's value starts with a space, and the
        // assertion keeps it.
        assertEquals("1,000", text(row(session, R.id.home_fragment_under_action_paipin_gongsi_recycle, 0), R.id.luochui_signle));
        assertEquals(" 1,500", text(row(session, R.id.home_fragment_under_action_paipin_gongsi_recycle, 2), R.id.luochui_signle));
        click(session, R.id.all_yongjin);
        assertTrue(page(follow(session)).contains("<td>15%</td>"));

        row(session, R.id.home_fragment_under_action_paipin_gongsi_recycle, 0).performClick();
        // The lot is opened through socketScreen rather than follow, so its controller is kept and
        // paused after the test.
        Activity lot = socketScreen(shadowOf(session).getNextStartedActivity());
        await(lot, R.id.lot, "端砚 蕉叶砚");
        assertEquals("CNY 1,000", text(lot, R.id.must_tall_this));
        assertEquals("CNY 3,000~5,000", text(lot, R.id.gujia));
        assertEquals("加价幅度：CNY 100", text(lot, R.id.jiajia_fudu));
        assertEquals("拍卖商佣金：15%", text(lot, R.id.paimaishang_yongjin));
        assertEquals("立即出价", text(lot, R.id.lijichujia));
        assertEquals(8, state.lot(1013).lookerNum);
        click(lot, R.id.lookAll);
        Activity commission = follow(lot);
        assertTrue(commission instanceof YongJIn && page(commission).contains("天天拍·文房雅玩 竞拍规则"));
        // Both rules pages can be opened on their own, and each must include the bidding-increment
        // section.
        assertTrue(page(open(PatEveryDayGuiZe.class)).contains("加价规则"));
        assertTrue(page(open(EveryPayGuiZe.class)).contains("加价规则"));
    }

    @Test
    public void aBidOnTheLotRaisesThePriceForEverySubscriber() throws Exception {
        // The deposit is seeded before logging in, so the lot screen finds it and the bid goes to
        // the confirmation instead of the deposit cashier.
        deposit(1000);
        // watch adds a second subscriber to the lot's topic. This lets the test see the push that
        // the server sends to every subscriber after the bid.
        final List<String> seen = watch("/daily-buyer-operate/1013");
        logIn();
        final Activity lot = socketScreen(lotIntent());
        await(lot, R.id.lot, "端砚 蕉叶砚");
        click(lot, R.id.lijichujia);
        View pop = popup().getContentView();
        // The popup starts one step above the current price: 1,000 + 100 = 1,100. addPrice adds
        // another step, giving 1,200.
        await(pop, R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext, "1100");   // 当前价加一口
        pop.findViewById(R.id.addPrice).performClick();
        await(pop, R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext, "1200");
        // The total adds the 15% commission: 1,200 × 0.15 = 180, and 1,200 + 180 = 1,380. The
        // confirmation then shows these three figures separately.
        await(pop, R.id.countNum, "CNY 1,380");   // 加 15% 佣金
        pop.findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyue_lijichujia_btn).performClick();
        // The confirmation also holds a socket, so it is opened through socketScreen from the
        // intent that the lot screen started.
        Activity pay = socketScreen(shadowOf(lot).getNextStartedActivity());
        assertTrue(pay instanceof DayPay);
        assertEquals("CNY 1,200", text(pay, R.id.chujia_jine));
        assertEquals("CNY 180", text(pay, R.id.yongjin));
        assertEquals("CNY 1,380", text(pay, R.id.chengjiao));
        click(pay, R.id.textView6);
        assertTrue(follow(pay) instanceof DayDayPayTiaoKuan);
        click(pay, R.id.Goprice);
        // The server's answer appears as a popup on the confirmation, so popup() is polled until
        // that popup shows the success text.
        await("the accepted bid", new Callable<Boolean>() {
            public Boolean call() {
                PopupWindow p = popup();
                return p != null && p.isShowing() && texts(p.getContentView()).contains("出价成功");
            }
        });
        // The server accepted the bid: the lot's price is now the bid, and user 1 is its winner.
        assertEquals(1200, state.lot(1013).price, 0);
        assertEquals(1, state.lot(1013).winnerId);
        await("the other subscriber's push", new Callable<Boolean>() {
            public Boolean call() {
                return !seen.isEmpty() && seen.get(seen.size() - 1).contains("\"highestPrice\":1200.0");
            }
        });
        // The lot screen receives the same push, so its price, bid count and button label all
        // follow the accepted bid.
        await(lot, R.id.must_tall_this, "CNY 1,200");
        assertEquals("出价记录 (1)", text(lot, R.id.jilu));
        assertEquals("立即加价", text(lot, R.id.lijichujia));
    }

    @Test
    public void aRefusedBidShowsWhyAndLeavesThePrice() throws Exception {
        logIn();
        // This first bid is sent before any deposit exists, so the server refuses it.
        bid("1200");
        awaitToast("缴纳保证金才可进行埋价");
        deposit(1000);
        // With a deposit in place, a bid below the starting price of 1,000 is still refused.
        bid("900");   // 起拍价 1,000
        awaitToast("必须大于当前跳价");
        // A stored bid of 1,100 by user 1, together with a lot price of 1,100, sets up the next
        // two refusals: one for the same amount and one for a lower amount.
        State.Bid mine = new State.Bid();   // 已埋价 1,100
        mine.userId = 1;
        mine.lotId = 1013;
        mine.matchId = 201;
        mine.price = 1100;
        state.bids.add(mine);
        state.lot(1013).price = 1100;
        Activity same = bid("1100");
        awaitToast("埋价金额不能与上次相同");
        // A refusal for a repeated amount also closes the confirmation screen.
        assertTrue(same.isFinishing());
        bid("1050");
        awaitToast("埋价金额不能小于上次埋价");
        // Once the lot is marked aborted, even a higher bid of 1,500 fails.
        state.lot(1013).isAborted = 1;
        bid("1500");
        awaitToast("拍品竞拍已结束");
        // The toast is already there as soon as Goprice is clicked. Unlike the repeat-amount
        // refusal, this one leaves the screen open.
        Activity high = bid("300000001");   // 应用自己拦下
        assertEquals("您的出价过高，请重新输入", toast());
        assertFalse(high.isFinishing());
        // None of the refused bids changed the lot: the price is still the seeded 1,100, and the
        // only bid is the seeded one.
        assertEquals(1100, state.lot(1013).price, 0);
        assertEquals(1, state.bidCount(1013));
    }

    @Test
    public void theLotScreenAsksForTheLotsDepositAndTheWalletPaysIt() throws Exception {
        logIn();
        Activity lot = socketScreen(lotIntent());
        await(lot, R.id.lot, "端砚 蕉叶砚");
        // With no deposit on record, the popup's bid button leads to the lot's deposit cashier
        // instead of the confirmation.
        click(lot, R.id.lijichujia);
        popup().getContentView().findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyue_lijichujia_btn).performClick();
        Activity pay = follow(lot);
        // onSocket.get(0) is the lot screen, the first socket screen this test opened. It is
        // paused here the way Android pauses a covered screen.
        onSocket.get(0).pause();   // 收银台盖住拍品页
        assertTrue(pay instanceof SinglePaiPinBaozhengJin);
        await(pay, R.id.xufujine, "CNY 1000.0");
        final View toPay = pay.findViewById(R.id.to_pay);
        await("the lot's state", new Callable<Boolean>() {   // 按钮在拍品状态回来后才能点
            public Boolean call() {
                return toPay.hasOnClickListeners();
            }
        });
        click(pay, R.id.wx_rel);
        click(pay, R.id.wallet_rel);
        click(pay, R.id.to_pay);   // 微信加钱包：只开一张微信支付单，不动钱包
        awaitOrder("wechat");
        // settle lets pending answers arrive. Exactly one order and an unchanged balance then show
        // that nothing else was started.
        settle();
        assertEquals(1, orders().size());
        assertEquals(100000, state.users.get(0).wallet.balance, 0);
        // Dropping WeChat leaves only the wallet, which pays the deposit in a single step.
        click(pay, R.id.wx_rel);
        click(pay, R.id.to_pay);
        awaitToast("钱包抵扣成功");
        assertTrue(pay.isFinishing());
        State.User u = state.users.get(0);
        // The 1,000 moves from balance to frozen: 100,000 − 1,000 = 99,000 remains, 1,000 is
        // frozen, and the same 1,000 is recorded as the deposit for user 1 and session 201.
        assertEquals(1000, state.auth(1, 201).deposit, 0);
        assertEquals(99000, u.wallet.balance, 0);
        assertEquals(1000, u.wallet.frozen, 0);
        // The wallet statement from the server now lists the deposit under the session and the
        // lot.
        assertTrue(server.answer("/bidder/walletIndex", Collections.singletonMap("api_key", u.apiKey)).contains("天天拍·文房雅玩 LOT 1 保证金"));
        onSocket.get(0).resume();   // 回到拍品页：重新连上、重新载入，保证金已交，出价直接到确认页
        // The view count reads 9 once the lot screen has reloaded, so the test uses it as the sign
        // that the resume has finished.
        await(lot, R.id.liulan, "浏览数：   9");
        click(lot, R.id.lijichujia);
        // With the deposit paid, the popup's total is the first bid plus commission: 1,100 × 1.15
        // = 1,265.
        await(popup().getContentView(), R.id.countNum, "CNY 1,265");
        popup().getContentView().findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyue_lijichujia_btn).performClick();
        assertTrue(follow(lot) instanceof DayPay);
    }

    @Test
    public void theSessionsDepositIsPaidFromTheWallet() throws Exception {
        logIn();
        Activity session = open(Home_Fragment_Dailypat_XiangQing.class, "id", "201");
        await(session, R.id.main_tittle, "缴纳全场保证金");
        click(session, R.id.tittle_lin);
        Activity pay = follow(session);
        assertTrue(pay instanceof TianTianPaiBaoZhengJin);
        await(pay, R.id.bujiao_jine, "CNY 3000.0");   // 三件拍品各 1,000
        assertEquals("参与竞拍天天拍·文房雅玩", text(pay, R.id.changci_Name));
        // With no channel chosen, the cashier refuses at once, so toast() is read without waiting.
        click(pay, R.id.goto_pay);
        assertEquals("请选择支付类型", toast());
        click(pay, R.id.wallet_rel);
        click(pay, R.id.goto_pay);
        awaitToast("单选钱包抵扣成功");
        assertTrue(pay.isFinishing());
        assertEquals(3000, state.auth(1, 201).deposit, 0);
        // The whole 3,000 is frozen out of the balance: 100,000 − 3,000 = 97,000.
        assertEquals(97000, state.users.get(0).wallet.balance, 0);
        assertEquals(3000, state.users.get(0).wallet.frozen, 0);
        // A freshly opened session screen loads the paid state, so its title changes.
        await(open(Home_Fragment_Dailypat_XiangQing.class, "id", "201"), R.id.main_tittle, "已缴纳全场保证金");
    }

    @Test
    public void unionPayAndWeChatLeaveTheSessionsDepositUnpaid() throws Exception {
        logIn();
        Activity pay = open(TianTianPaiBaoZhengJin.class, "mid", "201");
        await(pay, R.id.bujiao_jine, "CNY 3000.0");
        // UnionPay and WeChat are chosen in turn, and each is seen only in the log. The UnionPay
        // order appears as a message with a "tn" field under the empty tag, and WeChat appears
        // under its own tag.
        click(pay, R.id.yinlian_rel);
        click(pay, R.id.goto_pay);
        await("the UnionPay order", logged("", "\"tn\""));
        click(pay, R.id.wx_rel);
        click(pay, R.id.goto_pay);
        await("the WeChat order", logged("微信状态", ""));
        // There is no auth for user 1 and session 201, and the balance is unchanged, so neither
        // channel paid.
        assertNull(state.auth(1, 201));
        assertEquals(100000, state.users.get(0).wallet.balance, 0);
    }

    // ---- helpers ----

    private void deposit(double amount) {
        // Seeds a deposit record of the given amount for user 1 and session 201, with status 3.
        // That is the status DepositJobTest expects after a wallet payment.
        State.Auth a = new State.Auth();
        a.userId = 1;
        a.matchId = 201;
        a.status = 3;
        a.deposit = amount;
        state.auths.add(a);
    }

    /**
     * Builds the intent the lot screen is opened with: lot 1013 in session 201, both passed as
     * strings.
     */
    private static Intent lotIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), Home_Fragment_PatEveryDay_XiangQing.class)
                .putExtra("productId", "1013").putExtra("matchId", "201");
    }

    /** Opens a screen that holds a socket; it is paused after the test. */
    private Activity socketScreen(Intent intent) {
        // The screen class is taken from the intent's component, so any intent can be reopened
        // under a kept controller, including one that the last screen started.
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            onSocket.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded makes the test fail instead of being skipped.
            throw new AssertionError(e);
        }
    }

    /** The bid confirmation of lot 1013 as the lot screen opens it, with the price sent. */
    private Activity bid(String price) {
        // The price goes in as both edPrice and totalprice, with commission 0, together with the
        // rate and unit that the lot shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DayPay.class).putExtra("edPrice", price)
                .putExtra("productId", "1013").putExtra("commission", "0").putExtra("totalprice", price)
                .putExtra("Percent", "15.00").putExtra("unit", "CNY");
        Activity pay = socketScreen(intent);
        // Goprice is pressed at once, so each call sends exactly one bid. The caller reads the
        // answer from the toast.
        click(pay, R.id.Goprice);
        return pay;
    }

    private static Callable<Boolean> logged(final String tag, final String part) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Matches the part anywhere in a message, unlike DepositJobTest's helper, which
                // matches only at the start.
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.contains(part)) return true;
                return false;
            }
        };
    }
}
