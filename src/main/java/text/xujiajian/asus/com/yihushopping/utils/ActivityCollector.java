/*
 * Keeps a static list of activities so that one call can finish them all. addActivity first drops
 * entries that are already finishing, then adds the activity unless it is present.
 * finishAllActivity finishes the rest and empties the list.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 支付流程里打开的页面，支付完成后一起关闭
 */
public class ActivityCollector {

    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // The pruning goes through the iterator so that removing while looping cannot throw
        // ConcurrentModificationException.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
