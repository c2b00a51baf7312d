/*
 * Adapter for bid rows that inflates the same mine_chujia_recycle_adapter layout per holder and
 * always reports ten rows. Binding writes nothing into the holder, so every row shows the layout
 * as inflated.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.Mine_Chujia_Under_Auction_recycleHolder;

public class Mine_Chujia_Under_Auction_recycleAdapter extends RecyclerView.Adapter<Mine_Chujia_Under_Auction_recycleHolder> {

    private final Context context;

    public Mine_Chujia_Under_Auction_recycleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Mine_Chujia_Under_Auction_recycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.mine_chujia_recycle_adapter, null);
        Mine_Chujia_Under_Auction_recycleHolder holder = new Mine_Chujia_Under_Auction_recycleHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(Mine_Chujia_Under_Auction_recycleHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        // The count is fixed and unrelated to any data, so the list always shows exactly ten rows.
        return 10;
    }
}
