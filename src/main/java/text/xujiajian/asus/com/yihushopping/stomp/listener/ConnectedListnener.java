package text.xujiajian.asus.com.yihushopping.stomp.listener;

import text.xujiajian.asus.com.yihushopping.stomp.Frame;

/**
 * 连接的回调，都在socket线程上调用（更新界面请自己发到主线程）
 */
public interface ConnectedListnener {
    /** 收到服务器的 CONNECTED 帧 */
    void onConnected(Frame frame);

    /** 服务器关闭了连接 */
    void onClose(int code, String reason, boolean remote);

    /** 连接失败、断线或服务器发来 ERROR 帧 */
    void onError(Exception ex);
}
