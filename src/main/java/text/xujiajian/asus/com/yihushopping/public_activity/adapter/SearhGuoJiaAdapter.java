/*
 * Adapter over the country list of a search result. It stores the context and list given to the
 * constructor, and the bind step leaves holders unchanged.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiPinBean;
import text.xujiajian.asus.com.yihushopping.public_activity.holder.SearhGuoJiaHolder;

public class SearhGuoJiaAdapter extends RecyclerView.Adapter<SearhGuoJiaHolder>{
     private final Context context;
    private final List<Search_PaiPinBean.DataBean.CountryListBean> list;

    public SearhGuoJiaAdapter(Context context, List<Search_PaiPinBean.DataBean.CountryListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SearhGuoJiaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(SearhGuoJiaHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count follows the given list, which is kept by reference, so later changes to it
        // alter the reported size.
        return list.size();
    }
}
