// Stand-in for the Umeng push SDK (com.umeng.message, not served here): the app's hooks for arriving messages.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** null：用默认样式 */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    public Bitmap getLargeIcon(Context context, UMessage msg) {
        return BitmapFactory.decodeResource(context.getResources(), getSmallIconId(context, msg));
    }

    public int getSmallIconId(Context context, UMessage msg) {
        return context.getApplicationInfo().icon;
    }
}
