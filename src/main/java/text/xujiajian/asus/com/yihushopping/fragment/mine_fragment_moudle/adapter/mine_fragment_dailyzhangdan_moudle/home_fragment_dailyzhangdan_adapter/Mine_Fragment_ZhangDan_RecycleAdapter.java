/*
 * Gives a RecyclerView a fixed three rows of the mine_fragment_zhangdan_recycleitem layout, with
 * no data behind them.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_holder.Mine_Fragment_ZhangDan_RecycleHolder;

public class Mine_Fragment_ZhangDan_RecycleAdapter extends RecyclerView.Adapter<Mine_Fragment_ZhangDan_RecycleHolder> {

    private final Context context;

    /**
     * Only the context is kept, and it is used just to inflate each row.
     */
    public Mine_Fragment_ZhangDan_RecycleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Mine_Fragment_ZhangDan_RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.mine_fragment_zhangdan_recycleitem, null);
        Mine_Fragment_ZhangDan_RecycleHolder holder = new Mine_Fragment_ZhangDan_RecycleHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(Mine_Fragment_ZhangDan_RecycleHolder mine_fragment_zhangDan_recycleHolder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the list always shows three rows. To change the number of
        // rows, change this value.
        return 3;
    }
}
