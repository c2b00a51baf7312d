/*
 * Reports whether the device lacks a connected network by asking ConnectivityManager for the
 * active network.
 */
package text.xujiajian.asus.com.yihushopping.control;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态判断
 */
public class httpBoolean {

    /**
     * @return true：没有可用的网络
     */
    public static boolean checkNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns true both when there is no active network and when one exists but is not
        // connected; false means connected.
        return info == null || !info.isConnected();
    }
}
