/*
 * Checks log-in: logIn stores the first seeded user's apiKey under api_key, while a blank name or
 * a wrong password is refused with a toast and leaves the stored login flag false.
 */
package text.xujiajian.asus.com.yihushopping;

import org.junit.Test;

import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginJobTest extends RunsApp {

    @Test
    public void rightPasswordLogsInWithTheServersKeys() throws Exception {
        logIn();
        assertEquals(state.users.get(0).apiKey, SharedPreferencesUtils.getString(org.robolectric.RuntimeEnvironment.getApplication(), "api_key", null));
    }

    @Test
    public void wrongPasswordShowsTheMessageAndEmptyFieldsAreRefused() throws Exception {
        final LoginActivity login = open(LoginActivity.class);
        // With both fields blank, the user name is checked first.
        click(login, R.id.login_btn);
        assertEquals("请输入用户名", toast());
        type(login, R.id.login_name, "zhangsan");
        type(login, R.id.user_psd, "wrong");
        click(login, R.id.login_btn);
        awaitToast("用户名或密码输入有误，请重新输入");
        assertFalse(SharedPreferencesUtils.getBoolean(login, "login", false));
    }
}
