/*
 * Shows country entries as toggle-style buttons where at most one is selected. The selection lives
 * in each bean's data flag, and the chosen entry's id is published through the static
 * paimaishangId. Binding draws every button from its flag. A click rewrites the flags of the whole
 * list and calls notifyDataSetChanged, so each row is redrawn from the new flags.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.public_activity.Search_Activity;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiShangBean;
import text.xujiajian.asus.com.yihushopping.public_activity.holder.PaiMaiShangSearchHolder;

public class PaiMaiShangSearchAdapter extends RecyclerView.Adapter<PaiMaiShangSearchHolder> {
    private final Context context;
    private final List<Search_PaiMaiShangBean.DataBean.CountryListBean> list;
    /**
     * Static, so it is shared by every instance and can be read elsewhere without a reference to
     * the adapter. It is written only when a click leaves a button checked.
     */
    public static  int  paimaishangId;

    public PaiMaiShangSearchAdapter(Search_Activity search_activity, Context context,List<Search_PaiMaiShangBean.DataBean.CountryListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PaiMaiShangSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.country_adapter, null);
        PaiMaiShangSearchHolder holder=new PaiMaiShangSearchHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PaiMaiShangSearchHolder holder, final int position) {

        holder.paimaihui_btn.setText(list.get(position).getCname());

        // Checked state, background and text colour all follow the bean flag, so a recycled holder
        // never keeps the look of the row it showed before.
        if (list.get(position).isData()) {
            holder.paimaihui_btn.setChecked(true);
            holder.paimaihui_btn.setBackgroundResource(R.drawable.yuzhan);
            holder.paimaihui_btn.setTextColor(context.getResources().getColor(R.color.colorc_f0eff5));
        } else {
            holder.paimaihui_btn.setChecked(false);
            holder.paimaihui_btn.setBackgroundResource(R.drawable.choose);
            holder.paimaihui_btn.setTextColor(context.getResources().getColor(R.color.colorc_666666));
        }
            holder.paimaihui_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks the whole list so that at most the tapped row ends up true. For
                    // example, with three entries and a checked tap on position 1, the flags
                    // become false, true, false and paimaishangId takes entry 1's id. A tap that
                    // leaves the button unchecked clears every flag.
                    for (int j=0;j<list.size();j++) {
                        if (j == position) {
                            if (holder.paimaihui_btn.isChecked()) {
                                list.get(j).setData(true);
                                paimaishangId=list.get(position).getId();

                                Log.i("", "onClick: "+paimaishangId);
                            }  else {
                                list.get(j).setData(false);
                            }
                        } else {
                            list.get(j).setData(false);
                        }
                    }
            // Rebinding every row also replaces each click listener, so the captured position
            // stays matched to its row.
            notifyDataSetChanged();
                }
            });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
