/*
 * Holds the text and image views of one text_zhinan row, so ZhiNanAdapter can set them on each
 * bind without looking them up again.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

class ZhiNanHolder extends RecyclerView.ViewHolder {
    public TextView tv_zhinan;
    /**
     * Made visible only for the first row by ZhiNanAdapter.
     */
    public ImageView zhinan;

    public ZhiNanHolder(View itemView) {
        super(itemView);
        tv_zhinan = (TextView) itemView.findViewById(R.id.tv_zhinan);
        zhinan = (ImageView) itemView.findViewById(R.id.zhinan);

    }


}
