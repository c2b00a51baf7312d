package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.Money;
import standin.StandInServer;
import standin.State;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.stomp.Frame;
import text.xujiajian.asus.com.yihushopping.stomp.HttpHeaders;
import text.xujiajian.asus.com.yihushopping.stomp.StompClient;
import text.xujiajian.asus.com.yihushopping.stomp.listener.ConnectedListnener;
import text.xujiajian.asus.com.yihushopping.stomp.listener.DisconnectListener;
import text.xujiajian.asus.com.yihushopping.stomp.listener.SubscribeListener;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens under Robolectric against the stand-in server, reset to its seed before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class RunsApp {
    protected StandInServer server;
    protected State state;
    private final List<StompClient> watchers = new ArrayList<>();

    @Before
    public void resetServer() {
        server = StandInServer.get();
        server.reset();
        state = server.state();
    }

    /** Ends the second subscribers' sockets and the requests that the test's screens left, so that none is answered into the next test. */
    @After
    public void endRequests() throws Exception {
        for (StompClient w : watchers) w.disconnect(new DisconnectListener() {
            public void onDisconnect() {
            }
        });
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
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_name, "zhangsan");
        type(login, R.id.user_psd, "123456");
        click(login, R.id.login_btn);
        awaitLogin(login);
    }

    /** Waits until the app keeps the user as logged in. */
    protected static void awaitLogin(final Activity screen) throws Exception {
        await("log-in", new Callable<Boolean>() {
            public Boolean call() {
                return SharedPreferencesUtils.getBoolean(screen, "login", false);
            }
        });
    }

    /** Runs the main looper's tasks of the next 100 ms. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The text of the view with the id, or null when there is none. */
    protected static String text(View view, int id) {
        TextView v = (TextView) view.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Waits until the view with the id shows exactly the text. */
    protected static void await(final View view, final int id, final String text) throws Exception {
        await(text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(text(view, id));
            }
        });
    }

    protected static void await(Activity screen, int id, String text) throws Exception {
        await(screen.getWindow().getDecorView(), id, text);
    }

    /** Waits until the screen shows the text somewhere. */
    protected static void awaitText(final Activity screen, final String text) throws Exception {
        await("'" + text + "' on " + screen.getClass().getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                return texts(screen).contains(text);
            }
        });
    }

    protected static void awaitGone(final Activity screen, final String text) throws Exception {
        await("'" + text + "' gone", new Callable<Boolean>() {
            public Boolean call() {
                return !texts(screen).contains(text);
            }
        });
    }

    protected static void awaitToast(final String text) throws Exception {
        await("toast " + text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    protected static void awaitFinish(final Activity screen) throws Exception {
        await(screen.getClass().getSimpleName() + " to finish", new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    /** Whether the list with the id has n items. */
    protected static Callable<Boolean> count(final Activity screen, final int id, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView list = (RecyclerView) screen.findViewById(id);
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == n;
            }
        };
    }

    /** The list's row at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static View row(Activity screen, int list, int position) {
        return row((RecyclerView) screen.findViewById(list), position);
    }

    /** The list's child view at the index, as laid out now. */
    protected static View child(Activity screen, int list, int index) {
        return ((ViewGroup) screen.findViewById(list)).getChildAt(index);
    }

    /** The list's child view that shows the text. */
    protected static View rowWith(Activity screen, int list, String text) {
        ViewGroup rows = (ViewGroup) screen.findViewById(list);
        for (int k = 0; k < rows.getChildCount(); k++) if (texts(rows.getChildAt(k)).contains(text)) return rows.getChildAt(k);
        throw new AssertionError("no row with " + text + " in\n" + texts(rows));
    }

    /** Scrolls the SpringView's list or page to its end and pulls it up, as a finger does to load the next page. */
    protected static void pullUp(SpringView spring) {
        View content = spring.getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(((RecyclerView) content).getAdapter().getItemCount() - 1);
            idle();
        } else {
            content.scrollTo(0, ((ViewGroup) content).getChildAt(0).getHeight());
        }
        drag(spring, 600, 100, 50, 50);
    }

    /** Scrolls the SpringView's list to its top and pulls it down, as a finger does to refresh it. */
    protected static void pullDown(SpringView spring) {
        ((RecyclerView) spring.getChildAt(0)).scrollToPosition(0);
        idle();
        drag(spring, 100, 600, 650, 650);
    }

    /** A finger down, two moves and up at the given heights. */
    private static void drag(SpringView spring, int... ys) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) spring.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 10, ys[i], 0));
    }

    /** The pop-up shown last. */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The url that the screen's WebView loaded. */
    protected static String loaded(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.web)).getLastLoadedUrl();
    }

    /** The page that the screen's WebView loads, fetched from the server. */
    protected static String page(Activity screen) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(loaded(screen)).build()).execute().body().string();
    }

    /** Asserts that the screen opened the given one last and gives its intent. */
    protected static Intent assertOpened(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing opened, wanted " + screen.getSimpleName(), next != null);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for the screen that the given one opens (after the server's answers) and opens it. */
    protected static Activity next(final Activity from) throws Exception {
        await("a screen opened from " + from.getClass().getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return follow(from);
    }

    /** Clicks the view and opens the screen that the app opens from it. */
    protected static Activity next(Activity from, View view) throws Exception {
        view.performClick();
        return next(from);
    }

    protected static Activity next(Activity from, int id) throws Exception {
        return next(from, from.findViewById(id));
    }

    /** The orders that the pay stand-ins received. */
    protected List<Money.Order> orders() {
        return state.area(Money.MoneyState.class, "money").orders;
    }

    protected void awaitOrder(final String channel) throws Exception {
        await("a " + channel + " order", new Callable<Boolean>() {
            public Boolean call() {
                for (Money.Order o : orders()) if (o.channel.equals(channel)) return true;
                return false;
            }
        });
    }

    /** A second subscriber, not logged in, on its own socket: the bodies that reach it. */
    protected List<String> watch(final String destination) throws Exception {
        final List<String> bodies = new CopyOnWriteArrayList<>();
        HttpHeaders headers = new HttpHeaders();
        headers.addHeader("Artfoxlive-Authorization", "nologin");
        final StompClient client = StompClient.clientOverWebsocket(Contants.Ws, headers);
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
        watchers.add(client);
        await("the second subscriber", new Callable<Boolean>() {
            public Boolean call() {
                return up[0];
            }
        });
        return bodies;
    }
}
