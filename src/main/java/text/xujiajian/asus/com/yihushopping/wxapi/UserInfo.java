/*
 * Carries the avatar URL that LoginApi hands to the listener's onRegister.
 */
package text.xujiajian.asus.com.yihushopping.wxapi;

/**
 * 第三方平台的用户资料
 */
public class UserInfo {
    private String userIcon;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
