/*
 * Adapter for the ended-auction list that inflates mine_end_auction_recycleadapter for each holder
 * and always reports ten rows. Binding leaves each holder untouched, so every row shows the
 * inflated layout unchanged.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.Mine_End_Auction_RecycleHolder;

/**
 * 已结束拍卖
 */

public class Mine_End_Auction_Recycle extends RecyclerView.Adapter<Mine_End_Auction_RecycleHolder> {

    private final Context context;

    public Mine_End_Auction_Recycle(Context context) {
        this.context = context;
    }

    @Override
    public Mine_End_Auction_RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.mine_end_auction_recycleadapter, null);
        Mine_End_Auction_RecycleHolder holder = new Mine_End_Auction_RecycleHolder(inflate);
        return holder;

    }

    @Override
    public void onBindViewHolder(Mine_End_Auction_RecycleHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The fixed count of ten sets how many rows appear, whatever data the screen holds.
        return 10;
    }
}
