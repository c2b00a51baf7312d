// Stand-in for the UnionPay payment plugin (com.unionpay, not served here): nothing is ever paid. startPay answers,
// as the plugin's result screen would, with the activity's onActivityResult carrying pay_result = "cancel".
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;

    public static void startPay(final Activity activity, String spId, String sysProvider, String tn, String mode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, REQUEST_CODE, Activity.RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
