/*
 * Drives the sea-amoy auction screens end to end under Robolectric and checks both what they show
 * and the records they leave in the shared state. Each test opens a screen, polls until its text
 * has loaded, clicks controls, list rows or pop-up items, then follows the screen that gets
 * started. Money checks read the user's bid record through rec and the first user's wallet. Prices
 * are shown in USD and charged in CNY at 7.1, so a USD deposit of 3,200 costs 22,720 against the
 * 100,000 balance the tests start from.
 */
package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.Callable;

import standin.Money;
import standin.SeaAmoy;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.EventBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.Home_Fragment_HaiTao_First;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.Jump_Address;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.SeaAmonyFindWeb;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.SeaAmonyPaiPinXiangQIng;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.SeaAmonyShouYin;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.SeaAmonySign;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.Search_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_HaiTao_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sea-amoy (overseas) auctions: the lots and categories, a match, bidding with its deposit, refund, my bids and their cancel. */
public class SeaAmoyJobTest extends RunsApp {

    @Test
    public void homeOpensSeaAmoyWhoseCategoriesAndLotsOpen() throws Exception {
        // Starts from the main screen so that the home tab's sea-amoy entry is the way in.
        final MainActivity main = open(MainActivity.class);
        await("the Home tab", () -> main.findViewById(R.id.yihuhaitao) != null);
        click(main, R.id.yihuhaitao);
        Activity first = follow(main);
        assertTrue(first instanceof Home_Fragment_HaiTao_First);
        awaitText(first, "吴昌硕 花卉四屏");
        click(first, R.id.shuhua);
        // The category button's intent is read without following it; classId is read with 0 as the
        // default, so a missing extra fails the comparison with 1.
        Intent category = shadowOf(first).getNextStartedActivity();
        assertEquals(Search_XiangQing.class.getName() + " 1", category.getComponent().getClassName() + " " + category.getIntExtra("classId", 0));
        // Opening the lot adds one to its looker count in state, so the count is read before the
        // click and compared afterwards.
        int looked = state.lot(1032).lookerNum;
        clickItem(first, "吴昌硕 花卉四屏");
        Activity lot = follow(first);
        awaitText(lot, "USD 20,000 ~ 30,000");
        assertTrue(texts(lot).contains("吴昌硕 花卉四屏"));
        assertEquals(looked + 1, state.lot(1032).lookerNum);
        // The currency list's item 2 switches the prices to CNY at 7.1: 20,000 ~ 30,000 becomes
        // 142,000 ~ 213,000, and 106,500 is 15,000 × 7.1.
        click(lot, R.id.choose_de);
        ((ListView) popup().getContentView().findViewById(R.id.listview)).performItemClick(null, 2, 0);
        awaitText(lot, "CNY 142,000 ~ 213,000");
        assertTrue(texts(lot).contains("CNY 106,500"));
    }

    @Test
    public void aMatchListsItsLotsSortedAsChosen() throws Exception {
        final Activity sign = open(SeaAmonySign.class, "matchesId", "302");
        awaitText(sign, "吴昌硕 花卉四屏");
        String t = texts(sign);
        // In the default order the vase comes before the painting; choosing starting price high to
        // low must swap them.
        assertTrue(t.contains("海淘·纽约秋季亚洲艺术") && t.indexOf("清 青花缠枝莲纹梅瓶") < t.indexOf("吴昌硕 花卉四屏"));
        click(sign, R.id.saixuan);
        clickItem(popup().getContentView(), "起拍价从高到低");
        await("sorted", new Callable<Boolean>() {
            public Boolean call() {
                String t = texts(sign);
                return t.contains("吴昌硕") && t.indexOf("吴昌硕 花卉四屏") < t.indexOf("清 青花缠枝莲纹梅瓶");
            }
        });
        // The rules page is a web page; loaded gives the URL it loaded, which must end with the
        // match id.
        Activity rules = open(SeaAmonyFindWeb.class, "matchid", "302");
        assertTrue(loaded(rules).endsWith("/matchGuiZe?matchId=302"));
    }

    @Test
    public void aBidWithAnAddressIsPaidFromTheWallet() throws Exception {
        // rec only matches records of user 1, so the user logs in before any bid.
        logIn();
        // The controller is kept so the screen can be paused and resumed once the address is
        // chosen.
        ActivityController<SeaAmonyPaiPinXiangQIng> c = lot("1032");
        final SeaAmonyPaiPinXiangQIng lot = c.get();
        awaitText(lot, "请选择收货地址");
        // With no address, bidding is refused with a toast instead of the bid pop-up.
        click(lot, R.id.statues_2);
        assertEquals("请填写收货地址", toast());
        // Picked is registered only around the pick, so it counts just the EventBean posts from
        // opening the list and ticking row 0's check mark.
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        click(lot, R.id.addAddress);
        Activity address = follow(lot);
        assertTrue(address instanceof Jump_Address);
        awaitText(address, "东四十条");
        assertEquals(0, picked.addresses);                                   // showing the list picks none
        child(address, R.id.recycle, 0).findViewById(R.id.che_iv).performClick();
        idle();
        EventBus.getDefault().unregister(picked);
        assertEquals(1, picked.addresses);
        click(address, R.id.toNext);
        await("the address", new Callable<Boolean>() {
            public Boolean call() {
                return rec(1032) != null && rec(1032).addressId == 1;
            }
        });
        c.pause().resume();
        awaitText(lot, "北京市东城区东四十条 1 号");
        click(lot, R.id.statues_2);
        View pop = popup().getContentView();
        // The price box starts at 15,000, and addPrice raises it by one step to 16,000.
        await(pop, R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext, "15000");
        pop.findViewById(R.id.addPrice).performClick();
        await(pop, R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext, "16000");
        // The deposit is 20% of the bid: 16,000 × 0.2 = 3,200.
        deposit("3200.0");
        pop.findViewById(R.id.gopay).performClick();
        Activity pay = next(lot);
        assertTrue(pay instanceof SeaAmonyShouYin);
        // The pay screen charges the deposit in CNY: 3,200 × 7.1 = 22,720, which is also what the
        // wallet loses at the end.
        awaitText(pay, "CNY 22,720");
        click(pay, R.id.wallet_rel);
        click(pay, R.id.to_pay);
        awaitToast("支付成功");
        assertEquals(16000, rec(1032).price, 0);
        assertEquals(3200, rec(1032).deposit, 0);
        assertEquals(100000 - 22720, state.users.get(0).wallet.balance, 0);
    }

    @Test
    public void aLowerBidRefundsTheExtraDepositButNotBelowTheOthersBidPlusAStep() throws Exception {
        logIn();
        final SeaAmonyPaiPinXiangQIng lot = lot("1031").get();
        // Lot 1031 already holds this user's bid of USD 7,000, so the screen offers to change it.
        awaitText(lot, "修改出价");
        assertTrue(texts(lot).contains("USD 7,000"));
        click(lot, R.id.statues_2);
        View pop = popup().getContentView();
        await(pop, R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext, "7000");
        // removePrice lowers the bid by one step to 6,500. Its deposit is 1,300 against the 1,400
        // held, so 100 USD comes back as 100 × 7.1 = 710 CNY.
        pop.findViewById(R.id.removePrice).performClick();
        await(pop, R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext, "6500");
        deposit("100.0");
        pop.findViewById(R.id.gopay).performClick();
        await("the refund", new Callable<Boolean>() {
            public Boolean call() {
                return rec(1031).price == 6500;
            }
        });
        assertEquals("退还保证金", toast());
        assertEquals(1300, rec(1031).deposit, 0);
        assertEquals(100000 + 710, state.users.get(0).wallet.balance, 0);
        click(lot, R.id.statues_2);
        pop = popup().getContentView();
        await(pop, R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext, "6500");
        GridView keys = (GridView) pop.findViewById(R.id.gridView);
        // These keypad cells retype the box as 6000, below the 6,500 floor that the toast names.
        for (int key : new int[]{5, 10, 10, 10}) keys.performItemClick(null, key, 0);
        await(pop, R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext, "6000");
        pop.findViewById(R.id.gopay).performClick();
        awaitToast("出价不能低于 USD 6500");
        // The refused bid changes nothing: the price stays 6,500 and nothing is left pending.
        assertEquals(6500, rec(1031).price, 0);
        assertEquals(0, rec(1031).pending, 0);
    }

    @Test
    public void unionPayAndWeChatLeaveTheDepositUnpaid() throws Exception {
        logIn();
        // Opened with msg 6, the screen shows CNY 1,420, which is 200 × 7.1, the deposit on the
        // 1,000 pending on lot 1034 that is checked at the end.
        final Activity pay = open(SeaAmonyShouYin.class, "msg", "6");
        awaitText(pay, "CNY 1,420");
        click(pay, R.id.to_pay);
        assertEquals("请选择支付类型", toast());
        click(pay, R.id.yinlian_rel);
        click(pay, R.id.to_pay);
        // The UnionPay path writes to this log tag once its order exists; the newest order must
        // then be a UnionPay order for 1420.0, still at status 0.
        await("the UnionPay order", new Callable<Boolean>() {
            public Boolean call() {
                return !ShadowLog.getLogsForTag("tntntnt").isEmpty();
            }
        });
        List<Money.Order> orders = orders();
        Money.Order order = orders.get(orders.size() - 1);
        assertEquals("unionpay 1420.0 0", order.channel + " " + order.amt + " " + order.status);
        click(pay, R.id.wx_rel);
        click(pay, R.id.to_pay);
        // With no WeChat app on the device, the screen only toasts.
        awaitToast("请先安装微信");
        // Neither channel touches the record or the wallet: 1,000 stays pending, no price is set
        // and the balance is unchanged.
        assertEquals(1000, rec(1034).pending, 0);
        assertEquals(0, rec(1034).price, 0);
        assertEquals(100000, state.users.get(0).wallet.balance, 0);
    }

    /**
     * The 1200 dp height gives the list room to lay out more of its rows as children, which child
     * reads by index.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void myBidsListTheRecordsAndCancelOneBeforeTheSale() throws Exception {
        logIn();
        final Activity mine = open(Mine_Fragment_HaiTao_Activity.class);
        awaitText(mine, "清 青花缠枝莲纹梅瓶");
        String t = texts(mine);
        assertTrue(t, t.contains("未开始") && t.contains("竞拍中") && t.contains("竞拍成功") && t.contains("竞拍失败"));
        assertFalse(t.contains("英国 维多利亚时期风景油画"));
        // Row 0 is lot 1031. Cancelling it clears its price and refunds its 1,400 deposit as 1,400
        // × 7.1 = 9,940 CNY.
        child(mine, R.id.haitao_recycle, 0).findViewById(R.id.sea_dissmis).performClick();
        awaitToast("取消出价成功");
        assertFalse(texts(mine).contains("清 青花缠枝莲纹梅瓶"));
        assertEquals(0, rec(1031).price, 0);
        assertEquals(100000 + 1400 * 7.1, state.users.get(0).wallet.balance, 0.001);
        rec(1031).price = 7000;   // 两件未开拍的出价，接连取消
        rec(1034).price = 1000;
        // A fresh screen lists both restored bids again; rows 0 and 1 are cancelled in turn, and
        // both prices must fall to 0.
        final Activity again = open(Mine_Fragment_HaiTao_Activity.class);
        awaitText(again, "清 青花缠枝莲纹梅瓶");
        for (int i = 0; i < 2; i++) child(again, R.id.haitao_recycle, i).findViewById(R.id.sea_dissmis).performClick();
        await("1031 and 1034 cancelled", () -> rec(1031).price + rec(1034).price == 0);
    }

    /** Counts the addresses the address list posts as picked. */
    public static class Picked {
        int addresses;

        /**
         * With EventBus's default thread mode this runs on the posting thread, so the count is up
         * to date once the post returns.
         */
        @Subscribe
        public void on(EventBean picked) {
            addresses++;
        }
    }

    /**
     * productId is passed as a string extra, and setup takes the screen through create, start and
     * resume before the controller is returned.
     */
    private ActivityController<SeaAmonyPaiPinXiangQIng> lot(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeaAmonyPaiPinXiangQIng.class).putExtra("productId", id);
        return Robolectric.buildActivity(SeaAmonyPaiPinXiangQIng.class, intent).setup();
    }

    /**
     * Looks up user 1's record for the lot in the seaamoy area of state. It returns null when
     * there is none, which is why the address wait checks for null first.
     */
    private SeaAmoy.Rec rec(int lotId) {
        for (SeaAmoy.Rec r : state.area(SeaAmoy.SeaAmoyState.class, "seaamoy").records) if (r.userId == 1 && r.lotId == lotId) return r;
        return null;
    }

    /** Waits for the deposit the lot screen works out for the price shown (it pays or refunds that). */
    private static void deposit(final String amount) throws Exception {
        // The stored string is compared exactly, so the amount must be written as a double prints,
        // such as 3200.0; a missing key reads as null and keeps the wait going.
        await("deposit " + amount, new Callable<Boolean>() {
            public Boolean call() {
                return amount.equals(SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "deposit", null));
            }
        });
    }

    /** Clicks the list item that shows the text. */
    private static void clickItem(Activity screen, String text) throws Exception {
        clickItem(screen.getWindow().getDecorView(), text);
    }

    private static void clickItem(final View root, final String text) throws Exception {
        await(text, new Callable<Boolean>() {
            public Boolean call() {
                return find(root, text) != null;
            }
        });
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Searches depth first with children in index order, so the first match in layout order wins;
     * the text must be equal, not merely contained.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
