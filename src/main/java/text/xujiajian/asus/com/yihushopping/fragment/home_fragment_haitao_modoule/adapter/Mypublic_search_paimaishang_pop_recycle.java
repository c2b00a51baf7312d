/*
 * Shows a list of strings, one per row, in the xiangqing text view of the paipin_xiangqing layout.
 * The list is held by reference, so the row count and the text follow whatever the caller's list
 * holds.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;

public class Mypublic_search_paimaishang_pop_recycle  extends RecyclerView.Adapter<Mypublic_search_paimaishang_pop_recyHolder> {
    private final Context context;
    private final List<String> str;

    public Mypublic_search_paimaishang_pop_recycle(Context context,List<String> str) {
        // Logs the initial item count under an empty tag.
        Log.i("", "Mypublic_search_paimaishang_pop_recycle: "+str.size()+"");
        this.context = context;
        this.str = str;
    }

    @Override
    public Mypublic_search_paimaishang_pop_recyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.paipin_xiangqing,null);
        TextView tv = (TextView) view.findViewById(R.id.xiangqing);

        // The text view, not the inflated root, becomes the holder's item view. The holder's own
        // lookup of R.id.xiangqing then returns this same view, because a view's findViewById
        // matches its own id.
        Mypublic_search_paimaishang_pop_recyHolder myHolder = new Mypublic_search_paimaishang_pop_recyHolder(tv);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(Mypublic_search_paimaishang_pop_recyHolder holder, int position) {

        // Rows hold only text, so binding sets that one string and nothing else.
        holder.xiangqing.setText(str.get(position));
    }

    @Override
    public int getItemCount() {
        return str.size();
    }
}
