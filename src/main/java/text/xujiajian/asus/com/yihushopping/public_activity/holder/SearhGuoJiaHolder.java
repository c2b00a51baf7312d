/*
 * Wraps a row view with no cached child views, and only the base constructor runs.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SearhGuoJiaHolder extends RecyclerView.ViewHolder {
    public SearhGuoJiaHolder(View itemView) {
        super(itemView);
    }
}
