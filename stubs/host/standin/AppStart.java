// The host's part of the app's start (stand-in for a phone): Robolectric starts the manifest's application and its
// launcher against the stand-in server, runs the clock and the main looper, follows each screen the app opens (through the
// guide's gomain button on a first start), and prints what each one shows.
// Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
package standin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.login.WelcomeActivity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.FirstPage;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer.get();
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        for (int shown = 1; screen != null && shown <= Integer.getInteger("screens", 3); shown++) {
            if (screen instanceof FirstPage) screen.findViewById(R.id.gomain).performClick();
            Intent next = run(screen, 10000);
            show(screen);
            if (next == null) break;
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Runs the looper and real time until the screen opens another one, or for ms at most. */
    static Intent run(Activity screen, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    static void show(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
        for (String t : texts) System.out.println("   " + t);
    }

    static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
