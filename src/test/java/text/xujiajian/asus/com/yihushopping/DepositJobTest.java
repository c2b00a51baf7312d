/*
 * Drives the deposit flow for live session 101: the session screen, JiaoNaBaoZhengJin where the
 * amount is chosen, the progress screen used for a top-up, and Public_Cashier with its wallet,
 * UnionPay and WeChat choices. Each payment is checked on the screens and then in the state: the
 * auth for user 1 and session 101, the wallet's balance and frozen amount, and the orders opened
 * for each channel. In these tests UnionPay and WeChat orders stay at status 0, and only wallet
 * payments move money.
 */
package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.Callable;

import standin.Money;
import standin.State;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxLiveOnline;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxService;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.JiaoNaBaoZhengJin;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.ProgressActivity;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.Public_Cashier;
import text.xujiajian.asus.com.yihushopping.public_activity.TianTianPaiBaoZhengJin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deposits: a session's deposit chosen on JiaoNaBaoZhengJin and paid at the shared cashier Public_Cashier. */
public class DepositJobTest extends RunsApp {

    /** The top-up mark is a static of the progress screen: a fresh start has none. */
    @Before
    public void freshStart() {
        ProgressActivity.statue = 0;
    }

    @Test
    public void aSessionsDepositIsChosenAndPaidFromTheWallet() throws Exception {
        logIn();
        Activity session = open(SignChangCi.class, "matchId", "101");
        await(session, R.id.main_tittle, "参与线上直播竞价");
        click(session, R.id.tittle_lin);
        Activity deposit = follow(session);
        assertTrue(deposit instanceof JiaoNaBaoZhengJin);
        await(deposit, R.id.fuwutiaokuan, "《北京荣宝拍卖拍卖会服务条款》");
        click(deposit, R.id.topay);   // 未选额度：不去收银台
        // getNextStartedActivity returns null when nothing was started, which shows that to_pay
        // did nothing without a chosen quota.
        assertNull(shadowOf(deposit).getNextStartedActivity());
        click(deposit, R.id.choose_edu);
        // The quotas are shown in an AlertDialog, and Robolectric hands back the latest one shown.
        AlertDialog quotas = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("CNY 50,000", quotas.getListView().getAdapter().getItem(0));   // 保证金 5,000 起，额度 10 倍
        // Four quotas are offered. Picking the second sets the deposit to 10,000, the amount the
        // cashier then takes.
        assertEquals(4, quotas.getListView().getAdapter().getCount());
        shadowOf(quotas).clickOnItem(1);
        assertEquals("CNY 10,000", text(deposit, R.id.bond));
        click(deposit, R.id.topay);
        Activity cashier = follow(deposit);
        assertTrue(cashier instanceof Public_Cashier);
        // The wallet covers the whole 10,000, so the deduction line shows the full amount and
        // nothing is left for another channel.
        await(cashier, R.id.wallet_yue, "当前余额100,000元");
        assertEquals("CNY 10,000", text(cashier, R.id.xufujine));
        assertEquals("钱包余额抵扣 CNY 10,000", text(cashier, R.id.lastMoney_tv));
        click(cashier, R.id.xieyi);
        Activity rules = follow(cashier);
        assertTrue(rules instanceof ArtfoxLiveOnline);
        // loaded gives the URL the page opened. The live cashier's terms page is the service rule
        // under Contants.mPath.
        assertEquals(Contants.mPath + "/help?helpName=about_serviceRule", loaded(rules));
        click(cashier, R.id.to_pay);
        awaitToast("钱包余额抵扣成功");
        // A wallet payment closes both the cashier and the deposit screen behind it.
        assertTrue(cashier.isFinishing() && deposit.isFinishing());
        State.User u = state.users.get(0);
        // 100,000 − 10,000 = 90,000 stays spendable and 10,000 is frozen. The auth for user 1 and
        // session 101 gets status 3 and the deposit amount.
        assertEquals(90000, u.wallet.balance, 0);
        assertEquals(10000, u.wallet.frozen, 0);
        assertEquals(3, state.auth(1, 101).status);
        assertEquals(10000, state.auth(1, 101).deposit, 0);
        await(open(SignChangCi.class, "matchId", "101"), R.id.main_tittle, "已获得参拍资格");
        Activity daily = open(TianTianPaiBaoZhengJin.class, "mid", "201");   // 天天拍的收银台开服务页
        click(daily, R.id.xieyi);
        Activity service = follow(daily);
        assertTrue(service instanceof ArtfoxService);
        // The daily cashier loads the daily rule page instead of the service rule.
        assertEquals(Contants.mPath + "/help?helpName=about_dailyRule", loaded(service));
    }

    @Test
    public void aTopUpOfAnApprovedSessionAddsTheFixedStep() throws Exception {
        // Seeds an auth with a 5,000 deposit and status 3 before logging in, so the session screen
        // already shows the user as qualified.
        State.Auth a = new State.Auth();
        a.id = state.newId();
        a.userId = 1;
        a.matchId = 101;
        a.status = 3;
        a.deposit = 5000;
        state.auths.add(a);
        logIn();
        Activity session = open(SignChangCi.class, "matchId", "101");
        await(session, R.id.main_tittle, "已获得参拍资格");
        click(session, R.id.tittle_lin);
        Activity progress = follow(session);
        await(progress, R.id.zhunagtai, "授权通过");
        // With the auth approved, the progress screen's button offers a top-up.
        assertEquals("追加保证金", text(progress, R.id.shouquan));
        click(progress, R.id.shouquan);
        Activity deposit = follow(progress);
        await(deposit, R.id.bond, "CNY 3000");   // 追加只有一档
        click(deposit, R.id.topay);
        Activity cashier = follow(deposit);
        await(cashier, R.id.xufujine, "CNY 3,000");
        click(cashier, R.id.to_pay);
        awaitToast("钱包余额抵扣成功");
        // The top-up adds to the existing deposit, 5,000 + 3,000 = 8,000, and the wallet pays the
        // 3,000 out of its 100,000.
        assertEquals(8000, state.auth(1, 101).deposit, 0);
        assertEquals(97000, state.users.get(0).wallet.balance, 0);
    }

    @Test
    public void unionPayAndWeChatOpenOrdersAndLeaveTheDepositUnpaid() throws Exception {
        logIn();
        Activity cashier = cashier(5000);
        click(cashier, R.id.wallet_rel);   // 只用银联
        click(cashier, R.id.to_pay);
        await("UnionPay's answer", logged("zftphone", "2 "));   // 银联控件的替身答以 cancel
        click(cashier, R.id.wx_rel);
        click(cashier, R.id.to_pay);
        await("the PayReq at WeChat's API", logged("MicroMsg.SDK.WXApiImplV10", "sendReq failed"));   // 这里没有微信
        List<Money.Order> o = orders();
        // orders() returns the orders in the order they were opened: UnionPay first, then WeChat,
        // each for the full 5,000 of session 101.
        assertEquals("unionpay", o.get(0).channel);
        assertEquals("wechat", o.get(1).channel);
        assertEquals(5000, o.get(0).amt, 0);
        assertEquals(101, o.get(1).matchId);
        // Both orders stay at status 0, and the cashier, the auth and the wallet are all
        // unchanged.
        assertEquals(0, o.get(0).status + o.get(1).status);
        assertTrue(!cashier.isFinishing());
        assertNull(state.auth(1, 101));
        assertEquals(100000, state.users.get(0).wallet.balance, 0);
    }

    @Test
    public void aShortWalletSendsTheRestToUnionPayAndAStaleBalanceIsRefused() throws Exception {
        // The balance is set before the cashier opens, so the cashier offers 2,000 of the 5,000
        // from the wallet.
        state.users.get(0).wallet.balance = 2000;
        logIn();
        Activity cashier = cashier(5000);
        assertEquals("钱包余额抵扣 CNY 2,000", text(cashier, R.id.lastMoney_tv));
        click(cashier, R.id.to_pay);   // 钱包加银联：余下的 3,000 走银联
        await("the UnionPay order", orders(1));
        // The UnionPay order covers the 3,000 the wallet cannot, and the wallet's 2,000 stays
        // untouched.
        assertEquals(3000, orders().get(0).amt, 0);
        assertNull(state.auth(1, 101));
        assertEquals(2000, state.users.get(0).wallet.balance, 0);
        click(cashier, R.id.wx_rel);   // 钱包加微信：余下的交给微信，不改走银联
        click(cashier, R.id.to_pay);
        await("the PayReq at WeChat's API", logged("MicroMsg.SDK.WXApiImplV10", "sendReq failed"));

        // A new cashier is opened with a full balance, so it offers the whole 5,000 from the
        // wallet.
        state.users.get(0).wallet.balance = 100000;
        cashier = cashier(5000);
        state.users.get(0).wallet.balance = 1000;   // 收银台打开后余额变少
        click(cashier, R.id.to_pay);
        awaitToast("钱包余额抵扣失败");   // 服务器答“钱包余额不足”，收银台只说失败
        assertTrue(!cashier.isFinishing());
        assertNull(state.auth(1, 101));
        assertEquals(1000, state.users.get(0).wallet.balance, 0);
        // The cashier starts with the wallet and UnionPay both chosen. Clicking both unselects
        // them, so to_pay refuses at once.
        click(cashier, R.id.wallet_rel);
        click(cashier, R.id.yinlian_rel);
        click(cashier, R.id.to_pay);
        assertEquals("请选择支付类型", toast());
        state.users.get(0).wallet.balance = 100000;   // 余额够：钱包加微信只用钱包
        cashier = cashier(5000);
        click(cashier, R.id.wx_rel);
        click(cashier, R.id.to_pay);
        awaitToast("钱包余额抵扣成功");
        // The wallet pays all 5,000, so WeChat is not used: 100,000 − 5,000 = 95,000.
        assertEquals(95000, state.users.get(0).wallet.balance, 0);
    }

    // ---- helpers ----

    /** The cashier as the deposit screen opens it for session 101, once it shows the wallet. */
    private Activity cashier(double amt) throws Exception {
        // quota is (long) amt * 10. The cast applies to amt before the multiplication, so 5000.0
        // becomes the string "50000".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Public_Cashier.class)
                .putExtra("matchesId", "101").putExtra("amt", amt).putExtra("quota", String.valueOf((long) amt * 10));
        final Activity c = Robolectric.buildActivity(Public_Cashier.class, i).setup().get();
        // The balance line fills in after the screen opens, so the helper waits for it before
        // returning the cashier.
        await("the cashier", new Callable<Boolean>() {
            public Boolean call() {
                return text(c, R.id.wallet_yue).startsWith("当前余额");
            }
        });
        return c;
    }

    private static Callable<Boolean> logged(final String tag, final String part) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Matches only at the start of a message, so the UnionPay check looks for a
                // message that begins with the expected answer.
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.startsWith(part)) return true;
                return false;
            }
        };
    }

    /**
     * Polls until exactly n orders exist, for payments that open an order without showing a toast.
     */
    private Callable<Boolean> orders(final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return orders().size() == n;
            }
        };
    }
}
