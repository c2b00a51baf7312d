// Stand-in for the Umeng push SDK (com.umeng.message, not served here): there is no push service, so register()
// answers onFailure and aliases are not set. The handlers handed in are kept: a message that reaches the agent
// (onMessage / onNotificationClick, called by whoever delivers it) reaches the app's handlers.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push service");
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, "no push service");
    }

    public void removeAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, "no push service");
    }

    /** 自定义消息到达 */
    public void onMessage(UMessage msg) {
        if (messageHandler != null) {
            messageHandler.dealWithCustomMessage(context, msg);
        }
    }

    /** 通知被点击 */
    public void onNotificationClick(UMessage msg) {
        if (clickHandler != null) {
            clickHandler.dealWithCustomAction(context, msg);
        }
    }
}
