/*
 * Shows a fixed set of thirty identical bill rows without holding any data, so binding only wires
 * each row's pay button. A tap on any row opens Mine_Fragment_ZhangDan_Gongingtopay with no
 * extras, so that screen gets nothing that identifies the tapped row.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.Mine_Fragment_ZhangDan_Gongingtopay;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.Mine_Fragment_Dailypatzhangdan_RecycleHolder;

public class Mine_Fragment_Dailypatzhangdan_RecycleAdapter extends RecyclerView.Adapter<Mine_Fragment_Dailypatzhangdan_RecycleHolder> {
    private final Context context;

    public Mine_Fragment_Dailypatzhangdan_RecycleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Mine_Fragment_Dailypatzhangdan_RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.mine_fragment_dailypatxzhangdan_recycle_item, null);
        Mine_Fragment_Dailypatzhangdan_RecycleHolder mine_fragment_dailypatzhangdan_recycleHolder = new Mine_Fragment_Dailypatzhangdan_RecycleHolder(inflate);

        return mine_fragment_dailypatzhangdan_recycleHolder;
    }

    @Override
    public void onBindViewHolder(Mine_Fragment_Dailypatzhangdan_RecycleHolder holder, int position) {
        //每日拍-订单详情
        holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row starts the same activity with an empty intent; the position argument
                // is not used here.
                Intent intent = new Intent(context, Mine_Fragment_ZhangDan_Gongingtopay.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A constant count, independent of any data source, so the list always shows thirty rows.
        return 30;
    }
}
