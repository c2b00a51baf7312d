// 应用服务器的替身（stand-in for the app's server）：账户——登录、图片与短信验证码、注册、找回密码、个人资料的修改。
package standin;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import standin.State.User;

/**
 * 登录核对密码，并发给用户新的 apiKey、securityKey；应用此后在请求里带 api_key，由它认出用户。
 * 短信验证码由 /users/sendMobileCode 生成并记在 State.mobileCodes，核对过的手机记在 State.checkedMobiles，
 * 注册与重设密码只认核对过的手机。
 */
class Accounts extends Area {

    /** 须登录的路径 */
    private static final List<String> NEED_LOGIN = Arrays.asList("/bidder/accountDetail", "/bidder/appBidderMenu",
            "/bidder/modifyUserName", "/bidder/passwords", "/bidder/modifyPwd", "/bidder/modifyEmaiOver");

    private final Random random = new Random();

    Accounts(StandInServer srv) {
        super(srv);
    }

    @Override
    public String answer(String path, Map<String, String> f) {
        State s = st();
        switch (path) {
            case "/users/imgCode": {
                String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
                StringBuilder b = new StringBuilder();
                for (int k = 0; k < 4; k++) b.append(chars.charAt(random.nextInt(chars.length())));
                s.imgCode = b.toString();
                return ok(s.imgCode);
            }
            case "/users/regStyle": {
                String r = s(f, "regStr");
                return ok(r.matches("1\\d{10}") ? "1" : r.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "2" : "3");
            }
            case "/users/checkMobile": // 手机号已注册为 true
                return ok(s.userByName(s(f, "mobile")) != null && !s(f, "mobile").isEmpty());
            case "/users/checkEmail": // 邮箱可用（未注册）为 true
                return ok(!s(f, "email").isEmpty() && s.userByName(s(f, "email")) == null);
            case "/users/checkUserName": // 用户名可用为 true
                return ok(!s(f, "userName").isEmpty() && s.userByName(s(f, "userName")) == null);
            case "/users/sendMobileCode": {
                String mobile = s(f, "mobile");
                if (!mobile.matches("1\\d{10}")) return fail(1, "手机号有误");
                if (f.containsKey("pCode") && (s.imgCode == null || !s.imgCode.equalsIgnoreCase(s(f, "pCode"))))
                    return fail(2, "图片验证码错误");
                s.mobileCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
                return ok(true);
            }
            case "/users/checkMobileCode": {
                String mobile = s(f, "mobile");
                String code = f.containsKey("mobileCode") ? s(f, "mobileCode") : s(f, "mobilecode");
                boolean right = !code.isEmpty() && code.equals(s.mobileCodes.get(mobile));
                if (right && !s.checkedMobiles.contains(mobile)) s.checkedMobiles.add(mobile);
                return ok(right);
            }
            case "/users/bidderReg":
                return register(s, f);
            case "/users/login": {
                User u = s.userByName(s(f, "username"));
                if (u == null || !u.password.equals(f.get("password"))) return fail(999, "用户名或密码错误");
                u.apiKey = UUID.randomUUID().toString().replace("-", "");
                u.securityKey = UUID.randomUUID().toString().replace("-", "");
                return ok(m("user", m("id", u.id, "apiKey", u.apiKey, "securityKey", u.securityKey, "userName", u.userName)));
            }
            case "/users/appPage_auth": // 没有账户绑定过微信：应用据 "0" 转去绑定页
                return json(m("errno", 0, "errmsg", "0"));
            case "/users/resetPassword": {
                String mobile = s(f, "mobile");
                User u = s.userByName(mobile);
                if (u == null || !s.checkedMobiles.remove(mobile) || s(f, "password").isEmpty()) return fail(1, "请先核对验证码");
                u.password = s(f, "password");
                u.apiKey = null;
                return ok(true);
            }
            case "/users/sendEmailVerify": {
                boolean known = !s(f, "email").isEmpty() && s.userByName(s(f, "email")) != null;
                if (known) s.emailsSent.add(s(f, "email"));
                return ok(m("status", known ? 1001 : 1002));
            }
        }
        if (!NEED_LOGIN.contains(path)) return null;
        User u = user(f);
        if (u == null) return fail(NOT_LOGGED_IN, "未登录");
        switch (path) {
            case "/bidder/modifyUserName":
                if (s(f, "userName").isEmpty() || s.userByName(s(f, "userName")) != null) return fail(1, "名称已使用");
                u.userName = s(f, "userName");
                return ok(true);
            case "/bidder/passwords":
                return ok(u.password.equals(f.get("password")));
            case "/bidder/modifyPwd":
                if (s(f, "newPwd").isEmpty()) return fail(1, "密码不能为空");
                u.password = s(f, "newPwd");
                return ok(true);
            case "/bidder/modifyEmaiOver":
                if (!s(f, "email").contains("@") || s.userByName(s(f, "email")) != null) return fail(1, "邮箱不可以使用");
                u.email = s(f, "email");
                return ok(true);
            default: // accountDetail, appBidderMenu
                return ok(m("user", m("id", u.id, "userName", u.userName, "email", u.email == null ? "" : u.email,
                        "mobile", u.mobile == null ? "" : u.mobile, "realName", u.realName, "headImageUrl", u.headImage == null ? null : url(u.headImage))));
        }
    }

    private String register(State s, Map<String, String> f) {
        String name = s(f, "userName"), pwd = s(f, "password");
        boolean byPhone = "1".equals(s(f, "type"));
        String key = byPhone ? s(f, "mobile") : s(f, "email");
        if (name.isEmpty() || pwd.isEmpty() || key.isEmpty()) return fail(1, "请填写完整");
        if (s.userByName(name) != null || s.userByName(key) != null) return fail(2, "已被注册");
        if (byPhone && !s.checkedMobiles.remove(key)) return fail(3, "手机号未验证");
        if (!byPhone && !key.contains("@")) return fail(4, "邮箱有误");
        User u = new User();
        u.id = s.newId();
        u.userName = name;
        u.password = pwd;
        if (byPhone) u.mobile = key;
        else u.email = key;
        s.users.add(u);
        return ok(true);
    }
}
