/*
 * Shows centred toasts through one shared Toast, created on first use and then reused by changing
 * its text and duration. Every public overload funnels into the private showToastText. Resource
 * ids are resolved with the context taken from MyApplication when the class loads. Repeating the
 * text last set only re-shows after a time check.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import text.xujiajian.asus.com.yihushopping.app.MyApplication;

public class ToastUtil {

	/**
	 * Shared across calls, so a new message replaces the visible one instead of stacking.
	 */
	private static Toast toast = null;

	private static long oneTime = 0;

	private static long twoTime = 0;
	private static String oldmsg;
	private static Context context = MyApplication.getConText();

	public static void showToastText(String text) {
		showToastText(text, Toast.LENGTH_SHORT);
	}
	
	public static void showLongToastText(int resId) {
		showToastText(context.getString(resId), Toast.LENGTH_LONG);
	}
	public static void showLongToastText(String text) {
		showToastText(text, Toast.LENGTH_LONG);
	}
	public static void showToastText(int resId) {
		showToastText(context.getString(resId));
	}


	private static void showToastText(String text, int duration) {
		if (toast == null) {
			toast = Toast.makeText(context, text, duration);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			oneTime = System.currentTimeMillis();
		} else {
			twoTime = System.currentTimeMillis();
			// oldmsg is not set when the toast is first created, so the next call with that same
			// text takes the replace branch. oneTime is only set at creation, and duration here is
			// the LENGTH_SHORT or LENGTH_LONG constant.
			if (text.equals(oldmsg)) {
				if (twoTime - oneTime > duration) {
					toast.show();
				}
			} else {
				oldmsg = text;
				toast.setText(text);
				toast.setDuration(duration);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}

}
