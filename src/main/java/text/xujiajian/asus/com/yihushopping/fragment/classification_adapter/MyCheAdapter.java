/*
 * Backs a ListView of bill items. Each row shows the item's image, name and lot, a payment-status
 * label, its hammer price, commission and total, each prefixed with the item's unit, plus a
 * checkbox that mirrors the item's ische flag. Selection state lives on the items themselves, and
 * the adapter only reads it, except that the first getView while flag is 0 marks every item
 * checked. flag, ische and productIds are static, so all instances share them, and each
 * constructor overwrites flag.
 */
package text.xujiajian.asus.com.yihushopping.fragment.classification_adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.TianTianPai_WeiZhiFu_Cny_DingDan;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.TianTianPaiXiangQing;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;

public class MyCheAdapter extends BaseAdapter {
    private final Context context;
    private final List<TianTianPaiXiangQing.DataBean.ProductBillListBean> list;
    private ViewHolder viewHolder;
    /**
     * 0 means the next getView checks every item and then sets this to 1. Because it is static,
     * constructing any adapter with 0 repeats that for the next row bound by any instance.
     */
    public static int flag = 0;
    /**
     * Checked state of the row most recently passed to getView.
     */
    public static boolean ische;
    /**
     * Product id of the most recently bound row whose item was unchecked at that moment. Binding a
     * checked row leaves it unchanged.
     */
    public static int productIds;

    public MyCheAdapter(Context context, List<TianTianPaiXiangQing.DataBean.ProductBillListBean> list, int flag) {
        this.context = context;
        this.list = list;
        MyCheAdapter.flag = flag;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Child views are looked up only when a row is inflated and are kept in the tag. Recycled
        // rows get them back through getTag.
        if (view == null) {
            view = View.inflate(context, R.layout.weizhifu_zhangdan_adapter, null);
            viewHolder = new ViewHolder();
            viewHolder.paimaishang_iv = (ImageView) view.findViewById(R.id.paimaishang_iv);
            viewHolder.paipin_name = (TextView) view.findViewById(R.id.paipin_Name);

            viewHolder.lot_num = (TextView) view.findViewById(R.id.lot_num);
            viewHolder.statue = (TextView) view.findViewById(R.id.statue);
            viewHolder.luochuijia = (TextView) view.findViewById(R.id.luochuijia);
            viewHolder.yongjin = (TextView) view.findViewById(R.id.yongjin);
            viewHolder.heji = (TextView) view.findViewById(R.id.heji);
            viewHolder.isdata_che = (CheckBox) view.findViewById(R.id.iv_che);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A focusable CheckBox in a ListView row takes item clicks away from the row, so its focus
        // is turned off.
        viewHolder.isdata_che.setFocusable(false);
        viewHolder.isdata_che.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Read before the select-all step below, so on the first call while flag is 0 this
        // reflects the item's earlier value.
        ische = list.get(i).ische();
        if (!ische) {
            productIds = list.get(i).getProductId();
            Log.i("", "getView: " + productIds);
        }

        // Runs once until flag is reset to 0. It checks every item in the list, not just the
        // visible ones, so the current row is also shown checked.
        if (flag == 0) {
            for (int j = 0; j < list.size(); j++) {
                list.get(j).setIsche(true);
            }
            flag = 1;
        }

        // The checkbox follows the item, not the recycled view, and its background switches
        // between two drawables to match.
        viewHolder.isdata_che.setChecked(list.get(i).ische());

        if (viewHolder.isdata_che.isChecked()) {
            viewHolder.isdata_che.setBackgroundResource(R.mipmap.zhangdan_true);
        } else {
            viewHolder.isdata_che.setBackgroundResource(R.mipmap.zhangdan_che_false);

        }
        ImageLoaderUtils.displayImage(context, viewHolder.paimaishang_iv, list.get(i).getImgPath());
        viewHolder.lot_num.setText(list.get(i).getLotId());
        viewHolder.paipin_name.setText(list.get(i).getName() + "");

        // 1=买家未付款 2=已线上支付 3=已线下支付 4=拍卖商扣款 5=已退货
        if (list.get(i).getPayStatus() == 1) {
            // Each status from 1 to 5 gets a fixed label. Any other value sets no label, so the
            // text already on the reused view stays.
            viewHolder.statue.setText("\u4e70\u5bb6\u672a\u4ed8\u6b3e");
        } else if (list.get(i).getPayStatus() == 2) {
            viewHolder.statue.setText("\u5df2\u7ebf\u4e0a\u652f\u4ed8");
        } else if (list.get(i).getPayStatus() == 3) {
            viewHolder.statue.setText("\u5df2\u7ebf\u4e0b\u652f\u4ed8");

        } else if (list.get(i).getPayStatus() == 4) {
            viewHolder.statue.setText("\u62cd\u5356\u5546\u6263\u6b3e");
        } else if (list.get(i).getPayStatus() == 5) {
            viewHolder.statue.setText("\u5df2\u9000\u8d27");
        }

        // Prices are turned into strings with + "" before MatchUtils.comdify. The total instead
        // passes the deal price through TianTianPai_WeiZhiFu_Cny_DingDan.totalMoney first.
        viewHolder.luochuijia.setText(list.get(i).getUnit() + " " + MatchUtils.comdify(list.get(i).getHammerPrice() + ""));
        viewHolder.yongjin.setText(list.get(i).getUnit() + " " + MatchUtils.comdify(list.get(i).getCommission() + ""));
        viewHolder.heji.setText(list.get(i).getUnit() + " " + MatchUtils.comdify(TianTianPai_WeiZhiFu_Cny_DingDan.totalMoney(list.get(i).getDealPrice())));

        return view;
    }

    /**
     * Holds the row's child views so that findViewById runs only when a row is inflated.
     */
    public static class ViewHolder {
        public ImageView paimaishang_iv;
        public TextView paipin_name;

        public TextView lot_num;
        public TextView statue;
        public TextView luochuijia;
        public TextView yongjin;
        public TextView heji;
        public CheckBox isdata_che;
    }
}
