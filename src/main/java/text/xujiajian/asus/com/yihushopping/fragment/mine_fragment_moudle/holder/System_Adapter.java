/*
 * Feeds SystemBean system-list entries into a RecyclerView: onCreateViewHolder inflates
 * sysytem_item into a System_Holder, onBindViewHolder fills the image, date label and message from
 * the entry at that position, and getItemCount reads the list's current size.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.SystemBean;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;

public class System_Adapter extends RecyclerView.Adapter<System_Holder> {
    private final Context context;
    /**
     * The caller's list object itself is kept, not a copy, so changes to it appear on the next
     * count or bind.
     */
    private final List<SystemBean.DataBean.SystemListBean> list;

    public System_Adapter(Context context, List<SystemBean.DataBean.SystemListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public System_Holder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // With a null parent, the layout_ attributes on the root of sysytem_item are not applied
        // to the inflated row.
        View inflate = View.inflate(context, R.layout.sysytem_item, null);
        return new System_Holder(inflate);
    }

    @Override
    public void onBindViewHolder(System_Holder holder, int i) {
        ImageLoaderUtils.displayImage(context,holder.iv,list.get(i).getHeadImage());
        holder.anzhuo.setText("系统消息|"+list.get(i).getSendDate());
        holder.yitan.setText(list.get(i).getMessage());
        // only the last item shows the footer
        if(i==list.size()-1){
        holder.lodmal_more.setVisibility(View.VISIBLE);}else {
            // Holders are recycled, so a holder that showed the footer as the last row must be
            // hidden again when it is rebound at another position.
            holder.lodmal_more.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }
}
