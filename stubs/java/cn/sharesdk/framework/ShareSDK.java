// Stand-in for MobTech ShareSDK (cn.sharesdk, not served here): there is no share or sign-in service;
// its only platform is Wechat, whose sign-in always ends in onError.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return Wechat.NAME.equals(name) ? new Wechat() : null;
    }
}
