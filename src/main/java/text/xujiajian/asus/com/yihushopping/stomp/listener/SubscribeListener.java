/*
 * Single-method callback that receives each incoming Frame and returns nothing.
 */
package text.xujiajian.asus.com.yihushopping.stomp.listener;

import text.xujiajian.asus.com.yihushopping.stomp.Frame;

/**
 * 订阅收到 MESSAGE 帧的回调（socket线程）
 */
public interface SubscribeListener {
    void onReceived(Frame frame);
}
