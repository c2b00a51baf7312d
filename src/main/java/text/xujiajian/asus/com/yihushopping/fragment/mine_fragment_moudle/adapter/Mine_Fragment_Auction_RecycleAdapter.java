/*
 * Binds a list of bill entries to RecyclerView rows, showing each bill's number, source label,
 * match name, creation time and formatted total. Each row has one action button that can be
 * hidden, and is labelled as pay or details. Its click opens a different activity depending on the
 * label text derived from nature, the payment status, the currency unit and whether a delivery
 * address id is set. identified() sends a signed request to check real-name verification, and its
 * response callback picks the verification, address-entry or unpaid-order screen. The
 * constructor's list is kept by reference and read on every bind and click, so changes to it need
 * the usual adapter notifications.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.IsRenZheng;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.DailZhangDan_OnFinish;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.Mine_Fragment_ZhangDan_Gongingtopay_paimaihui;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.TianTianPai_WeiZhiFu_Cny_DingDan;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.Mine_Fragment_Auction_RecycleHolder;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.ZhangDanBean;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle.AddressTable;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.Mine_Fragment_ShiMingXinXi_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.ZhangDanRenZheng;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.GetSignUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * description:  拍卖会账单
 */
public class Mine_Fragment_Auction_RecycleAdapter extends RecyclerView.Adapter<Mine_Fragment_Auction_RecycleHolder> {
    private final Context context;
    private final List<ZhangDanBean.DataBean.BillListBean> list;
    View inflate;
    private int LEFT = 0;
    private int RIGHT = 1;

    /**
     * Keeps the caller's list by reference; getItemCount, every bind and every click read it live,
     * so a position captured in a click listener refers to whatever sits at that index when the
     * click happens.
     */
    public Mine_Fragment_Auction_RecycleAdapter(Context context, List<ZhangDanBean.DataBean.BillListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Mine_Fragment_Auction_RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflate = View.inflate(context, R.layout.mine_fragment_auction_recycleadapter_item, null);
        Mine_Fragment_Auction_RecycleHolder viewHolder = new Mine_Fragment_Auction_RecycleHolder(inflate);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Mine_Fragment_Auction_RecycleHolder holder, final int i) {
        holder.zhangdan_paipin_name.setText("账单编号：" + list.get(i).getBillNo());
        // Maps nature to the source label: 1, 2 and 3 all show 拍卖会, 4 shows 天天拍 and 5 shows 艺狐海淘.
        // Any other value leaves the label untouched, so a recycled holder keeps its previous
        // text. The click handlers below branch on this label's text, not on nature itself.
        if (list.get(i).getNature() == 1) {
            holder.zhangdan_ischecked.setText("拍卖会");
        } else if (list.get(i).getNature() == 2) {
            holder.zhangdan_ischecked.setText("拍卖会");
        } else if (list.get(i).getNature() == 3) {
            holder.zhangdan_ischecked.setText("拍卖会");
        } else if (list.get(i).getNature() == 4) {
            holder.zhangdan_ischecked.setText("天天拍");
        } else if (list.get(i).getNature() == 5) {
            holder.zhangdan_ischecked.setText("艺狐海淘");
        }
        holder.zhangdan_paimaichang.setText(list.get(i).getMatchName());
        DateUtils.timedate(list.get(i).getCreateTime() + "");
        // createTime is turned into a string and formatted by DateUtils.timesOne for display.
        holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdancount.setText("账单时间：" + DateUtils.timesOne(list.get(i).getCreateTime() + ""));

        // Uses the same mapping for the second label, but falls back to 拍卖会 for every nature other
        // than 4 and 5, including unknown values.
        if (list.get(i).getNature() == 4) {
            holder.zhangdan_ischeckedstatue.setText("天天拍");
        } else if (list.get(i).getNature() == 5) {
            holder.zhangdan_ischeckedstatue.setText("艺狐海淘");
        } else {
            holder.zhangdan_ischeckedstatue.setText("拍卖会");
        }
        // The button is hidden for nature 1 or 2, for nature 3 when isCollectMoney is 1 and
        // payStatus is 0, and for any row with payStatus 2. Example: nature 3, isCollectMoney 2,
        // payStatus 0 stays visible; nature 4 with payStatus 2 is hidden.
        if (list.get(i).getNature() == 1 || list.get(i).getNature() == 2 || ((list.get(i).getNature() == 3) && (list.get(i).getIsCollectMoney() == 1) && (list.get(i).getPayStatus() == 0)) || list.get(i).getPayStatus() == 2) {
            holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai.setVisibility(View.GONE);
        } else {
            holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai.setVisibility(View.VISIBLE);
        }
        // payStatus 0 and 2 get the white-on-zhibo pay style and every other status gets the
        // details style. Text, colour, background and listener are all set again on each bind
        // because holders are reused across rows.
        if (list.get(i).getPayStatus() == 0 || list.get(i).getPayStatus() == 2) {
            holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai.setText("支付货款");
            holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai.setTextColor(Color.WHITE);
            holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai.setBackgroundResource(R.drawable.zhibo);
            holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showLongToastText("");
                    // Passes the row's label TextView so identified() can branch on its text when
                    // the asynchronous response arrives.
                    identified(i, holder.zhangdan_ischecked);
                }
            });
        } else {
            holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai.setText("查看详情");
            holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai.setTextColor(context.getResources().getColor(R.color.mine_view));
            holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai.setBackgroundResource(R.drawable.background_yinying);
            holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理跳转页面逻辑
                    if (holder.zhangdan_ischecked.getText().toString().equals("天天拍")) {
                        // 天天拍 details go to the paimaihui bill screen under the key matchBillIds,
                        // while the other two labels use matchBillId; the receiving activities
                        // read these exact keys. id carries the adapter position.
                        Intent intent1 = new Intent(context, Mine_Fragment_ZhangDan_Gongingtopay_paimaihui.class);
                        intent1.putExtra("matchBillIds", list.get(i).getBillId());
                        intent1.putExtra("id", i);

                        context.startActivity(intent1);
                    } else if (holder.zhangdan_ischecked.getText().toString().equals("拍卖会")) {
                        Intent intent = new Intent(context, DailZhangDan_OnFinish.class);
                        intent.putExtra("matchBillId", list.get(i).getBillId());
                        intent.putExtra("id", i);
                        context.startActivity(intent);
                    } else if (holder.zhangdan_ischecked.getText().toString().equals("艺狐海淘")) {
                        // 艺狐海淘 details open the same screen with the same extras as 拍卖会.
                        Intent intent = new Intent(context, DailZhangDan_OnFinish.class);
                        intent.putExtra("matchBillId", list.get(i).getBillId());
                        intent.putExtra("id", i);
                        context.startActivity(intent);
                    }

                }
            });
        }
        if (list.get(i).getPayStatus() == 0 || list.get(i).getPayStatus() == 2) {

            // 未支付：替换上面设置的点击事件
            holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai.setOnClickListener(new View.OnClickListener() {
                // Only 天天拍 in CNY goes through the address check here: a positive userAddressId
                // opens the unpaid CNY order screen, while zero or a negative value opens the
                // address form.
                @Override
                public void onClick(View v) {
                    //处理跳转页面逻辑
                    if (holder.zhangdan_ischecked.getText().toString().equals("天天拍") && list.get(i).getUnit().equals("CNY")) {
                        //1.判断用户是都填写了地址
                        if (list.get(i).getUserAddressId() > 0) {
                            //未支付跳转
                            //2.填写了地址直接跳转界面
                            Intent intent1 = new Intent(context, TianTianPai_WeiZhiFu_Cny_DingDan.class);
                            intent1.putExtra("matchBillId", list.get(i).getBillId());
                            intent1.putExtra("id", i);
                            context.startActivity(intent1);
                        } else {
                            //未填写--天天拍账单-判断是否填写地址
                            Intent intent1 = new Intent(context, AddressTable.class);
                            // The address form receives the bill id under billId rather than
                            // matchBillId.
                            intent1.putExtra("billId", list.get(i).getBillId());
                            context.startActivity(intent1);
                        }
                    } else if (holder.zhangdan_ischecked.getText().toString().equals("拍卖会")) {
                        // Both this branch and the else branch send the bill id, nature and unit
                        // to ZhangDanRenZheng. The else branch covers 艺狐海淘, 天天拍 in a non-CNY unit
                        // and any other label text.
                        Intent intent1 = new Intent(context, ZhangDanRenZheng.class);
                        intent1.putExtra("matchBillId", list.get(i).getBillId());
                        intent1.putExtra("Nature", list.get(i).getNature());
                        intent1.putExtra("unit", list.get(i).getUnit());
                        context.startActivity(intent1);
                    } else {
                        Intent intent = new Intent(context, ZhangDanRenZheng.class);
                        intent.putExtra("matchBillId", list.get(i).getBillId());
                        intent.putExtra("Nature", list.get(i).getNature());
                        intent.putExtra("unit", list.get(i).getUnit());
                        context.startActivity(intent);
                    }

                }
            });
        }

        // totalPrice is turned into a string and passed through MatchUtils.comdify; the row then
        // reads 总计: followed by the unit, a space and that formatted amount.
        holder.mine_fragment_dailypatzhangdan_recycle_item_zhangdanzongjipaimai.setText("总计:" + list.get(i).getUnit() + " " + MatchUtils.comdify(list.get(i).getTotalPrice() + ""));
    }

    /**
     * Builds a signed request asking whether the current user has passed real-name verification,
     * then routes bill i once the response arrives. i and tv are captured by the callback, so the
     * list entry and the label text are read at response time, not at call time.
     */
    private void identified(final int i, final TextView tv) {
        //校验认证id
        HashMap<String, String> map = new HashMap<>();
        // One millisecond timestamp string is both signed and sent as timestamp, so the sign and
        // the timestamp field always come from the same value.
        String baseSign = System.currentTimeMillis() + "";
        String s1 = GetSignUtils.GetSingn(baseSign);
        map.put("sign", s1);
        // api_key is read from shared preferences with a null default and put into the map as
        // returned.
        String apiKey = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("api_key", apiKey);
        String systemModel = SystemUtil.getSystemModel();
        map.put("endpoint", systemModel);
        map.put("timestamp", baseSign);
        // setResultError has an empty body, so a failed request ends with no navigation and no
        // message.
        BaseDate beandate = new BaseDate() {
            private IsRenZheng beanTimew;

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i("", "setResultData:--------" + data);
                Gson gson = new Gson();
                // Parses the whole response into IsRenZheng; verification counts as passed only
                // when data.isIdentified equals 1.
                beanTimew = gson.fromJson(data, IsRenZheng.class);

                // Verified users: 天天拍 in CNY goes to the unpaid order screen or the address form,
                // depending on userAddressId. Every other verified case opens the real-name
                // information screen.
                if (beanTimew != null && (beanTimew.getData().getIsIdentified()) == 1) {
                    //有实名认证跳转地址信息页面
                    //判断按钮--的名称
                    if (tv.getText().toString().equals("天天拍") && list.get(i).getUnit().equals("CNY")) {
                        //1.判断用户是都填写了地址
                        if (list.get(i).getUserAddressId() > 0) {
                            //未支付跳转
                            //2.填写了地址直接跳转界面
                            Log.i("账单", "地址: " + data);
                            Intent intent1 = new Intent(context, TianTianPai_WeiZhiFu_Cny_DingDan.class);
                            intent1.putExtra("matchBillId", list.get(i).getBillId());
                            intent1.putExtra("id", i);
                            context.startActivity(intent1);

                        } else {
                            //未填写--天天拍账单-判断是否填写地址
                            //修改地址信息
                            Log.i("账单", "实名认证: " + data);
                            Intent intent1 = new Intent(context, AddressTable.class);
                            intent1.putExtra("billId", list.get(i).getBillId());
                            context.startActivity(intent1);

                        }
                    } else {
                        //实名认证--账单
                        Log.i("账单", "未认证: " + data);
                        Intent intent = new Intent(context, Mine_Fragment_ShiMingXinXi_Activity.class);

                        context.startActivity(intent);
                    }
                } else {
                    // Unverified users without a positive userAddressId always go to the address
                    // form first, whatever the label. With an address, 天天拍 opens ZhangDanRenZheng
                    // in both units and 艺狐海淘 opens it too. 拍卖会 opens it only when isCollectMoney
                    // is 2; for any other value nothing is started.
                    if (list.get(i).getUserAddressId() > 0) {
                        //未支付跳转
                        if (tv.getText().toString().equals("天天拍")) {
                            //未认证--天天拍
                            Log.i("账单", "天天拍: " + data);
                            if (list.get(i).getUnit().equals("CNY")) {
                                //跳转到认证接口
                                Intent intent1 = new Intent(context, ZhangDanRenZheng.class);
                                intent1.putExtra("matchBillId", list.get(i).getBillId());
                                intent1.putExtra("Nature", list.get(i).getNature());
                                intent1.putExtra("unit", list.get(i).getUnit());
                                context.startActivity(intent1);

                            } else {
                                //USD
                                //跳转实名认证
                                Log.i("账单", "CNY: " + data);
                                Intent intent1 = new Intent(context, ZhangDanRenZheng.class);
                                intent1.putExtra("matchBillId", list.get(i).getBillId());
                                intent1.putExtra("Nature", list.get(i).getNature());
                                intent1.putExtra("unit", list.get(i).getUnit());
                                context.startActivity(intent1);
                            }
                        } else if (tv.getText().toString().equals("拍卖会")) {
                            //拍卖会--账单
                            Log.i("账单", "拍卖会: " + data);
                            if (list.get(i).getIsCollectMoney() == 2) {
                                Intent intent1 = new Intent(context, ZhangDanRenZheng.class);
                                intent1.putExtra("matchBillId", list.get(i).getBillId());
                                intent1.putExtra("Nature", list.get(i).getNature());
                                intent1.putExtra("unit", list.get(i).getUnit());
                                context.startActivity(intent1);

                            }


                        } else if (tv.getText().toString().equals("艺狐海淘")) {
                            Intent intent1 = new Intent(context, ZhangDanRenZheng.class);
                            intent1.putExtra("matchBillId", list.get(i).getBillId());
                            intent1.putExtra("Nature", list.get(i).getNature());
                            intent1.putExtra("unit", list.get(i).getUnit());
                            context.startActivity(intent1);
                        }
                    } else {
                        //未填写地址--修改地址信息
                        Intent intent1 = new Intent(context, AddressTable.class);
                        intent1.putExtra("billId", list.get(i).getBillId());
                        context.startActivity(intent1);

                    }
                }
            }
        };
        // Sends the map to Contants.identified under Contants.mPath; the response comes back
        // through the overridden setResultData above.
        beandate.getDate(false, false, Contants.mPath, Contants.identified, 0, BaseDate.NOTIME, 100, map);
    }

    @Override
    public int getItemCount() {
        // The row count follows the backing list directly.
        return list.size();
    }
}
