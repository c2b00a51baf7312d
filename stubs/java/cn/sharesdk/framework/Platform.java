// Stand-in for MobTech ShareSDK (cn.sharesdk, not served here): a platform that signs nobody in.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** 取用户资料（即登录）：没有登录服务，总以 onError 结束 */
    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new UnsupportedOperationException("no sign-in service"));
        }
    }
}
