/*
 * Single-method callback: one notification with no arguments and no result.
 */
package text.xujiajian.asus.com.yihushopping.stomp.listener;

/**
 * 主动断开连接后的回调
 */
public interface DisconnectListener {
    void onDisconnect();
}
