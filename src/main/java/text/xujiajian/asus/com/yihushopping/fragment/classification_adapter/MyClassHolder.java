/*
 * Holds the image and title views of one MyClassAdapter row, finding them once when the holder is
 * built so that binding needs no lookups.
 */
package text.xujiajian.asus.com.yihushopping.fragment.classification_adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

class MyClassHolder extends RecyclerView.ViewHolder{
    public ImageView fenlei_tupian;
    public TextView fenlei_title;

    public MyClassHolder(View itemView) {
        super(itemView);
        fenlei_tupian = (ImageView) itemView.findViewById(R.id.fenlei_tupian);
        fenlei_title = (TextView) itemView.findViewById(R.id.fenlei_title);
    }
}
