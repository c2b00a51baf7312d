// Stand-in for the Umeng push SDK (com.umeng.message, not served here): no statistics service, tracking does nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack instance = new UTrack();

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    public static UTrack getInstance(Context context) {
        return instance;
    }

    public void trackMsgClick(UMessage msg) {
    }

    public void trackMsgDismissed(UMessage msg) {
    }
}
