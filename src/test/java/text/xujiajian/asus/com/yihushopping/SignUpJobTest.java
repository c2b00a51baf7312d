/*
 * Walks the log-in package's flows through their screens: phone sign-up (picture code, phone, SMS
 * code, then name and password), e-mail sign-up, password reset by SMS and by e-mail, the WeChat
 * button, and the guide pager. Codes are never read off the UI: every picture code comes from
 * state.imgCode and every SMS code from state.mobileCodes, so each step types what the server
 * expects. Success and refusal are judged by toasts, by which activity starts next, and by the
 * users, codes and mail recorded in state. typePictureCode, requestSmsCode and logsIn bundle the
 * steps that several tests repeat.
 */
package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.login.ForgetEmail;
import text.xujiajian.asus.com.yihushopping.login.ForgetPassWord;
import text.xujiajian.asus.com.yihushopping.login.GetYanZheng;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.login.LoginPhone;
import text.xujiajian.asus.com.yihushopping.login.RegisterActivity;
import text.xujiajian.asus.com.yihushopping.login.WelcomeActivity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.FirstPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up by phone, forgotten password by phone and e-mail, the WeChat button, the guide pages. */
public class SignUpJobTest extends RunsApp {

    /**
     * PHONE must start unregistered and SEED_PHONE registered: the refusal test expects "手机号已存在"
     * for SEED_PHONE, and the reset test sends it a code and changes zhangsan's password, so
     * SEED_PHONE is zhangsan's.
     */
    static final String PHONE = "13900001111", SEED_PHONE = "13800138000";

    /**
     * Each tap through next returns the screen it started: LoginPhone, then GetYanZheng, then
     * RegisterActivity. Registering finishes that screen, stores PHONE on user lisi, and lets lisi
     * log in.
     */
    @Test
    public void newPhoneSignsUpAndThenLogsIn() throws Exception {
        Activity phone = next(open(LoginActivity.class), R.id.logint_register);
        assertTrue(phone instanceof LoginPhone);
        typePictureCode(phone, R.id.picture_iv, R.id.picture_ed);
        type(phone, R.id.shoujihao_et, PHONE);
        Activity code = next(phone, R.id.phone_next);
        assertTrue(code instanceof GetYanZheng);
        // The code is read from state.mobileCodes, which holds it once the phone step has asked
        // for it.
        type(code, R.id.yanzheng_et, state.mobileCodes.get(PHONE));
        Activity register = next(code, R.id.login_yanzheng_next_btn);
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.userName_ed, "lisi");
        type(register, R.id.password_ed, "654321");
        click(register, R.id.userName_btn);
        awaitToast("手机注册成功");
        assertTrue(register.isFinishing());
        assertEquals(PHONE, state.userByName("lisi").mobile);
        assertTrue(logsIn("lisi", "654321"));
    }

    /**
     * The refusals come in the order the screen checks them. An empty phone is refused at once and
     * read with toast(); a malformed phone, a phone already registered and a wrong picture code
     * need awaitToast. The wrong picture code sends no SMS, so mobileCodes has no entry for PHONE.
     * A wrong SMS code starts no screen, and PHONE never enters checkedMobiles.
     */
    @Test
    public void signUpRefusesEmptyFieldsBadInputKnownPhonesAndWrongCodes() throws Exception {
        LoginPhone phone = open(LoginPhone.class);
        click(phone, R.id.phone_next);
        assertEquals("请输入手机号", toast());
        typePictureCode(phone, R.id.picture_iv, R.id.picture_ed);
        type(phone, R.id.shoujihao_et, "12345");
        click(phone, R.id.phone_next);
        awaitToast("请检查您录入的手机号或邮箱地址");
        type(phone, R.id.shoujihao_et, SEED_PHONE);
        click(phone, R.id.phone_next);
        awaitToast("手机号已存在");
        type(phone, R.id.shoujihao_et, PHONE);
        // "0000" must differ from state.imgCode for this step to be a wrong code.
        type(phone, R.id.picture_ed, "0000");
        click(phone, R.id.phone_next);
        awaitToast("发送失败");
        assertNull(state.mobileCodes.get(PHONE));
        type(phone, R.id.picture_ed, state.imgCode);
        Activity code = next(phone, R.id.phone_next);
        // The "x" prefix makes the code wrong whatever its value.
        type(code, R.id.yanzheng_et, "x" + state.mobileCodes.get(PHONE));
        click(code, R.id.login_yanzheng_next_btn);
        awaitToast("验证失败");
        assertNull(shadowOf(code).getNextStartedActivity());
        assertFalse(state.checkedMobiles.contains(PHONE));
    }

    /**
     * An e-mail address in the phone field skips the SMS step, and phone_next goes straight to
     * RegisterActivity. A taken address is refused at the first step and a taken name at the
     * register step; the new account stores the typed address.
     */
    @Test
    public void anEmailSignsUpWithoutSmsCodeButNotWithATakenAddressOrName() throws Exception {
        LoginPhone phone = open(LoginPhone.class);
        typePictureCode(phone, R.id.picture_iv, R.id.picture_ed);
        type(phone, R.id.shoujihao_et, "zhangsan@example.com");
        click(phone, R.id.phone_next);
        awaitToast("邮箱已被注册");
        type(phone, R.id.shoujihao_et, "wangwu@example.com");
        Activity register = next(phone, R.id.phone_next);
        type(register, R.id.userName_ed, "zhangsan");
        type(register, R.id.password_ed, "654321");
        click(register, R.id.userName_btn);
        awaitToast("已被使用不可以使用");
        type(register, R.id.userName_ed, "wangwu");
        click(register, R.id.userName_btn);
        awaitToast("邮箱注册成功");
        assertEquals("wangwu@example.com", state.userByName("wangwu").email);
    }

    /**
     * Resets zhangsan's password through an SMS code; afterwards the old 123456 is refused and
     * abc999 is accepted.
     */
    @Test
    public void forgottenPasswordByPhoneSetsTheNewOne() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        Activity forget = next(login, R.id.forget_btn);
        assertTrue(forget instanceof ForgetPassWord);
        requestSmsCode(forget, SEED_PHONE);
        type(forget, R.id.forget_yanzhengma_ed, state.mobileCodes.get(SEED_PHONE));
        type(forget, R.id.forget_password_ed, "abc999");
        type(forget, R.id.forget_againpassword_ed, "abc999");
        click(forget, R.id.forget_updata_btn);
        // The expected toast ends with a space, and the match is exact.
        awaitToast("修改成功 ");
        assertTrue(forget.isFinishing());
        assertFalse(logsIn("zhangsan", "123456"));
        assertTrue(logsIn("zhangsan", "abc999"));
    }

    /**
     * Asking for an SMS code without a picture code is refused at once, and an unknown phone is
     * refused after the request. A second screen then gets a real code for SEED_PHONE, and both a
     * wrong code and mismatched passwords are refused; the stored password is still 123456 at the
     * end.
     */
    @Test
    public void forgottenPasswordRefusesWrongInput() throws Exception {
        ForgetPassWord forget = open(ForgetPassWord.class);
        type(forget, R.id.forget_phoneNumber_ed, SEED_PHONE);
        click(forget, R.id.forget_huoquyanzhengma_btn);
        assertEquals("请输入图片验证码", toast());
        typePictureCode(forget, R.id.forget_picture_huoquyanzhengma_btn, R.id.forget_picture_yanzhengma_ed);
        type(forget, R.id.forget_phoneNumber_ed, PHONE);
        click(forget, R.id.forget_huoquyanzhengma_btn);
        awaitToast("手机号不存在，重新输入");

        ForgetPassWord again = open(ForgetPassWord.class);
        requestSmsCode(again, SEED_PHONE);
        type(again, R.id.forget_yanzhengma_ed, "x" + state.mobileCodes.get(SEED_PHONE));
        click(again, R.id.forget_updata_btn);
        awaitToast("验证失败,验证码错误");
        type(again, R.id.forget_yanzhengma_ed, state.mobileCodes.get(SEED_PHONE));
        type(again, R.id.forget_password_ed, "abc999");
        type(again, R.id.forget_againpassword_ed, "abc998");
        click(again, R.id.forget_updata_btn);
        awaitToast("密码输入不一致重新输入");
        assertEquals("123456", state.userByName("zhangsan").password);
    }

    /**
     * An empty address is refused at once, and an unknown address after the request. A known
     * address adds exactly one entry to state.emailsSent, which shows the unknown address sent
     * nothing.
     */
    @Test
    public void forgottenPasswordByEmailSendsTheMailToKnownAddressesOnly() throws Exception {
        Activity email = next(open(ForgetPassWord.class), R.id.forget_email_btn);
        assertTrue(email instanceof ForgetEmail);
        click(email, R.id.reset_btn);
        assertEquals("您输入的邮箱有误", toast());
        type(email, R.id.forget_email_ed, "nobody@example.com");
        click(email, R.id.reset_btn);
        awaitToast("邮箱未注册");
        type(email, R.id.forget_email_ed, "zhangsan@example.com");
        click(email, R.id.reset_btn);
        await("the mail", new Callable<Boolean>() {
            public Boolean call() {
                return state.emailsSent.contains("zhangsan@example.com");
            }
        });
        assertEquals(1, state.emailsSent.size());
    }

    /**
     * The WeChat button ends in a failure toast; the screen stays open, starts nothing, and the
     * first user gets no apiKey. A normal log-in on the same screen still succeeds afterwards.
     */
    @Test
    public void weChatSignsNobodyInAndTheScreenStaysUsable() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_wx);
        awaitToast("授权登录失败");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(state.users.get(0).apiKey);
        type(login, R.id.login_name, "zhangsan");
        type(login, R.id.user_psd, "123456");
        click(login, R.id.login_btn);
        awaitLogin(login);
    }

    /**
     * time_tv on the welcome screen leads to FirstPage, a four-page pager whose lin button, tapped
     * after moving to the last page, opens MainActivity and finishes the guide. On a fresh guide,
     * gologin starts both LoginActivity and MainActivity and finishes the guide.
     */
    @Test
    public void guidePagesLeadToMainAndLogin() throws Exception {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        click(welcome, R.id.time_tv);
        FirstPage guide = (FirstPage) follow(welcome);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.startvp);
        assertEquals(4, pages.getAdapter().getCount());
        pages.setCurrentItem(3);
        // Idling the main looper runs the pending page change before lin is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pages.findViewById(R.id.lin).performClick();
        assertOpened(guide, MainActivity.class);
        assertTrue(guide.isFinishing());

        FirstPage again = open(FirstPage.class);
        click(again, R.id.gologin);
        assertOpened(again, LoginActivity.class);
        assertOpened(again, MainActivity.class);
        assertTrue(again.isFinishing());
    }

    /** Types the picture code once the screen has drawn it (the user reads it off the picture). */
    private void typePictureCode(final Activity screen, final int picture, int id) throws Exception {
        // Polls until the picture ImageView holds a drawable. The two id parameters let the same
        // helper serve LoginPhone and ForgetPassWord, whose view ids differ.
        await("the picture code", new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) screen.findViewById(picture)).getDrawable() != null;
            }
        });
        type(screen, id, state.imgCode);
    }

    /**
     * Runs the whole path to an SMS code on the reset screen and returns only once
     * state.mobileCodes holds a code for that phone.
     */
    private void requestSmsCode(Activity forget, final String mobile) throws Exception {
        typePictureCode(forget, R.id.forget_picture_huoquyanzhengma_btn, R.id.forget_picture_yanzhengma_ed);
        type(forget, R.id.forget_phoneNumber_ed, mobile);
        click(forget, R.id.forget_huoquyanzhengma_btn);
        await("the SMS code", new Callable<Boolean>() {
            public Boolean call() {
                return state.mobileCodes.containsKey(mobile);
            }
        });
    }

    /** Logs in through the log-in screen; false when the screen shows the server's refusal. */
    private static boolean logsIn(String name, String password) throws Exception {
        final LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_name, name);
        type(login, R.id.user_psd, password);
        // Clearing toasts first keeps a refusal toast from an earlier attempt from ending the wait
        // below at once.
        ShadowToast.reset();
        click(login, R.id.login_btn);
        await("the log-in answer", new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends on either outcome: the login flag set, or the refusal toast shown.
                return SharedPreferencesUtils.getBoolean(login, "login", false) || "用户名或密码输入有误，请重新输入".equals(toast());
            }
        });
        // The flag alone decides the result, so a refusal returns false.
        return SharedPreferencesUtils.getBoolean(login, "login", false);
    }
}
