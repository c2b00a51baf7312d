/*
 * Supplies one text cell per string in the given list, inflating a cell layout and setting its
 * TextView to that string.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;

/**
 * 出价键盘：1-9、"."、"0"、"删除" 各一格
 */
public class MyTableAdapter extends BaseAdapter {

    private final List<String> list;
    private final Context context;

    public MyTableAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when no recycled view is passed in. Otherwise the old view is
        // reused and its text overwritten, so a cell that showed "1" now shows the string for the
        // new position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.paipin_xiangqing, null);
        }
        // The TextView is looked up again on every call because no holder caches it.
        TextView xiangqing = (TextView) convertView.findViewById(R.id.xiangqing);
        xiangqing.setText(list.get(position));
        return convertView;
    }
}
