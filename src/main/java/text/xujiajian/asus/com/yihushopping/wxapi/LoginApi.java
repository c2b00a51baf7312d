/*
 * Fetches a user profile through ShareSDK for third-party login and delivers it to the app on the
 * main thread. setPlatform and setOnLoginListener come before login, which finds the platform by
 * name, installs a result listener and requests the profile. On completion the profile values go
 * into static fields. A post to the main-looper handler then lets the listener accept the login
 * and receive a UserInfo carrying the avatar URL. Errors and cancels only post a toast.
 */
package text.xujiajian.asus.com.yihushopping.wxapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 通过 ShareSDK 的第三方登录（微信）：取用户资料，记下 openid、头像、昵称，再回调 OnLoginListener
 */
public class LoginApi {
    /**
     * Static, so they hold the last profile fetched by any instance and stay readable after it is
     * gone.
     */
    public static String openid;
    public static String headimgurl;
    public static String nickname;
    private String platform;
    private OnLoginListener loginListener;
    //平台的回调不一定在主线程
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void login(final Context context) {
        Platform plat = ShareSDK.getPlatform(platform);
        // An unknown platform name ends the login silently, with no callback or toast.
        if (plat == null) {
            return;
        }
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, final HashMap<String, Object> res) {
                if (action != Platform.ACTION_USER_INFOR) {
                    return;
                }
                // A missing key becomes the text "null", since String.valueOf turns a null object
                // into that string.
                openid = String.valueOf(res.get("openid"));
                headimgurl = String.valueOf(res.get("headimgurl"));
                nickname = String.valueOf(res.get("nickname"));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // onRegister runs only when a listener is set and onLogin returns true.
                        if (loginListener != null && loginListener.onLogin(platform, res)) {
                            UserInfo info = new UserInfo();
                            info.setUserIcon(headimgurl);
                            loginListener.onRegister(info);
                        }
                    }
                });
            }

            @Override
            public void onError(Platform plat, int action, Throwable t) {
                show(context, "授权登录失败");
            }

            @Override
            public void onCancel(Platform plat, int action) {
                show(context, "授权登录已取消");
            }
        });
        plat.showUser(null);
    }

    private void show(final Context context, final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
