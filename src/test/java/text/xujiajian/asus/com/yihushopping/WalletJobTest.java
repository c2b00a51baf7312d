/*
 * Logs in as user 1 and checks the wallet screen's figures, which it shows with thousands
 * separators. A recharge amount passes from WalletRecharge to Recharge, where a pay type must be
 * picked before an order is placed, and placing orders leaves the balance unchanged. Withdrawing
 * goes through real-name entry first, then empties the balance and hides the withdraw button.
 */
package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;

import java.util.concurrent.Callable;

import standin.Money;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxLiveOnline_Wallte;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Wallet_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.WalletRecharge;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Wallter_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.baozhengjin_moudle.Recharge;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.Mine_Fragment_ShiMingXinXi_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet: balance, frozen amount and the flow of money, recharge through the pay stand-ins, withdraw. */
public class WalletJobTest extends RunsApp {

    /**
     * frozen is set before logIn, so the screen's first load shows 5,000. A balance of 100000
     * shows as "100,000", with "+100,000" in the flow. One pull-up already gives the no-more
     * toast, and the first flow row opens Wallter_XiangQing.
     */
    @Test
    public void walletShowsBalanceFrozenAndTheFlowWhoseItemOpensItsDetail() throws Exception {
        state.userById(1).wallet.frozen = 5000;
        logIn();
        Activity wallet = open(Mine_Fragment_Wallet_Activity.class);
        awaitText(wallet, "+100,000");
        assertEquals("100,000", text(wallet, R.id.user_Wallet));
        assertEquals("5,000", text(wallet, R.id.dongjie));
        pullUp((SpringView) wallet.findViewById(R.id.mine_wallet_spring));
        awaitToast("已无更多条目");
        // row(wallet, listId, 0) is the first flow item view, which next taps.
        Activity detail = next(wallet, row(wallet, R.id.mine_wallet_recycle, 0));
        assertTrue(detail instanceof Wallter_XiangQing);
        awaitText(detail, "充值(钱包充值)");
        assertTrue(texts(detail).contains("钱包充值（银联）"));
    }

    /**
     * goCharge with no amount only reveals the worring view, and the rules link loads
     * about_eleWalet. With 500 typed, Recharge shows "CNY 500". Paying without a type gives a
     * toast, after which UnionPay and WeChat each place an order.
     */
    @Test
    public void rechargeGoesToUnionPayOrWeChatAndLeavesTheBalance() throws Exception {
        logIn();
        Activity wallet = open(Mine_Fragment_Wallet_Activity.class);
        Activity recharge = next(wallet, wallet.findViewById(R.id.chongzhujine));
        assertTrue(recharge instanceof WalletRecharge);
        assertEquals(View.GONE, recharge.findViewById(R.id.worring).getVisibility());
        click(recharge, R.id.goCharge);
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.worring).getVisibility());
        Activity rules = next(recharge, recharge.findViewById(R.id.dianziguize));
        assertTrue(rules instanceof ArtfoxLiveOnline_Wallte);
        assertTrue(loaded(rules).endsWith("/help?helpName=about_eleWalet"));
        type(recharge, R.id.Charge_ed, "500");
        Activity pay = next(recharge, recharge.findViewById(R.id.goCharge));
        assertTrue(pay instanceof Recharge);
        assertEquals("CNY 500", text(pay, R.id.xufujine));
        click(pay, R.id.to_pay);
        assertEquals("请选择支付类型", toast());
        click(pay, R.id.yinlian_rel);
        click(pay, R.id.to_pay);
        awaitOrder("unionpay");
        click(pay, R.id.wx_rel);
        click(pay, R.id.to_pay);
        awaitOrder("wechat");
        // Every order has pt 4 and amt 500.0 whichever pay type was chosen, and the balance stays
        // at 100000.
        for (Money.Order o : orders()) assertEquals("4 500.0", o.pt + " " + o.amt);
        assertEquals(100000, state.userById(1).wallet.balance, 0);
    }

    /**
     * Confirming the withdraw pop-up brings up a second pop-up, whose confirm opens real-name
     * entry. Once that is saved and closed, the same two taps withdraw: the flow shows "-100,000",
     * the balance becomes 0 and the button turns INVISIBLE.
     */
    @Test
    public void withdrawAsksForTheRealNameFirstThenTakesTheBalance() throws Exception {
        logIn();
        final Activity wallet = open(Mine_Fragment_Wallet_Activity.class);
        awaitText(wallet, "+100,000");
        click(wallet, R.id.Withdrawals);
        final PopupWindow confirm = popup();
        confirm.getContentView().findViewById(R.id.mine_fragment_pop_callkefu).performClick();
        await("the real-name prompt", new Callable<Boolean>() {
            public Boolean call() {
                // Both pop-ups use mine_fragment_pop_callkefu, so only a different PopupWindow
                // object shows that the prompt has replaced the confirm.
                return popup() != confirm;
            }
        });
        Activity real = next(wallet, popup().getContentView().findViewById(R.id.mine_fragment_pop_callkefu));
        assertTrue(real instanceof Mine_Fragment_ShiMingXinXi_Activity);
        type(real, R.id.shiming_firstName, "张");
        type(real, R.id.shiming_lastName, "三");
        type(real, R.id.shiming_number, "11010119900307123X");
        type(real, R.id.shiming_bankCardNo, "6222020200112233445");
        click(real, R.id.shiming_btn);
        awaitFinish(real);
        click(wallet, R.id.Withdrawals);
        popup().getContentView().findViewById(R.id.mine_fragment_pop_callkefu).performClick();
        awaitToast("提现成功");
        awaitText(wallet, "-100,000");
        assertEquals(0, state.userById(1).wallet.balance, 0);
        assertEquals(View.INVISIBLE, wallet.findViewById(R.id.Withdrawals).getVisibility());
    }
}
