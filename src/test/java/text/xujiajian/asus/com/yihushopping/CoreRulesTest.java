/*
 * Checks helpers directly, without screens. BaseDate's network call is tested against a local
 * MockWebServer, and the formatting of amounts and times is tested through MatchUtils and
 * DateUtils. The BaseDate test gets its results through an anonymous subclass whose two callbacks
 * append to one list, so the list's order is the order of the answers.
 */
package text.xujiajian.asus.com.yihushopping;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

import static org.junit.Assert.assertEquals;

/** The rules that every screen rests on: how BaseDate loads, how amounts and times are shown. */
public class CoreRulesTest extends RunsApp {

    @Test
    public void baseDatePostsTheFormAndHandsBackTheBodyOrTheError() throws Exception {
        MockWebServer web = new MockWebServer();
        // Two answers are queued and served in request order. The first call gets a JSON body, and
        // the second gets a 500 that must turn into an error state.
        web.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        web.enqueue(new MockResponse().setResponseCode(500));
        web.start();
        final List<Object> results = new ArrayList<>();
        Map<String, String> form = new HashMap<>();
        form.put("username", "张三");
        // Each pass waits for its own answer before starting the next. So results.get(0) is the
        // first call's body and get(1) is the second call's error.
        for (int i = 0; i < 2; i++) {
            new BaseDate() {
                protected void setResultError(ShowingPage.StateType state) {
                    results.add(state);
                }

                public void setResultData(String data) {
                    results.add(data);
                }
            }.getDate(false, false, web.url("/v1_1").toString(), web.url("/v1_1/users/login").toString(), 0, BaseDate.NOTIME, 100, form);
            // The count is copied into a final local because the anonymous Callable can only
            // capture final locals.
            final int n = i + 1;
            await("answer " + n, new Callable<Boolean>() {
                public Boolean call() {
                    return results.size() == n;
                }
            });
        }
        // Requests are taken in the order they arrived. The first one shows that the call is a
        // POST to the fourth argument's URL.
        assertEquals("POST /v1_1/users/login", web.takeRequest().getRequestLine().replace(" HTTP/1.1", ""));
        assertEquals("{\"errno\":0}", results.get(0));
        assertEquals(ShowingPage.StateType.STATE_LOAD_ERROR, results.get(1));
        // The second request's body is the form, URL-encoded as UTF-8, so the call that ended in
        // an error still sent the same form.
        assertEquals("username=%E5%BC%A0%E4%B8%89", web.takeRequest().getBody().readUtf8());
        web.shutdown();
    }

    @Test
    public void amountsGetThousandsSeparatorsAndTimesShowInBeijingTime() {
        // Trailing zeros after the point are dropped, and the point goes too when nothing else
        // follows it: "1234567.50" gives 1,234,567.5 and "3000.0" gives 3,000.
        assertEquals("1,234,567.5", MatchUtils.comdify("1234567.50"));
        assertEquals("3,000", MatchUtils.comdify("3000.0"));
        assertEquals("15", MatchUtils.doubleTrans1(15.0));
        // The time is read as seconds, not milliseconds, and shown at UTC+8. A time of 0 gives an
        // empty string instead of a formatted epoch.
        assertEquals("2017-08-14 13:49", DateUtils.formatData("yyyy-MM-dd HH:mm", 1502689740L));
        assertEquals("", DateUtils.formatData("yyyy-MM-dd HH:mm", 0));
        // The argument is a count of seconds split into days, hours and minutes: 199980 = 2 ×
        // 86400 + 7 × 3600 + 33 × 60, which gives 02天07时33分.
        assertEquals("02天07时33分", DateUtils.times("199980"));
    }
}
