// Stand-in for the Umeng push SDK (com.umeng.message, not served here): there is no push service, so register()
// answers onFailure; the aliases set are kept here as the push service would keep them. The handlers handed in are kept: a message that reaches the agent
// (onMessage / onNotificationClick, called by whoever delivers it) reaches the app's handlers.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    /** 已设的别名：类型 → 别名 */
    public final Map<String, String> aliases = new HashMap<>();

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
        aliases.put(type, alias);
        callBack.onMessage(true, alias);
    }

    public void removeAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(aliases.remove(type, alias), alias);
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
