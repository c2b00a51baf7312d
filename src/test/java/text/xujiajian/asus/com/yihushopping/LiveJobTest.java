package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.State;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_zhibo_moudle.Auction_ZhiBo;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.stomp.Frame;
import text.xujiajian.asus.com.yihushopping.stomp.HttpHeaders;
import text.xujiajian.asus.com.yihushopping.stomp.StompClient;
import text.xujiajian.asus.com.yihushopping.stomp.listener.ConnectedListnener;
import text.xujiajian.asus.com.yihushopping.stomp.listener.SubscribeListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live auction room of session 105 (lot 1009 is on the block) over the STOMP socket. */
public class LiveJobTest extends RunsApp {

    @Test
    public void theLiveRoomShowsTheLotAndABidRaisesThePriceForEveryone() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        State.Lot lot = state.lot(1009);
        lot.price = 22000; // 场内已有人出价
        final List<String> seen = watch("/auction-operate/105");
        System.out.println("T0 "+System.currentTimeMillis()%100000); logIn(); System.out.println("T1 "+System.currentTimeMillis()%100000);
        final Home_Fragment_Auction_PaiPin_Xiangqing_Activity lotScreen = open(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class, "productId", "1009");
        await("the lot", new Callable<Boolean>() {
            public Boolean call() {
                return texts(lotScreen).contains("正在直播");
            }
        });
        click(lotScreen, R.id.daojishi_tv);
        Intent next = shadowOf(lotScreen).getNextStartedActivity();
        ActivityController<Auction_ZhiBo> room = Robolectric.buildActivity(Auction_ZhiBo.class, next).setup();
        final Auction_ZhiBo live = room.get();
        await("the live lot", new Callable<Boolean>() {
            public Boolean call() {System.out.println("NOW>> "+System.currentTimeMillis()%100000+" "+texts(live).replace("\n","|"));
                return texts(live).matches("(?s).*立即出价 ?USD ?23,000.*");
            }
        });
        String shown = texts(live);
        assertTrue(shown, shown.contains("纽约亚洲艺术周·现场直播\n") && shown.contains("当前拍品： LOT 2\n") && shown.contains("USD 50,000\n"));
        page(live, 1009).findViewById(R.id.Your_statues).performClick();
        await("the new price", new Callable<Boolean>() {
            public Boolean call() {
                String t = texts(page(live, 1009));
                return t.contains("当前您为最高出价") && t.contains("USD 23,000");
            }
        });
        assertEquals(23000, lot.price, 0);
        assertEquals(1, lot.winnerId);
        await("the other viewer's push", new Callable<Boolean>() {
            public Boolean call() {
                return !seen.isEmpty() && seen.get(seen.size() - 1).contains("\"nowPrice\":23000");
            }
        });
        settle(); android.support.v7.widget.RecyclerView rv=(android.support.v7.widget.RecyclerView) live.findViewById(R.id.leibiao_Recycle); System.out.println("LIVE>>\n" + texts(live) + "<<\n" + rv.getChildCount()+" "+rv.getAdapter().getItemCount()+" "+rv.getHeight()+" "+live.findViewById(R.id.zhibo_vp).getHeight()+" decor "+live.getWindow().getDecorView().getHeight()+" "+live.getWindow().getDecorView().isLayoutRequested()+" root "+((ViewGroup)live.findViewById(android.R.id.content)).getChildAt(0).getHeight());
        room.pause().stop().destroy();
    }

    /** The page of the live room's pager that shows the given lot. */
    private static View page(Activity live, int lotId) {
        ViewGroup pager = (ViewGroup) live.findViewById(R.id.zhibo_vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(lotId).equals(pager.getChildAt(i).getTag())) return pager.getChildAt(i);
        }
        throw new AssertionError("no page for lot " + lotId);
    }

    /** A second viewer, not logged in, on its own socket: the bodies that reach it. */
    private static List<String> watch(final String destination) throws Exception {
        final List<String> bodies = new CopyOnWriteArrayList<>();
        final StompClient client;
        HttpHeaders headers = new HttpHeaders();
        headers.addHeader("Artfoxlive-Authorization", "nologin");
        client = StompClient.clientOverWebsocket(Contants.Ws, headers);
        final boolean[] up = new boolean[1];
        client.connect(new ConnectedListnener() {
            public void onConnected(Frame frame) {
                client.subscribe(destination, new SubscribeListener() {
                    public void onReceived(Frame frame) {
                        bodies.add(frame.getBody());
                    }
                });
                up[0] = true;
            }

            public void onClose(int code, String reason, boolean remote) {
            }

            public void onError(Exception ex) {
            }
        });
        await("the second viewer", new Callable<Boolean>() {
            public Boolean call() {
                return up[0];
            }
        });
        return bodies;
    }
}
