// Stand-in for hongyangAndroid's AutoLayout (com.zhy.autolayout, not served here): no design-size scaling, views keep their sizes.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void auto(View view) {
    }
}
