/*
 * Drives the bill screens end to end against the shared app state from RunsApp, clicking views and
 * checking both what each screen shows and what the state holds afterwards. Each test logs in and
 * then follows one bill from the list through the screens that its action button leads to. Two
 * tests build the list with an ActivityController, so they can pause and resume it and then expect
 * it to show the changed bill. Bill ids are one more than their index in state.bills: get(1) holds
 * the bill whose orders carry billId 2, and get(2) the one with billId 3.
 */
package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import standin.Money;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Zhangdan_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.ZhangDanCashier;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.DailZhangDan_OnFinish;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.Mine_Fragment_ZhangDan_Gongingtopay_paimaihui;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.TianTianPai_WeiZhiFu_Cny_DingDan;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.WeiZhiFuActivity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle.AddressTable;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.Mine_Fragment_ShiMingXinXi_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.ZhangDanRenZheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Bills: the list, the delivery address and real-name check before paying, the cashier, and the finished bill's details. */
public class BillsJobTest extends RunsApp {

    /**
     * Each bill row has a single action button under this id. The screen it opens and its label
     * depend on the bill's state, so the tests look the button up again after every change instead
     * of keeping the view.
     */
    private static final int PAY = R.id.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai;

    @Test
    public void aDailyBillGetsAnAddressIsPaidFromTheWalletAndShowsAsFinished() throws Exception {
        logIn();
        ActivityController<Mine_Fragment_Zhangdan_Activity> c = Robolectric.buildActivity(Mine_Fragment_Zhangdan_Activity.class).setup();
        Mine_Fragment_Zhangdan_Activity bills = c.get();
        awaitText(bills, "天天拍·文房雅玩");
        // The list shows the bill's total in CNY with thousands separators. The same 1,725 is what
        // the cashier later takes from the wallet.
        assertTrue(texts(bills).contains("总计:CNY 1,725"));
        // The bill has no address yet, so its button leads to the address picker and not to the
        // bill.
        Activity address = next(bills, billRow(bills, "天天拍·文房雅玩").findViewById(PAY));
        assertTrue(address instanceof AddressTable);
        awaitText(address, "北京市东城区东四十条 1 号");
        // This ticks the first listed address, whose id is 1. The bill must record that id once
        // toNext is pressed.
        child(address, R.id.recycle, 0).findViewById(R.id.che_iv).performClick();
        click(address, R.id.toNext);
        awaitFinish(address);
        // The choice is checked only after awaitFinish, once the picker has closed.
        assertEquals(1, state.bills.get(1).addressId);
        // The list is paused and resumed so that it shows the bill with its address. The same
        // button then opens the unpaid bill.
        c.pause().resume();
        settle();
        Activity bill = next(bills, billRow(bills, "天天拍·文房雅玩").findViewById(PAY));
        assertTrue(bill instanceof TianTianPai_WeiZhiFu_Cny_DingDan);
        awaitText(bill, "东四十条");
        Activity cashier = next(bill, R.id.goto_pay);
        assertTrue(cashier instanceof ZhangDanCashier);
        // The cashier opens with the full 100,000 balance, and pressing to_pay with no other
        // choice pays from the wallet.
        awaitText(cashier, "当前余额 100,000元");
        assertTrue(texts(cashier).contains("CNY 1,725"));
        click(cashier, R.id.to_pay);
        awaitToast("钱包余额抵扣成功");
        awaitFinish(cashier);
        assertEquals(1, state.bills.get(1).payStatus);
        // The wallet keeps 100,000 − 1,725 = 98,275. The delta of 0 demands an exact match.
        assertEquals(100000 - 1725, state.userById(1).wallet.balance, 0);
        c.pause().resume();
        // awaitButton polls, because the label changes only after the resumed list shows the paid
        // bill.
        awaitButton(bills, "天天拍·文房雅玩", "查看详情");
        // With payStatus 1, the same button now opens the finished bill's details.
        Activity done = next(bills, billRow(bills, "天天拍·文房雅玩").findViewById(PAY));
        assertTrue(done instanceof Mine_Fragment_ZhangDan_Gongingtopay_paimaihui);
        awaitText(done, "已线上支付");
        assertTrue(texts(done).contains("CNY 1,725"));
    }

    @Test
    public void unionPayAndWeChatLeaveTheBillUnpaidAndAShortWalletIsRefused() throws Exception {
        logIn();
        // Opens bill 2's unpaid screen directly, without the list or the address step.
        Activity bill = open(TianTianPai_WeiZhiFu_Cny_DingDan.class, "matchBillId", "2", "id", 1);
        awaitText(bill, "天天拍·文房雅玩");
        // When nothing is chosen, goto_pay refuses at once. That is why toast() is read without
        // waiting.
        click(bill, R.id.che_all);
        click(bill, R.id.goto_pay);
        assertEquals("请选择要支付的商品", toast());
        click(bill, R.id.che_all);
        click(bill, R.id.che_all);
        Activity cashier = next(bill, R.id.goto_pay);
        awaitText(cashier, "当前余额 100,000元");
        // Clicking wallet_rel drops the wallet and leaves UnionPay, so to_pay opens a UnionPay
        // order instead of paying.
        click(cashier, R.id.wallet_rel);
        click(cashier, R.id.to_pay);
        awaitOrder("unionpay");
        // Choosing WeChat makes the next to_pay open a WeChat order. Clicking it a second time
        // leaves no channel, and to_pay then refuses.
        click(cashier, R.id.wx_rel);
        click(cashier, R.id.to_pay);
        awaitOrder("wechat");
        click(cashier, R.id.wx_rel);
        click(cashier, R.id.to_pay);
        assertEquals("请选择支付类型", toast());
        // The balance is cut below the bill's 1,725 before the wallet is chosen again, so the
        // payment is refused and nothing is deducted.
        state.userById(1).wallet.balance = 1000;
        click(cashier, R.id.wallet_rel);
        click(cashier, R.id.to_pay);
        awaitToast("您的余额不足");
        // Every order opened here, by UnionPay or WeChat, carries pt 2, bill 2 and the full 1,725.
        for (Money.Order o : orders()) assertEquals("2 2 1725.0", o.pt + " " + o.billId + " " + o.amt);
        // Bill 2 sits at index 1 of state.bills. Neither channel nor the refused wallet payment
        // marks it paid or changes the balance.
        assertEquals(0, state.bills.get(1).payStatus);
        assertEquals(1000, state.userById(1).wallet.balance, 0);
    }

    @Test
    public void aSeaAmoyBillPassesTheRealNameCheckToUnionPayAndOncePaidShowsItsDetails() throws Exception {
        logIn();
        ActivityController<Mine_Fragment_Zhangdan_Activity> c = Robolectric.buildActivity(Mine_Fragment_Zhangdan_Activity.class).setup();
        Mine_Fragment_Zhangdan_Activity bills = c.get();
        // A sea-amoy bill's button leads first to the real-name check, not to an address picker.
        Activity check = next(bills, billRow(bills, "海淘·纽约春季亚洲艺术").findViewById(PAY));
        assertTrue(check instanceof ZhangDanRenZheng);
        awaitText(check, "***n");
        assertTrue(next(check, R.id.uptade_user) instanceof Mine_Fragment_ShiMingXinXi_Activity);
        // toNext leaves the check for the unpaid bill, which is priced in USD.
        Activity bill = next(check, R.id.toNext);
        assertTrue(bill instanceof WeiZhiFuActivity);
        awaitText(bill, "USD 10,925");
        click(bill, R.id.going_topay);
        awaitOrder("unionpay");
        // going_topay opens a UnionPay order at once, for bill 3 and the full 10,925.
        assertEquals("3 10925.0", orders().get(0).billId + " " + orders().get(0).amt);
        settle();
        // settle lets pending work finish. A bill still at 0 afterwards shows that opening the
        // UnionPay order alone does not pay it.
        assertEquals(0, state.bills.get(2).payStatus);
        // paid by bank transfer outside the app: the list then offers the finished bill's details
        state.bills.get(2).payStatus = 1;
        c.pause().resume();
        awaitButton(bills, "海淘·纽约春季亚洲艺术", "查看详情");
        Activity done = next(bills, billRow(bills, "海淘·纽约春季亚洲艺术").findViewById(PAY));
        // A paid sea-amoy bill opens a different details screen from the paid daily bill in the
        // first test.
        assertTrue(done instanceof DailZhangDan_OnFinish);
        awaitText(done, "账单编号:ZD17006000000003");
        assertTrue(texts(done).contains("成交价USD:10,925"));
    }

    /** The bill list's row that shows the text, once it is shown. */
    private static View billRow(Activity screen, String text) throws Exception {
        // Waits for the text first, so the row exists before rowWith searches the list's recycler
        // for it.
        awaitText(screen, text);
        return rowWith(screen, R.id.mine_fragment_auctionzhangdan_recycle, text);
    }

    /**
     * Polls the row's action button until its label is the given one, for example until a paid
     * bill's button reads 查看详情.
     */
    private static void awaitButton(final Activity screen, final String text, final String label) throws Exception {
        await(label + " on " + text, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // billRow is looked up inside the poll rather than once before it, because the
                // list can rebuild its rows and an earlier row view may no longer be the one on
                // screen.
                return label.equals(((TextView) billRow(screen, text).findViewById(PAY)).getText().toString());
            }
        });
    }
}
