/*
 * Gives every item the same four offsets, read from a map supplied by the caller each time offsets
 * are requested.
 */
package text.xujiajian.asus.com.yihushopping.public_activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * RecyclerView 条目间距：top/bottom/left/right_decoration
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private HashMap<String, Integer> mSpaceValueMap;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> mSpaceValueMap) {
        // The map is kept by reference, so later changes to it take effect at the next layout
        // pass.
        this.mSpaceValueMap = mSpaceValueMap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // All four keys must be present: a missing key yields null, and unboxing that null into an
        // int field throws.
        outRect.top = mSpaceValueMap.get("top_decoration");
        outRect.bottom = mSpaceValueMap.get("bottom_decoration");
        outRect.left = mSpaceValueMap.get("left_decoration");
        outRect.right = mSpaceValueMap.get("right_decoration");
    }
}
