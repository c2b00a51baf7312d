/*
 * Holds only a nested click-callback interface and no adapter logic.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.adapter;

import android.view.View;

/**
 * 搜索下拉框条目的点击接口（Public_search_paimaihui_recycleAadapter 和搜索界面共用）
 */
public class Public_search_paipin_recycleAadapter {

    /**
     * Implementers receive the clicked view and its position for both a tap and a long press.
     */
    public interface OnItemClickLitener {
        //单击
        void onItemClick(View view, int position);

        //长按
        void onItemLongClick(View view, int position);
    }
}
