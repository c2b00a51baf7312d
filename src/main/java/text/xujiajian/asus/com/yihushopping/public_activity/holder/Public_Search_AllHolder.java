/*
 * Wraps a row view, and the constructor passes it to the base class without looking up any child
 * views.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

public class Public_Search_AllHolder extends RecyclerView.ViewHolder {
    public Button public_search__getall_btn;
    public Public_Search_AllHolder(View itemView) {
        super(itemView);

    }
}
