/*
 * Walks the app from the welcome screen by dispatching real touch events, checking each control
 * before it is touched. touch(View) lets a sliding page settle, scrolls the view into sight,
 * asserts that it is shown, sized and wholly on the screen, then hit-tests its centre with reached
 * and requires the view to be the hit or an ancestor of it before sending a down and an up there.
 * opens pairs a touch with assertOpened. The walk covers the home entries and the categories tab,
 * logs in through the mine tab, and then visits the entries that need a logged-in user.
 */
package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.annotation.Config;

import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.Home_Fragment_HaiTao_First;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.Home_Fragment_Auction_List_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.Home_Fragment_Dailypat_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Setting_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Wallet_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Zhangdan_Activity;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.login.WelcomeActivity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.FirstPage;
import text.xujiajian.asus.com.yihushopping.public_activity.Search_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Walks from the start by touch on a 360 x 740 dp phone, in native graphics: each control touched shows, lies on the screen and is the one the touch reaches. */
@Config(qualifiers = "w360dp-h740dp")
public class WalkJobTest extends RunsApp {

    @Test
    public void eachWayInFromTheStartIsReachedByTouch() throws Exception {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        // Touching time_tv on the welcome screen moves on to the FirstPage guide, which offers
        // both login and the main screen.
        touch(welcome, R.id.time_tv);
        Activity guide = follow(welcome);
        assertTrue(guide instanceof FirstPage);
        opens(guide, R.id.gologin, LoginActivity.class);
        touch(guide, R.id.gomain);
        Activity main = next(guide);
        // The home tab counts as loaded once its gradient view has children.
        await("the home tab", () -> main.findViewById(R.id.home_fragment_gradientview) != null
                && ((ViewGroup) main.findViewById(R.id.home_fragment_gradientview)).getChildCount() > 0);
        opens(main, R.id.home_fragment_edit, Search_Activity.class);
        opens(main, R.id.home_fragment_global_auction, Home_Fragment_Auction_List_Activity.class);
        opens(main, R.id.home_fragment_dailypat, Home_Fragment_Dailypat_Activity.class);
        opens(main, R.id.yihuhaitao, Home_Fragment_HaiTao_First.class);
        opens(main, R.id.seeLookAll, Search_Activity.class);
        // While logged out, both imageView and the rb_circle tab lead to login.
        opens(main, R.id.imageView, LoginActivity.class);
        opens(main, R.id.rb_circle, LoginActivity.class);
        touch(main, R.id.rb_my);
        await("the categories", () -> main.findViewById(R.id.classification_fragment_recycle) != null
                && ((ViewGroup) main.findViewById(R.id.classification_fragment_recycle)).getChildCount() > 0);
        // The first category row must itself take the touch and open the search.
        touch(((ViewGroup) main.findViewById(R.id.classification_fragment_recycle)).getChildAt(0));
        assertOpened(main, Search_Activity.class);

        // While logged out, the mine tab opens login. After logging in, touching it again must
        // check the tab instead.
        touch(main, R.id.rb_mine);
        Activity login = next(main);
        type(login, R.id.login_name, "zhangsan");
        type(login, R.id.user_psd, "123456");
        touch(login, R.id.login_btn);
        awaitLogin(login);
        touch(main, R.id.rb_mine);
        assertEquals(R.id.rb_mine, ((RadioGroup) main.findViewById(R.id.rg_home_fragment)).getCheckedRadioButtonId());
        opens(main, R.id.wallet_rl, Mine_Fragment_Wallet_Activity.class);
        opens(main, R.id.mine_zhangdan_rl, Mine_Fragment_Zhangdan_Activity.class);
        opens(main, R.id.mine_fragment_setting, Mine_Fragment_Setting_Activity.class);
    }

    /** Touches the view with the id and asserts that the screen opens. */
    private static void opens(Activity from, int id, Class<?> screen) throws Exception {
        touch(from, id);
        assertOpened(from, screen);
    }

    /** Touches the view with the id once the screen holds it (a tab's page is made as the pager moves to it). */
    private static View touch(Activity screen, int id) throws Exception {
        // The wait is labelled with the view's resource name, so a timeout says which view never
        // appeared.
        await(screen.getResources().getResourceEntryName(id), () -> screen.findViewById(id) != null);
        return touch(screen.findViewById(id));
    }

    /** Brings the view into its scrolling parent's sight, checks that it shows and that a touch at its centre reaches it, and touches it. */
    private static View touch(View v) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Only the x position is tested here: the loop stops once the left edge lies within the
        // root's width, or after 20 rounds, and the full bounds check below still fails a view
        // that never arrived.
        for (int i = 0; i < 20 && (at[0] < 0 || at[0] >= root.getWidth()); i++) {   // a page that slides in comes to rest, frame by frame
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            idle();
            v.getLocationOnScreen(at);
        }
        // Passing true asks the scrolling ancestors to bring the whole view into sight without
        // animating; the call returns true only when something scrolled, so the location is read
        // again only then.
        if (v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true)) {
            idle();
            v.getLocationOnScreen(at);
        }
        // Views without an id are named by toString in failure messages.
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        assertTrue(name + " is " + v.getWidth() + " x " + v.getHeight() + " px", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue(name + " is off the screen at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight());
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View reached = reached(root, (int) x, (int) y);
        boolean ok = false;
        // Walks up from the hit view, so a clickable child inside v also counts; when nothing
        // clickable is hit, reached is null and ok stays false.
        for (View p = reached; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) ok |= p == v;
        assertTrue("a touch on " + name + " reaches " + reached, ok);
        long t = SystemClock.uptimeMillis();
        // Down and up go to the same centre point, with the up 50 ms after the down; idle then
        // runs the click handler and any screen it starts.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return v;
    }

    /** The topmost clickable view under the point, which a touch there goes to. */
    private static View reached(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Hidden or gone views take no touch, and neither do views whose screen bounds miss the
        // point; the right and bottom edges are exclusive.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        // Children are tried from last to first, since later children draw over earlier ones.
        if (v instanceof ViewGroup) for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
            View h = reached(((ViewGroup) v).getChildAt(i), x, y);
            if (h != null) return h;
        }
        // A view that is not clickable passes the touch on to its parent, which takes it only if
        // it is clickable itself.
        return v.isClickable() ? v : null;
    }
}
