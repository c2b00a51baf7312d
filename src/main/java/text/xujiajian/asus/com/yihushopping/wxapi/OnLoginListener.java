package text.xujiajian.asus.com.yihushopping.wxapi;

import java.util.HashMap;

/**
 * 第三方登录的回调（主线程）
 */
public interface OnLoginListener {
    /** 取到了平台的用户资料 res；返回 true 时接着调用 onRegister */
    boolean onLogin(String platform, HashMap<String, Object> res);

    /** 用取到的资料注册 */
    boolean onRegister(UserInfo info);
}
