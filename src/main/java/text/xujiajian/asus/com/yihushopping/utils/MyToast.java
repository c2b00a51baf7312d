/*
 * Shows a short toast centred on the screen instead of at the default bottom position.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 屏幕中间的提示
 */
public class MyToast {

    public static void MyToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
