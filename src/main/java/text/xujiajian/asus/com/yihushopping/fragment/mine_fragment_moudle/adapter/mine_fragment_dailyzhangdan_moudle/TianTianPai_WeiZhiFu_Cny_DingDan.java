/*
 * Shows one unpaid daily-auction bill and lets the user choose which lots to pay before opening
 * the cashier screen. initView reads matchBillId from the launching intent and requests the bill
 * detail through a BaseDate subclass, signing it with GetSingn over the same timestamp. When the
 * JSON arrives, setResultData fills the header texts and the grid, then installs three listeners:
 * grid item toggle, select-all box and pay button. These listeners share the num, price,
 * baozhengjin and fishPrice fields, and each one recomputes them from the ische flags of the
 * product list. The pay button hands fishPrice and the bill ids to ZhangDanCashier.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.MyCheAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.ZhangDanCashier;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_holder.Every_CNY_DayWeiZhiFuAdapter;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.TianTianPaiXiangQing;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.MyGridView;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * 天天拍未支付订单页面
 */

public class TianTianPai_WeiZhiFu_Cny_DingDan extends AppCompatActivity {

    /**
     * Grid of the bill's lots; tapping a cell flips that lot's ische flag and triggers a full
     * recount of totals.
     */
    private MyGridView mine_fragment_zhangdan_goingtopay_recycle_paimaihui;
    private TextView zhangdan_bianhao, tiantianpai_maijia, chuangjian_time, changci_name;
    private TextView user_name, phone_num, addresses, num_shangpin, chengjiao, shifu_jine, goto_pay;
    private TianTianPaiXiangQing tianTianPaiXiangQing;
    private CheckBox che_all;
    public static CheckBox quanxuan_btn;
    private boolean IsCheSelecter;
    private TextView weixuanze;
    private Every_CNY_DayWeiZhiFuAdapter every_cny_dayWeiZhiFuAdapter;
    /**
     * Taken from the intent extra and written into both the request map and the signature with ""
     * + concatenation, so a missing extra turns into the same text in both places.
     */
    private String matchBillId;
    /**
     * Count of lots treated as selected; the pay button proceeds only when this is nonzero, and it
     * starts at the list size once data loads.
     */
    private int num = 0;
    /**
     * Sum of dealPrice over the lots counted in num; every listener resets it to 0 before
     * re-summing.
     */
    private double price = 0;
    /**
     * Deposit shown in num_shangpin; it stays 0 until a toggle or clear sets it to 200 times the
     * number of unflagged lots.
     */
    int baozhengjin = 0;
    /**
     * Copy of price taken after every recount; this is the value the pay button sends as
     * totalMoney, so any path that changes price also assigns it.
     */
    Double fishPrice = 0.0;

    private int productId; //某个商品id
    private int checkNum; // 某个商品选中的数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tian_tian_pai__wei_zhi_fu__ding_dan);

        initView();
    }

    private void initView() {
        che_all = (CheckBox) findViewById(R.id.che_all);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        zhangdan_bianhao = (TextView) findViewById(R.id.zhangdan_bianhao);
        tiantianpai_maijia = (TextView) findViewById(R.id.tiantianpai_maijia);
        chuangjian_time = (TextView) findViewById(R.id.chuangjian_time);
        user_name = (TextView) findViewById(R.id.user_name);
        phone_num = (TextView) findViewById(R.id.Phone_Num);
        addresses = (TextView) findViewById(R.id.addresses);
        changci_name = (TextView) findViewById(R.id.changci_Name);

        mine_fragment_zhangdan_goingtopay_recycle_paimaihui = (MyGridView) findViewById(R.id.mine_fragment_zhangdan_goingtopay_recycle_paimaihui);
        num_shangpin = (TextView) findViewById(R.id.Num_shangpin);
        weixuanze = (TextView) findViewById(R.id.weixuanze);
        chengjiao = (TextView) findViewById(R.id.chengjiao);
        shifu_jine = (TextView) findViewById(R.id.shifu_jine);
        goto_pay = (TextView) findViewById(R.id.goto_pay);

        // Must be read before GetNet, because both GetNet and GetSingn read matchBillId.
        Intent intent = getIntent();
        matchBillId = intent.getStringExtra("matchBillId");
        int id = intent.getIntExtra("id", 0);

        GetNet(id);
    }

    //加载网络数据
    private void GetNet(final int id) {
        // The timestamp is captured once and passed to GetSingn, so the value sent and the value
        // signed are identical; the sign covers these same fields plus security_key.
        HashMap<String, String> map = new HashMap<>();
        final String time = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", time);
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("matchBillId", "" + matchBillId);
        new BaseDate() {
            // Assigned later in this same callback; the listeners read it only when clicked, by
            // which time it is set, and they call notifyDataSetChanged after mutating flags.
            private MyCheAdapter myCheAdapter;

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                tianTianPaiXiangQing = gson.fromJson(data, TianTianPaiXiangQing.class);

                // Nothing is shown and no listener is installed unless the bill, its data and its
                // product list are all present.
                if (tianTianPaiXiangQing != null && tianTianPaiXiangQing.getData() != null && tianTianPaiXiangQing.getData().getProductBillList() != null) {

                    List<TianTianPaiXiangQing.DataBean.ProductBillListBean> productBillList = tianTianPaiXiangQing.getData().getProductBillList();
                    // Initial state counts every lot regardless of its ische flag; e.g. deal
                    // prices 300 and 500 give num 2 and price 800.
                    num = tianTianPaiXiangQing.getData().getProductBillList().size();
                    for (int i = 0; i < productBillList.size(); i++) {
                        price += productBillList.get(i).getDealPrice();
                    }
                    if (tianTianPaiXiangQing != null) {
                        goto_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (num != 0) {
                                    ActivityCollector.addActivity(TianTianPai_WeiZhiFu_Cny_DingDan.this);

                                    Intent intent = new Intent(TianTianPai_WeiZhiFu_Cny_DingDan.this, ZhangDanCashier.class);
                                    intent.putExtra("billId", tianTianPaiXiangQing.getData().getUserBill().getId());
                                    intent.putExtra("matchesId", tianTianPaiXiangQing.getData().getUserBill().getMatchesId());

                                    // Collects the productId of each lot whose ische flag is
                                    // false, re-putting the same growing list under "ARTICLE" each
                                    // time, so the extra ends up holding all of them. Flags true,
                                    // false, false give ARTICLE with the second and third ids plus
                                    // an empty unPayProIds.
                                    List<Integer> chelist = new ArrayList<>();

                                    for (int i = 0; i < tianTianPaiXiangQing.getData().getProductBillList().size(); i++) {
                                        if (!tianTianPaiXiangQing.getData().getProductBillList().get(i).ische()) {
                                            int productId = tianTianPaiXiangQing.getData().getProductBillList().get(i).getProductId();

                                            chelist.add(productId);

                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("ARTICLE", (Serializable) chelist);

                                            intent.putExtras(bundle);
                                        } else {
                                            intent.putExtra("unPayProIds", "");
                                        }
                                    }

                                    // Sends the total from the last recount; nothing is recomputed
                                    // at click time.
                                    intent.putExtra("totalMoney", fishPrice);
                                    startActivity(intent);
                                } else {
                                    ToastUtil.showLongToastText("请选择要支付的商品");
                                }
                            }
                        });


                        mine_fragment_zhangdan_goingtopay_recycle_paimaihui.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // Flips the tapped lot's flag; everything below recounts from the
                                // flags alone, so the order of taps does not matter.
                                tianTianPaiXiangQing.getData().getProductBillList().get(position).setIsche(!tianTianPaiXiangQing.getData().getProductBillList().get(position).ische());
                                myCheAdapter.notifyDataSetChanged();
                                // Set to the "true" image first and switched to the false image
                                // inside the loop when any lot is unflagged, so it ends as "true"
                                // only when all lots are flagged.
                                che_all.setBackgroundResource(R.mipmap.zhangdan_true);


                                // Worked case: four lots priced 100, 200, 300 and 400, with the
                                // second and fourth unflagged, give price 400, two probill ids in
                                // chelist, num 4 - 2 = 2 and baozhengjin 200 * 2 = 400.
                                price = 0;
                                num = tianTianPaiXiangQing.getData().getProductBillList().size();
                                baozhengjin = 200;
                                List<Integer> chelist = new ArrayList<>();
                                for (int i = 0; i < tianTianPaiXiangQing.getData().getProductBillList().size(); i++) {
                                    if (tianTianPaiXiangQing.getData().getProductBillList().get(i).ische()) {// 如果选中的item是true
                                        price += tianTianPaiXiangQing.getData().getProductBillList().get(i).getDealPrice();
                                    } else {
                                        che_all.setBackgroundResource(R.mipmap.zhangdan_che_false);

                                        chelist.add(Integer.valueOf(tianTianPaiXiangQing.getData().getProductBillList().get(i).getProbillId()));
                                    }
                                }

                                // num starts at the list size, so subtracting the unflagged count
                                // leaves the number of flagged lots.
                                num -= chelist.size();
                                baozhengjin *= chelist.size();

                                // Button shows xiane2 while something is selected and finish when
                                // nothing is.
                                if (num > 0) {
                                    goto_pay.setBackgroundResource(R.drawable.xiane2);
                                } else {
                                    goto_pay.setBackgroundResource(R.drawable.finish);
                                }
                                num_shangpin.setText("共" + num + "件拍品" + "," + "扣除保证金" + baozhengjin + "元");

                                // Both totals are prefixed with the match unit and formatted by
                                // MatchUtils.comdify; the initial fill below shows the raw double
                                // instead.
                                chengjiao.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getUnit() + " " + MatchUtils.comdify("" + price) + "元");
                                shifu_jine.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getUnit() + " " + MatchUtils.comdify("" + price) + "元");

                                fishPrice = price;
                            }
                        });

                        // Header fields come from userBill and user; the buyer name is shown in
                        // both the seller and recipient slots.
                        zhangdan_bianhao.setText(tianTianPaiXiangQing.getData().getUserBill().getBillNo());
                        tiantianpai_maijia.setText(tianTianPaiXiangQing.getData().getUser().getRealName());
                        chuangjian_time.setText(tianTianPaiXiangQing.getData().getUserBill().getCreateTime() + "");
                        user_name.setText(tianTianPaiXiangQing.getData().getUser().getRealName());
                        phone_num.setText(tianTianPaiXiangQing.getData().getUser().getMobile());

                        // At this point baozhengjin is still 0, so the initial deposit text shows
                        // 0.
                        chengjiao.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getUnit() + " " + price + "元");
                        shifu_jine.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getUnit() + " " + price + "元");

                        fishPrice = price;

                        addresses.setText(tianTianPaiXiangQing.getData().getUser().getAddress());
                        changci_name.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getMatchName());

                        num_shangpin.setText("共" + tianTianPaiXiangQing.getData().getProductBillList().size() + "件拍品" + "," + "扣除保证金" + baozhengjin + "元");

                        // num equals the list size here, so the zhibo background appears whenever
                        // the bill has any lot.
                        if (num != 0) {
                            goto_pay.setBackgroundResource(R.drawable.zhibo);
                        } else {
                            goto_pay.setBackgroundResource(R.drawable.finish);
                        }

                        // The adapter is built on the same list object the listeners mutate, so
                        // notifyDataSetChanged reflects their flag changes.
                        myCheAdapter = new MyCheAdapter(TianTianPai_WeiZhiFu_Cny_DingDan.this, tianTianPaiXiangQing.getData().getProductBillList(), 0);
                        mine_fragment_zhangdan_goingtopay_recycle_paimaihui.setAdapter(myCheAdapter);


                        //全选按钮
                        che_all.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Select-all runs only when the box is checked and num is below
                                // the list size. Since num starts equal to the size, a tap before
                                // any toggle falls through to the clear branch.
                                if (che_all.isChecked() && num != tianTianPaiXiangQing.getData().getProductBillList().size()) {
                                    num = 0;
                                    price = 0;
                                    for (int i = 0; i < tianTianPaiXiangQing.getData().getProductBillList().size(); i++) {

                                        // Every flag becomes true, so num ends at the list size,
                                        // price at the sum of all deal prices, and the deposit
                                        // text is fixed at 0.
                                        tianTianPaiXiangQing.getData().getProductBillList().get(i).setIsche(true);
                                        if (tianTianPaiXiangQing.getData().getProductBillList().get(i).ische()) {
                                            num = num + 1;

                                            double dealPrice = tianTianPaiXiangQing.getData().getProductBillList().get(i).getDealPrice();

                                            price += Double.parseDouble(dealPrice + "");
                                        }
                                    }
                                    myCheAdapter.notifyDataSetChanged();
                                    che_all.setBackgroundResource(R.mipmap.zhangdan_che_true);
                                    num_shangpin.setText("您共" + num + "件" + "," + "扣除保证金0元");
                                    if (num != 0) {
                                        goto_pay.setBackgroundResource(R.drawable.zhibo);
                                    } else {
                                        goto_pay.setBackgroundResource(R.drawable.finish);
                                    }

                                    shifu_jine.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getUnit() + " " + MatchUtils.comdify("" + price) + "元");
                                    chengjiao.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getUnit() + " " + MatchUtils.comdify("" + price) + "元");
                                    fishPrice = price;

                                } else {
                                    // Clear branch: every flag is set false, so the counting
                                    // branch inside the loop never matches and num and price stay
                                    // 0.
                                    num = 0;
                                    baozhengjin = 200;
                                    price = 0;
                                    for (int i = 0; i < tianTianPaiXiangQing.getData().getProductBillList().size(); i++) {

                                        tianTianPaiXiangQing.getData().getProductBillList().get(i).setIsche(false);
                                        myCheAdapter.notifyDataSetChanged();

                                        if (tianTianPaiXiangQing.getData().getProductBillList().get(i).ische()) {
                                            num = num + 1;
                                            price += Integer.parseInt(tianTianPaiXiangQing.getData().getProductBillList().get(i).getName());
                                        }
                                    }

                                    // Deposit becomes 200 per lot; three lots give 600.
                                    baozhengjin = baozhengjin * tianTianPaiXiangQing.getData().getProductBillList().size();

                                    che_all.setBackgroundResource(R.mipmap.zhangdan_che_false);
                                    chengjiao.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getUnit() + " " + price + "元");

                                    // The deposit text shows baozhengjin while price is at most
                                    // 1000, and a fixed 1000 above that.
                                    if (price <= 1000) {
                                        num_shangpin.setText("您共" + num + "件" + "," + "扣除保证金" + baozhengjin + "元");
                                        if (num != 0) {
                                            goto_pay.setBackgroundResource(R.drawable.zhibo);
                                        } else {
                                            goto_pay.setBackgroundResource(R.drawable.finish);
                                        }
                                    } else {
                                        num_shangpin.setText("您共" + num + "件" + "," + "扣除保证金" + 1000 + "元");
                                        if (num != 0) {
                                            goto_pay.setBackgroundResource(R.drawable.zhibo);
                                        } else {
                                            goto_pay.setBackgroundResource(R.drawable.finish);
                                        }
                                    }


                                    shifu_jine.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getUnit() + " " + price + "元");
                                    // Keeps the amount the pay button will send in step with the
                                    // cleared total.
                                    fishPrice = price;

                                }
                            }
                        });
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.dailyBillDetail, 0, BaseDate.NOTIME, 100, map);

    }

    /**
     * 加密生成sign
     */
    private String GetSingn(String time) {
        // Signature input has five values, including security_key, which is never sent itself.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("matchBillId", "" + matchBillId);
        map.put("timestamp", time);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        // Keys sort as api_key, endpoint, matchBillId, security_key, timestamp; only the values
        // are concatenated in that order, with no separators or key names. A null preference value
        // is appended as the text "null".
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            str += map.get(key);
        }
        // The receiving side must rebuild the same string from the same values for the MD5 digest
        // to match.
        return MD5.md5(str);
    }

    public static String totalMoney(double num) {

        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below
        // that, rounds half-up to 2.67 rather than 2.68.
        BigDecimal bd = new BigDecimal(num);
        num = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        // The "0.00" pattern pads to two decimals and keeps the leading zero, so 0.5 becomes
        // "0.50" and 12 becomes "12.00". The decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
        String totalMon = df.format(num);//返回的是String类型的

        return totalMon;
    }

}
