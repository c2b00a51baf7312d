/*
 * Answers two connectivity questions by asking the system ConnectivityManager afresh on each call,
 * with nothing cached between calls.
 */
package text.xujiajian.asus.com.yihushopping.moudle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接信息
 */
public class HttpMessage {

    //是否有网络连接
    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // turns that into false.
        NetworkInfo info = manager(context).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    //WiFi 是否连接
    public static boolean isWifiConnected(Context context) {
        // Looks only at the Wi-Fi network type, so it can return false while another kind of
        // network is connected.
        NetworkInfo info = manager(context).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    private static ConnectivityManager manager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
