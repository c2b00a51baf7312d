/*
 * Exercises the live room Auction_ZhiBo: entering it from a lot page, a one-tap bid seen by
 * another subscriber, a free bid over the limit, the logged-out view, and two rule pages. Rooms
 * are built through enter, which keeps every ActivityController in rooms so that leave can pause,
 * stop and destroy each after the test. A room closed during a test must be removed from that list
 * once it has been torn down. page finds a lot's page by its tag, and awaitLot polls that page's
 * text against a regex, treating a page that is not there yet as not matched.
 */
package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.State;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.ShenQingShouQuan;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_zhibo_moudle.Auction_ZhiBo;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.WalletRecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room of session 105 over the STOMP socket: lot 1009 (LOT 2) is on the block; zhangsan's auth allows USD 50,000. */
public class LiveJobTest extends RunsApp {
    /**
     * Controllers of rooms still open; leave tears down each one left here.
     */
    private final List<ActivityController<Auction_ZhiBo>> rooms = new ArrayList<>();

    /**
     * With 22,000 seeded as the price, the next step shows 23,000. One tap on Your_statues bids
     * it: the state records the price and winner 1, the screen shows 27,000, which is the 50,000
     * limit less 23,000, and a second subscriber receives nowPrice 23000.
     */
    @Test
    public void theRoomShowsTheLiveLotAndABidRaisesThePriceForEveryViewer() throws Exception {
        State.Lot lot = state.lot(1009);
        lot.price = 22000; // 场内已有人出价
        // Subscribing before the bid lets pushed collect every message on the session's topic;
        // only the last one is checked.
        final List<String> pushed = watch("/auction-operate/105");
        logIn();
        final Activity lotScreen = open(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class, "productId", "1009");
        awaitText(lotScreen, "正在直播");
        // On a live lot, daojishi_tv starts the room. enter rebuilds it from that intent so it
        // runs through a kept controller.
        click(lotScreen, R.id.daojishi_tv);
        final Auction_ZhiBo live = enter(shadowOf(lotScreen).getNextStartedActivity());
        // The " ?" parts let a space be present or absent inside the price text.
        awaitLot(live, "立即出价 ?USD ?23,000");
        String shown = texts(live);
        assertTrue(shown, shown.contains("纽约亚洲艺术周·现场直播\n") && shown.contains("当前拍品： LOT 2\n") && shown.contains("USD 50,000\n"));

        page(live, 1009).findViewById(R.id.Your_statues).performClick();
        awaitLot(live, "当前价\nUSD ?23,000\n(.*\n)?当前您为最高出价");
        awaitMatch(live, "USD 27,000\n(.*\n)*艺狐会员出价23,000\n"); // 余额与出价记录
        // price is a double, so the comparison uses a delta of 0.
        assertEquals(23000, lot.price, 0);
        assertEquals(1, lot.winnerId);
        await("the other viewer's push", new Callable<Boolean>() {
            public Boolean call() {
                return !pushed.isEmpty() && pushed.get(pushed.size() - 1).contains("\"nowPrice\":23000");
            }
        });

        click(live, R.id.zhibo__back_iv); // 离开直播间，再进来
        assertTrue(live.isFinishing());
        // The back button only finishes the activity. The controller is driven through pause, stop
        // and destroy here and removed from rooms, so leave doesn't repeat it.
        rooms.remove(0).pause().stop().destroy();
        Auction_ZhiBo again = enter(new Intent(live, Auction_ZhiBo.class).putExtra("matchId", "105"));
        // A fresh room must still show the user as the highest bidder, so that state comes from
        // the server rather than from the closed activity.
        awaitLot(again, "当前您为最高出价");
    }

    /**
     * Sending with an empty field only shows a toast. 60000 is over the 50,000 limit, so the
     * pop-up closes with a failure toast and neither the lot price nor the bid list changes.
     */
    @Test
    public void aFreeBidNeedsAPriceAndMayNotPassTheLimit() throws Exception {
        logIn();
        Auction_ZhiBo live = enter(new Intent(RuntimeEnvironment.getApplication(), Auction_ZhiBo.class).putExtra("matchId", "105"));
        awaitLot(live, "自由出价");
        page(live, 1009).findViewById(R.id.chujia_sattues).performClick();
        final PopupWindow pop = popup();
        pop.getContentView().findViewById(R.id.send).performClick();
        assertEquals("请输入您的价格", toast());
        ((EditText) pop.getContentView().findViewById(R.id.edText)).setText("60000");
        pop.getContentView().findViewById(R.id.send).performClick();
        await("the refusal", new Callable<Boolean>() {
            public Boolean call() {
                return !pop.isShowing();
            }
        });
        assertEquals("出价失败", toast());
        assertEquals(0, state.lot(1009).price, 0);
        assertEquals(1, state.bids.size()); // 只有种子里的那一笔
    }

    /**
     * Logged out, the room shows the 20,000 price and log-in prompts, and the lot page has no bid
     * control at all.
     */
    @Test
    public void withoutLogInTheRoomOnlyShowsThePrice() throws Exception {
        Auction_ZhiBo live = enter(new Intent(RuntimeEnvironment.getApplication(), Auction_ZhiBo.class).putExtra("matchId", "105"));
        awaitLot(live, "当前价\nUSD ?20,000\n(.*\n)?登录后参与线上竞价");
        assertTrue(texts(live).contains("登录后查看限额\n"));
        assertFalse(texts(page(live, 1009)).contains("出价"));
    }

    /**
     * Each rule link opens a screen that loads its HTML from the server; the one-argument page
     * reads that HTML.
     */
    @Test
    public void theRulePagesLoadFromTheServer() throws Exception {
        Activity apply = open(ShenQingShouQuan.class, "matchesId", "105", "name", "纽约亚洲艺术周·现场直播", "id", "3");
        click(apply, R.id.yihu);
        assertTrue(page(follow(apply)).contains("<h1>服务规则</h1>"));
        Activity recharge = open(WalletRecharge.class);
        click(recharge, R.id.dianziguize);
        assertTrue(page(follow(recharge)).contains("<h1>电子钱包说明</h1>"));
    }

    @After
    public void leave() {
        for (ActivityController<Auction_ZhiBo> room : rooms) room.pause().stop().destroy();
    }

    private Auction_ZhiBo enter(Intent intent) {
        // setup runs the activity up to resumed and visible. The controller is kept so that leave
        // can close the room.
        ActivityController<Auction_ZhiBo> room = Robolectric.buildActivity(Auction_ZhiBo.class, intent).setup();
        rooms.add(room);
        return room.get();
    }

    /** The page of the room's pager that shows the lot. */
    private static View page(Activity live, int lotId) {
        // Pages are matched on their tag, an Integer lot id. A lot that has no page among the
        // pager's current children throws AssertionError.
        ViewGroup pager = (ViewGroup) live.findViewById(R.id.zhibo_vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(lotId).equals(pager.getChildAt(i).getTag())) return pager.getChildAt(i);
        }
        throw new AssertionError("no page for lot " + lotId);
    }

    private static void awaitMatch(final Activity screen, final String regex) throws Exception {
        await(regex, new Callable<Boolean>() {
            public Boolean call() {
                // (?s) lets . match newlines, so a pattern can span several lines of the collected
                // text, and the .* on each side make it a search anywhere in the text.
                return texts(screen).matches("(?s).*" + regex + ".*");
            }
        });
    }

    /** Awaits the text on the page of lot 1009. */
    private static void awaitLot(final Activity live, final String regex) throws Exception {
        await(regex, new Callable<Boolean>() {
            public Boolean call() {
                // page throws until the pager holds a page for 1009, and that counts as false so
                // the await keeps polling.
                try {
                    return texts(page(live, 1009)).matches("(?s).*" + regex + ".*");
                } catch (AssertionError noPageYet) {
                    return false;
                }
            }
        });
    }
}
