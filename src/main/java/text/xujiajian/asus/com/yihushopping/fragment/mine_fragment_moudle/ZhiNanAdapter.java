/*
 * Feeds a RecyclerView with one text row per string in the list and shows an image from the given
 * resource id only on the first row. Rows are built from the text_zhinan layout and wrapped in
 * ZhiNanHolder.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;

/**
 * 适配器
 */
public class ZhiNanAdapter extends RecyclerView.Adapter<ZhiNanHolder> {
    private final Context context;
    private final List<String> list;
    /**
     * Resource id of the image that Glide loads into row 0.
     */
    private final int url;

    public ZhiNanAdapter(Context context, List<String> list, int url) {
        this.context=context;
        this.list=list;
        this.url=url;
    }


    @Override
    public ZhiNanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view.
        View inflate = View.inflate(context, R.layout.text_zhinan, null);
        return new ZhiNanHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ZhiNanHolder holder, int position) {
        // Only row 0 shows the image. The GONE branch matters because holders are recycled, and a
        // holder that once showed row 0 would otherwise keep its image at another position.
        if (position==0){
            holder.zhinan.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getConText()).
                    load(url).
                    into(holder.zhinan);
        } else {
            holder.zhinan.setVisibility(View.GONE);
        }
        holder.tv_zhinan.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, and so no image.
        return list.size();
    }
}
