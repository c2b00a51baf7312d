/*
 * Shows a list of addresses, each row giving name, phone and address, plus a check box whose state
 * and image follow the item's isgood flag. Tapping a row's check box marks that item as the only
 * selected one, stores its id in the static ccc field, posts its name, mobile and address as an
 * EventBean on the default EventBus, and redraws every row.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.bean.EventBean;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.AdrsHolder;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.AdrsBean;

public class AdrsAdapter extends RecyclerView.Adapter<AdrsHolder> {
    private final Context contants;
    private final List<AdrsBean.DataBean.AddressListBean> list;
    private CheckBox checkBox;
    // id of the address picked by the user
    public static int ccc;

    public AdrsAdapter(Context contants, List<AdrsBean.DataBean.AddressListBean> list) {
        this.contants = contants;
        this.list = list;
    }

    @Override
    public AdrsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(contants, R.layout.adrsadapter, null);
        return new AdrsHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final AdrsHolder holder, final int position) {
        holder.address_name.setText(list.get(position).getName());
        holder.phone_num.setText(list.get(position).getMobile());
        holder.address_desc.setText(list.get(position).getAddress());

        // Both branches set the checked state and image, so a recycled holder never keeps the
        // previous row's look.
        if (list.get(position).isgood()) {
            holder.che_iv.setChecked(true);
            holder.che_iv.setBackgroundResource(R.mipmap.adrs_true);
        } else {
            holder.che_iv.setChecked(false);
            holder.che_iv.setBackgroundResource(R.mipmap.adrs_false);

        }
        holder.che_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag on every item before setting the tapped one keeps at most one
                // item selected.
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setIsgood(false);
                    holder.che_iv.setBackgroundResource(R.mipmap.adrs_false);

                }
                list.get(position).setIsgood(true);
                holder.che_iv.setBackgroundResource(R.mipmap.adrs_true);

                // Being static, ccc is shared across all adapter instances and keeps the last pick
                // after this adapter is gone.
                ccc = list.get(position).getId();
                EventBus.getDefault().post(new EventBean(list.get(position).getName(), list.get(position).getMobile(),
                        list.get(position).getAddress()));
                // Rebinding all rows makes the previously selected row redraw with the unchecked
                // image from its cleared flag.
                notifyDataSetChanged();

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
