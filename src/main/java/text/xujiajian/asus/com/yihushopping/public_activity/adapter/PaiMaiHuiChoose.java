/*
 * Country filter chips with single selection, using the same row layout as the category chips.
 * Each item's data flag holds its selected state, and binding draws the chip from that flag. A tap
 * clears every other item, sets the tapped one from the button's checked state and records its id
 * in the static paimaihuiid.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiHuiBean;
import text.xujiajian.asus.com.yihushopping.public_activity.holder.PaiMaiHuiChooseHolder;

public class PaiMaiHuiChoose extends RecyclerView.Adapter<PaiMaiHuiChooseHolder> {
        private final Context context;
        private final List<Search_PaiMaiHuiBean.DataBean.CountryListBean> list;
        /**
         * Shared by all instances; it holds the id of the last country selected and is left
         * unchanged when a chip is unchecked.
         */
        public static int paimaihuiid;
        public PaiMaiHuiChoose (Context context, List<Search_PaiMaiHuiBean.DataBean.CountryListBean> list) {
        this.context = context;
        this.list = list;
        }

        @Override
        public PaiMaiHuiChooseHolder onCreateViewHolder (ViewGroup viewGroup,int i){
        View inflate = View.inflate(context, R.layout.country_adapter,null);
        PaiMaiHuiChooseHolder holder = new PaiMaiHuiChooseHolder(inflate);
        return holder;
        }

        @Override
        public void onBindViewHolder(final PaiMaiHuiChooseHolder holder, final int i){
        holder.paimaihui_btn.setText(list.get(i).getCname());
        if (list.get(i).isData()==true){
        holder.paimaihui_btn.setChecked(true);
        holder.paimaihui_btn.setBackgroundResource(R.drawable.yuzhan);
        holder.paimaihui_btn.setTextColor(context.getResources().getColor(R.color.colorc_f0eff5));
        }else{
        holder.paimaihui_btn.setChecked(false);
        holder.paimaihui_btn.setBackgroundResource(R.drawable.choose);
        holder.paimaihui_btn.setTextColor(context.getResources().getColor(R.color.colorc_666666));
        }
        holder.paimaihui_btn.setText(list.get(i).getCname());
        holder.paimaihui_btn.setOnClickListener(new View.OnClickListener(){
@Override
public void onClick(View v){
        for (int j = 0; j < list.size(); j++) {
        if (j==i){
        // Only a checked tap updates paimaihuiid; an unchecked tap clears the flag, so no row is
        // selected.
        if (holder.paimaihui_btn.isChecked()) {
        list.get(j).setData(true);
            paimaihuiid=list.get(j).getId();
        } else {
        list.get(j).setData(false);
        }
        }else{
        list.get(j).setData(false);
        }
        }
        // Redraws every row, since the flags of rows other than the tapped one may have changed.
        notifyDataSetChanged();
        }
        });
        }

@Override
public int getItemCount(){
        return list.size();
        }
}
