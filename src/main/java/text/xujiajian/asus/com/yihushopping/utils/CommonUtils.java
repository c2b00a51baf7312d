/*
 * Helpers that use the global application context and main thread held by MyApplication.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import android.view.View;

import text.xujiajian.asus.com.yihushopping.app.MyApplication;

/**
 * 全局上下文上的常用操作
 */
public class CommonUtils {

    //加载布局
    public static View inflate(int layoutId) {
        // Inflates with no parent, so layout_* attributes on the root are not applied until the
        // view is added somewhere.
        return View.inflate(MyApplication.getConText(), layoutId, null);
    }

    //在主线程执行
    public static void runOnMainThread(Runnable runnable) {
        // Already on the main thread, so it runs at once. Otherwise it is queued to the main
        // Handler and runs later.
        if (Thread.currentThread() == MyApplication.getMainThread()) {
            runnable.run();
        } else {
            MyApplication.getHandler().post(runnable);
        }
    }
}
