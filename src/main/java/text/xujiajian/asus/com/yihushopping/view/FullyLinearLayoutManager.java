/*
 * A LinearLayoutManager with auto-measure turned on, letting a RecyclerView size itself from its
 * items inside a scrolling parent.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 按全部条目测量高度的LinearLayoutManager（RecyclerView放在ScrollView里用）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        // With auto-measure, a wrap_content RecyclerView takes its size from its laid-out
        // children.
        setAutoMeasureEnabled(true);
    }
}
