/*
 * Covers the personal screens of a logged-in user: bids, entrusted prices, follows, authorisations
 * with deposit refunds, and the inbox with replies, translation and photos. Tests add rows to the
 * shared state through bid and auth, which file them under user 1 with a fresh id, then log in,
 * open a screen and wait on its text. Each result is checked both on screen, with before for
 * order, and in the state the server changed.
 */
package text.xujiajian.asus.com.yihushopping;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import standin.Mine;
import standin.State;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.ProgressActivity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_ChuJia_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_ShouQuan_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_YuYue_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_ZhanNeiXin_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.StationClassMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My bids, entrusted prices, follows, authorisations and messages. */
public class MyBidsJobTest extends RunsApp {

    /**
     * The new bid on lot 1009 must appear before LOT 1, so the newest bid comes first. The second
     * row of the ended list opens lot 1011.
     */
    @Test
    public void myBidsListTheLotsBidOnNewestFirstAndOpenTheLot() throws Exception {
        bid(1009, 25000, false);
        logIn();
        Activity bids = open(Mine_Fragment_ChuJia_Activity.class);
        awaitText(bids, "LOT 1商 青铜饕餮纹鼎");
        String shown = texts(bids);
        assertTrue(shown, before(shown, "LOT 2清 黄花梨圈椅\n", "LOT 1商 青铜饕餮纹鼎\n")
                && shown.contains("竞拍中\n") && shown.contains("出价成功\n") && shown.contains("落槌价：CNY260,000\n"));
        child(bids, R.id.mine_chujia_end_auction_recycle, 1).performClick();
        Intent lot = assertOpened(bids, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
        assertEquals("1011", lot.getStringExtra("productId"));
    }

    @Test
    public void entrustedPriceIsCancelledOnlyBeforeTheLotStarts() throws Exception {
        // Row 0 holds the entrusted price on live lot 1009 and is refused; row 1, on 1001, is
        // cancelled and disappears, while the other stays.
        State.Bid waiting = bid(1001, 700000, true), live = bid(1009, 25000, true);
        logIn();
        final Activity prices = open(Mine_Fragment_YuYue_Activity.class);
        awaitText(prices, "我的预出价：CNY 700,000");
        assertTrue(texts(prices).contains("我的预出价：USD 25,000"));
        child(prices, R.id.mine_fragment_yuyue_recycle, 0).findViewById(R.id.yueyue_isdismiss_tv).performClick();
        awaitToast("取消失败");
        assertFalse(live.cancelled);
        child(prices, R.id.mine_fragment_yuyue_recycle, 1).findViewById(R.id.yueyue_isdismiss_tv).performClick();
        awaitGone(prices, "CNY 700,000");
        assertTrue(waiting.cancelled);
        assertTrue(texts(prices).contains("我的预出价：USD 25,000"));
    }

    @Test
    public void followedLotIsCancelledFromTheFollowList() throws Exception {
        logIn();
        // The controller is kept so that pause and resume can make the follow list load again
        // later.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = c.get();
        click(main, R.id.rb_circle);
        awaitText(main, "LOT.2张大千 山水");
        child(main, R.id.mine_under_auction_recycle, 1).findViewById(R.id.quxiao).performClick();
        awaitToast("取消收藏成功");
        // After the second row is cancelled, only 1015 is left in user 1's follows.
        assertEquals(Arrays.asList(1015), state.userById(1).follows);
        assertFalse(texts(main).contains("张大千"));
        child(main, R.id.mine_under_auction_recycle, 0).findViewById(R.id.quxiao).performClick();
        // count gives a condition that holds once the list has 0 rows.
        await("the empty list", count(main, R.id.mine_under_auction_recycle, 0));
        state.userById(1).follows.add(1001);   // 在拍品页关注了一件，回到关注页
        // pause then resume reloads the list, which picks up the follow added straight to the
        // state.
        c.pause().resume();
        awaitText(main, "LOT.1齐白石 墨虾图");
    }

    @Test
    public void authorisationsAreListedAPendingOneCancelledAndADepositRefunded() throws Exception {
        // Adds an approved auth with a 5,000 deposit on 101 and a pending one on 102, with 5,000
        // frozen in the wallet. The refund later sets the deposit to 0 and the balance to 100,000
        // + 5,000 = 105,000.
        State.Auth approved = auth(101, 3, 5000), pending = auth(102, 1, 0);
        state.userById(1).wallet.frozen = 5000;
        logIn();
        Activity auths = open(Mine_Fragment_ShouQuan_Activity.class);
        awaitText(auths, "东京中央春季拍卖会\n东京中央拍卖");
        String shown = texts(auths);
        assertTrue(shown, shown.contains("待授权...\n取消申请\n") && shown.contains("荣宝春拍·中国书画专场\n北京荣宝拍卖")
                && shown.contains("审核通过\n查看详情\n") && shown.contains("纽约亚洲艺术周·现场直播\n纽约华艺拍卖"));
        child(auths, R.id.mine_fragment_shouquan_recycle, 0).findViewById(R.id.quxiaoshenqing).performClick();
        awaitToast("取消授权申请成功");
        assertFalse(state.auths.contains(pending));
        awaitGone(auths, "东京中央春季拍卖会");
        // With the pending row gone, the approved one is row 0, and the same button id now opens
        // its progress.
        child(auths, R.id.mine_fragment_shouquan_recycle, 0).findViewById(R.id.quxiaoshenqing).performClick();
        Activity progress = follow(auths);
        assertTrue(progress instanceof ProgressActivity);
        awaitText(progress, "授权通过");
        assertTrue(texts(progress).contains("荣宝春拍·中国书画专场\n"));
        refund(progress);
        awaitFinish(progress);
        assertEquals(0, approved.deposit, 0);
        assertEquals(105000, state.userById(1).wallet.balance, 0);
    }

    /** The seeded deposit on the live session 105 (as the lot and session screens open its progress). */
    @Test
    public void depositRefundIsRefusedWhileTheSessionIsLive() throws Exception {
        logIn();
        Activity live = open(ProgressActivity.class, "matchesId", "105");
        // While session 105 is live the refund is refused: the retry text shows, and neither the
        // deposit nor the balance moves.
        refund(live);
        awaitText(live, "重新申请退还保证金");
        assertEquals(5000, state.auth(1, 105).deposit, 0);
        assertEquals(100000, state.userById(1).wallet.balance, 0);
    }

    @Test
    public void inboxListsTheConversationsAndTheSystemMessages() throws Exception {
        logIn();
        Activity inbox = open(Mine_Fragment_ZhanNeiXin_Activity.class);
        awaitText(inbox, "纽约华艺拍卖");
        String shown = texts(inbox);
        // The 105 conversation must be listed before the 102 one. The end button switches to
        // system messages, and viewing them brings user 1's unread count to 0.
        assertTrue(shown, before(shown, "纽约亚洲艺术周·现场直播\n", "东京中央春季拍卖会\n"));
        click(inbox, R.id.auction_fragment_endbtn);
        awaitText(inbox, "授权通过：您已获得纽约亚洲艺术周·现场直播的参拍资格。");
        assertEquals(0, state.unread(1));
    }

    @Test
    public void aReplyShowsInTheConversationAndAnEmptyOneIsRefused() throws Exception {
        logIn();
        Activity inbox = open(Mine_Fragment_ZhanNeiXin_Activity.class);
        awaitText(inbox, "东京中央拍卖");
        child(inbox, R.id.station_recycle, 1).performClick();
        final Activity talk = follow(inbox);
        assertTrue(talk instanceof StationClassMessage);
        awaitText(talk, "请问粉彩花卉纹瓶可以提供底款的细节照片吗？");
        assertTrue(texts(talk).contains("东京中央拍卖\n东京中央春季拍卖会\n"));
        // talks is the list the server appends to, so its size before the send locates the new
        // message.
        List<Mine.Talk> talks = state.area(Mine.Talks.class, "mine").talks;
        int before = talks.size();
        click(talk, R.id.send);
        assertEquals("请输入您要发送的消息", toast());
        type(talk, R.id.edText, "能否代为查看包装？");
        click(talk, R.id.send);
        await("the reply in the conversation", new Callable<Boolean>() {
            public Boolean call() {
                return texts(talk.findViewById(R.id.station_recycle)).contains("能否代为查看包装？");
            }
        });
        assertEquals(before + 1, talks.size());
        assertEquals("能否代为查看包装？", talks.get(before).message);
        ((RecyclerView) talk.findViewById(R.id.station_recycle)).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        final View first = rowWith(talk, R.id.station_recycle, "您好，东京中央春季拍卖会的预展");
        // The translate button fills that row's english_tv; only the start of the text is checked.
        first.findViewById(R.id.fanyi_btn).performClick();
        await("the translation", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) first.findViewById(R.id.english_tv)).getText().toString().startsWith("Hello, the preview");
            }
        });
    }

    /** The camera's photo stands in for the device's. */
    @Test
    public void aPhotoTakenInTheConversationIsSent() throws Exception {
        logIn();
        // Camera permission is granted first so that the take-photo choice starts the camera
        // intent instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final Activity talk = open(StationClassMessage.class, "rid", 2, "matchesId", "102");
        awaitText(talk, "东京中央春季拍卖会");
        click(talk, R.id.takePhoto);
        popup().getContentView().findViewById(R.id.take_photo_rl).performClick();
        Intent camera = shadowOf(talk).getNextStartedActivity();
        // The result hands back a 4x4 bitmap under data, and the screen sends it from there.
        shadowOf(talk).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        final List<Mine.Talk> talks = state.area(Mine.Talks.class, "mine").talks;
        await("the photo in the conversation", new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView.Adapter shown = ((RecyclerView) talk.findViewById(R.id.station_recycle)).getAdapter();
                // The photo counts as sent once the conversation in the state reaches 5 entries
                // with isMessage 1 on the new one and the list shows 4 rows.
                return talks.size() == 5 && talks.get(4).isMessage == 1 && shown != null && shown.getItemCount() == 4;
            }
        });
    }

    /**
     * True only if first occurs and starts before then. If then is missing, its indexOf is -1 and
     * the check fails.
     */
    private static boolean before(String shown, String first, String then) {
        return shown.contains(first) && shown.indexOf(first) < shown.indexOf(then);
    }

    /**
     * Adds an authorisation for user 1 on match with a fresh id. The tests use status 3 for
     * approved and 1 for pending.
     */
    private State.Auth auth(int match, int status, double deposit) {
        State.Auth a = new State.Auth();
        a.id = state.newId();
        a.userId = 1;
        a.matchId = match;
        a.status = status;
        a.deposit = deposit;
        state.auths.add(a);
        return a;
    }

    /**
     * matchId is read from the lot, so the lot must already exist in the state. The tests pass
     * leave true for entrusted prices and false for placed bids; time is the state's clock.
     */
    private State.Bid bid(int lot, double price, boolean leave) {
        State.Bid b = new State.Bid();
        b.id = state.newId();
        b.userId = 1;
        b.lotId = lot;
        b.matchId = state.lot(lot).matchId;
        b.price = price;
        b.leave = leave;
        b.time = State.now();
        state.bids.add(b);
        return b;
    }

    /** Clicks 退还保证金 and confirms in the pop-up. */
    private static void refund(Activity progress) throws Exception {
        // Waits for the refund text so that the click lands after the progress has loaded, then
        // confirms through the pop-up's button.
        awaitText(progress, "退还保证金");
        click(progress, R.id.quxiaoshenqing);
        popup().getContentView().findViewById(R.id.mine_fragment_pop_finishcallkefu).performClick();
    }
}
