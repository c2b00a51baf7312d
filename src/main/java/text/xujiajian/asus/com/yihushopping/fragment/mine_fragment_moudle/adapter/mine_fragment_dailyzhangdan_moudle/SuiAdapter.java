/*
 * Binds a list of fee lines into rows, each row showing a fee name and its cost with the currency
 * unit in front. Two exact names, the exchange fee and the cross-border transfer fee, show an icon
 * and get a click listener. The listener opens a full-screen popup that repeats the name and cost
 * and closes when its root layout is tapped. Every other name hides the icon. Rows use SuiHolder,
 * and the list and unit come from the WeiZhiFuActivity that builds the adapter.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.bean.PaiMaiFinishBean;

public class SuiAdapter extends RecyclerView.Adapter<SuiHolder> {
    /**
     * Kept by reference from the caller; getItemCount reads its size, so it must not be null.
     */
    private List<PaiMaiFinishBean.DataBean.OtherBean> list;
    private final WeiZhiFuActivity context;
    private final String unit;

    public SuiAdapter(WeiZhiFuActivity mine_fragment_zhangdan_activity_paidan_biaozhun_2, List<PaiMaiFinishBean.DataBean.OtherBean> other, String unit) {
        context = mine_fragment_zhangdan_activity_paidan_biaozhun_2;
        list = other;
        this.unit = unit;
    }

    @Override
    public SuiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from the suiwu layout with no parent.
        View inflate = View.inflate(context, R.layout.suiwu, null);
        return new SuiHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final SuiHolder holder, final int position) {
        // Names are matched by exact string equality; any other spelling falls through to the
        // branch that hides the icon.
        if (list.get(position).getName().equals("换汇手续费")) {
            holder.shouxufei_iv.setVisibility(View.VISIBLE);
            // setOnClickListener replaces whatever listener a recycled holder already had.
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                // Kept as a listener field so that the dismiss click inside the popup can reach
                // the window made on the same click; a new window is made on each click.
                private PopupWindow pop;

                @Override
                public void onClick(View v) {
                    PingTaiPrice(v);
                }

                private void PingTaiPrice(View v) {
                    View inflate = View.inflate(context, R.layout.huanhui, null);
                    RelativeLayout rel_pop = (RelativeLayout) inflate.findViewById(R.id.rel_pop);
                    TextView shouxufei_tv = (TextView) inflate.findViewById(R.id.shouxufei_tv);
                    TextView jiage = (TextView) inflate.findViewById(R.id.jiage);
                    // position is captured as final, so the popup reads the entry at that index
                    // when it is clicked.
                    shouxufei_tv.setText(list.get(position).getName());
                    jiage.setText(unit + " " + list.get(position).getCost());
                    rel_pop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                        }
                    });
                    int[] location = new int[2];
                    holder.shouxufei_iv.getLocationOnScreen(location);
                    // MATCH_PARENT in both directions makes the popup cover the screen, so a tap
                    // anywhere on rel_pop closes it.
                    pop = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    holder.shouxufei_iv.getLocationOnScreen(location);
                    pop.setBackgroundDrawable(new BitmapDrawable());
                    pop.setFocusable(true);
                    int popupWidth = v.getMeasuredWidth();
                    int popupHeight = v.getMeasuredHeight();
                    int[] location2 = new int[2];

                    // location2 is a fresh array, so both of its entries are 0; for a view 300
                    // wide and 120 high, x is 0 + 150 - 150 = 0 and y is 0 - 120 = -120.
                    pop.showAtLocation(holder.shouxufei_iv, Gravity.NO_GRAVITY, (location2[0]) + v.getWidth() / 2 - popupWidth / 2, location2[1] - popupHeight);
                }
            });
        } else if (list.get(position).getName().equals("跨国转账手续费")){
            holder.shouxufei_iv.setVisibility(View.VISIBLE);
            // Same flow as the exchange-fee branch, but it uses the kuaguo layout and closes when
            // its relativeLayout is tapped.
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                private PopupWindow pop2;

                @Override
                public void onClick(View v) {
                    KuaGuo(v);
                }

                private void KuaGuo(View v) {
                    View inflate = View.inflate(context, R.layout.kuaguo, null);
                    RelativeLayout rels = (RelativeLayout)inflate.findViewById(R.id.relativeLayout);
                    TextView shouxufei_tv = (TextView) inflate.findViewById(R.id.shouxufei_tv);
                    TextView jiage = (TextView) inflate.findViewById(R.id.jiage);
                    shouxufei_tv.setText(list.get(position).getName());
                    jiage.setText(unit + " " + list.get(position).getCost());
                    pop2 = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    int[] location = new int[2];
                    holder.shouxufei_iv.getLocationOnScreen(location);
                    pop2.setBackgroundDrawable(new BitmapDrawable());
                    pop2.setFocusable(true);
                    int popupWidth = v.getMeasuredWidth();
                    int popupHeight = v.getMeasuredHeight();
                    int[] location2 = new int[2];
                    rels.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop2.dismiss();
                        }
                    });
                    // The offsets work out the same way as in the first popup: both come from the
                    // clicked view's size, with location2 still at zero.
                    pop2.showAtLocation(holder.shouxufei_iv, Gravity.NO_GRAVITY, (location2[0]) + v.getWidth() / 2 - popupWidth / 2, location2[1] - popupHeight);
                }

            });
        }  else {
            // INVISIBLE keeps the icon's space, so the row layout does not shift between fee
            // types.
            holder.shouxufei_iv.setVisibility(View.INVISIBLE);
        }
        // Cost and name are set for every row, whichever branch was taken above.
        holder.kuaguo_tv.setText(unit + " " + list.get(position).getCost());
        holder.shouxu.setText(list.get(position).getName());
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
}
