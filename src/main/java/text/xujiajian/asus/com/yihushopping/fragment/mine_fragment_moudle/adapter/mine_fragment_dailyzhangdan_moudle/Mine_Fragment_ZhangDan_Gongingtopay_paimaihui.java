/*
 * Shows the detail of one daily bill. onCreate stores the "matchBillIds" extra, which uses a
 * different key from the finished-bill screen, in a field that both getNet and GetSingn read.
 * getNet sends a signed request to Contants.dailyBillDetail through BaseDate. The reply is parsed
 * into TianTianPaiXiangQing and fills the address block, bill number, buyer, creation time,
 * session name, deposit note, deal and paid amounts, and a list of product bills. When no address
 * is returned, the nickname row is hidden and a placeholder text is shown.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_holder.ZhangDanAdapter;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.TianTianPaiXiangQing;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Mine_Fragment_ZhangDan_Gongingtopay_paimaihui extends AppCompatActivity {

    private RecyclerView mine_fragment_zhangdan_goingtopay_recycle_paimaihui;
    private TextView zhangdan_bianhao;
    private TextView tiantianpai_maijia;
    private TextView chuangjian_time;
    private TextView changci_name;
    private TextView user_name;
    private TextView phone_num;
    private TextView addresses;
    private TextView weixuanze;
    private TextView chengjiao;
    private TextView shifu_jine;
    private TextView wuliu_bianhao;
    private AutoLinearLayout nicheng;
    /**
     * Holds the raw extra string; it is null when the extra is absent.
     */
    private String matchBillId;
    private int id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__fragment__zhang_dan__gongingtopay_paimaihui);
        Intent intent = getIntent();
        // Stored before initView, because the request and its sign are built from this field.
        matchBillId = intent.getStringExtra("matchBillIds");
        id = intent.getIntExtra("id", 1);

        initView();
    }

    private void initView() {
        // The request starts before the views below are looked up; the result callback writes into
        // those fields, so they must be bound by the time it runs.
        getNet();
        nicheng = ((AutoLinearLayout) findViewById(R.id.nicheng));
        // The back arrow only closes this screen.
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        zhangdan_bianhao = ((TextView) findViewById(R.id.zhangdan_bianhao));
        tiantianpai_maijia = ((TextView) findViewById(R.id.tiantianpai_maijia));
        chuangjian_time = ((TextView) findViewById(R.id.chuangjian_time));
        user_name = (TextView) findViewById(R.id.user_name);
        phone_num = (TextView) findViewById(R.id.Phone_Num);
        addresses = (TextView) findViewById(R.id.addresses);
        changci_name = (TextView) findViewById(R.id.changci_Name);
        weixuanze = (TextView) findViewById(R.id.weixuanze);
        chengjiao = (TextView) findViewById(R.id.chengjiao);
        shifu_jine = (TextView) findViewById(R.id.shifu_jine);
        // wuliu_bianhao has no lookup here, so that field stays null.
        mine_fragment_zhangdan_goingtopay_recycle_paimaihui = (RecyclerView)findViewById(R.id.mine_fragment_zhangdan_goingtopay_recycle_paimaihui);

    }

    //获取数据
    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        // A null matchBillId becomes the string "null" here and in GetSingn alike, so the sign
        // still matches the parameters.
        map.put("matchBillId", matchBillId + "");
        final String time = String.valueOf(System.currentTimeMillis());
        // The timestamp string is made once and reused in both the sign and the "timestamp" entry.
        final String sign = GetSingn(time);
        map.put("sign", sign);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {
                Gson gson=new Gson();
                final TianTianPaiXiangQing tianTianPaiXiangQing = gson.fromJson(result, TianTianPaiXiangQing.class);
                if (tianTianPaiXiangQing != null) {
                    // The address is optional; every field after this block is read without its
                    // own null check.
                    if(tianTianPaiXiangQing.getData().getUserAddress()!=null){
                        user_name.setText(tianTianPaiXiangQing.getData().getUserAddress().getName());
                        phone_num.setText(tianTianPaiXiangQing.getData().getUserAddress().getMobile());
                        addresses.setText(tianTianPaiXiangQing.getData().getUserAddress().getAddress());
                    }else {
                        nicheng.setVisibility(View.GONE);
                        addresses.setText("暂无收货地址");
                    }
                        // Appending "" turns the bill number into text whatever its type.
                        zhangdan_bianhao.setText(tianTianPaiXiangQing.getData().getUserBill().getBillNo()+"");
                        tiantianpai_maijia.setText(tianTianPaiXiangQing.getData().getUser().getRealName());
                        // createTime is turned into a string and passed to
                        // DateUtils.getTodayDateTime for display.
                        chuangjian_time.setText(DateUtils.getTodayDateTime(""+tianTianPaiXiangQing.getData().getUserBill().getCreateTime()));

                        changci_name.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getMatchName());
                        // Joins the unpaid count, the unit and the deducted deposit; e.g. count 2,
                        // unit U and deposit 500 give "未选择2件拍品,扣除保证金U 500".
                        weixuanze.setText("未选择"+tianTianPaiXiangQing.getData().getAboutPrice().getUnPayCnt()+"件拍品,扣除保证金"+tianTianPaiXiangQing.getData().getAuctionMatch().getUnit()+" "+tianTianPaiXiangQing.getData().getAboutPrice().getDeductDeposit());
                        // Amounts are turned into strings, passed through MatchUtils.comdify and
                        // prefixed with the unit and a space.
                        chengjiao.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getUnit()+" "+ MatchUtils.comdify(tianTianPaiXiangQing.getData().getUserBill().getTotalDealPrice()+""));
                        shifu_jine.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getUnit()+" "+MatchUtils.comdify(tianTianPaiXiangQing.getData().getActuallyPaid()+""));

                    // The product bills are shown in a vertical list by ZhangDanAdapter.
                    mine_fragment_zhangdan_goingtopay_recycle_paimaihui.setLayoutManager(new LinearLayoutManager(Mine_Fragment_ZhangDan_Gongingtopay_paimaihui.this));
                    mine_fragment_zhangdan_goingtopay_recycle_paimaihui.setAdapter(new ZhangDanAdapter(Mine_Fragment_ZhangDan_Gongingtopay_paimaihui.this,tianTianPaiXiangQing.getData().getProductBillList()));
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.dailyBillDetail, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * netWork请求签名
     * 按参数名排序后拼接各参数的值，再取md5
     */
    private String GetSingn(String timeMillis) {
        // The sign uses the same scheme as the finished-bill screen: five values, including
        // security_key, are joined in sorted key order (api_key, endpoint, matchBillId,
        // security_key, timestamp) with no separator, then hashed.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timeMillis);
        map.put("matchBillId", matchBillId + "");
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String value : list) {
            str += map.get(value);
        }
        String md5 = MD5.md5(str);
        return md5;
    }

}
