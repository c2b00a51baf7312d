package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import standin.StandInServer;
import standin.State;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens under Robolectric against the stand-in server, reset to its seed before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class RunsApp {
    protected StandInServer server;
    protected State state;

    @Before
    public void resetServer() {
        server = StandInServer.get();
        server.reset();
        state = server.state();
    }

    /** Ends the requests that the test's screens left, so that none is answered into the next test. */
    @After
    public void endRequests() throws Exception {
        Field client = BaseDate.class.getDeclaredField("client");
        client.setAccessible(true);
        final Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
        requests.cancelAll();
        await("the app's requests to end", new Callable<Boolean>() {
            public Boolean call() {
                return requests.runningCallsCount() == 0;
            }
        });
    }

    /** Runs the main looper (and real time, for the server's answers) until the condition holds, 30 s at most. */
    protected static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Lets the app's pending requests come back and be shown. */
    protected static void settle() throws Exception {
        final long end = System.currentTimeMillis() + 1500;
        await("time", new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    /** Opens a screen as the app does, with string extras given as name, value pairs. */
    protected static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], String.valueOf(extras[i + 1]));
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the given one started last. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen opened from " + from.getClass().getSimpleName(), next != null);
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the screen's visible views, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    protected static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** Logs the seed user in through the log-in screen. */
    protected static void logIn() throws Exception {
        final LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_name, "zhangsan");
        type(login, R.id.user_psd, "123456");
        click(login, R.id.login_btn);
        await("log-in", new Callable<Boolean>() {
            public Boolean call() {
                return SharedPreferencesUtils.getBoolean(login, "login", false);
            }
        });
    }
}
