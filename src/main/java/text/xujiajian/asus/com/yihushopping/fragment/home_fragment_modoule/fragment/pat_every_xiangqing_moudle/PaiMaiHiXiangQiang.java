/*
 * Shows the detail of one auction lot. onCreate reads a product id and a list position from the
 * launching intent, then GetProDetail sends a signed product-detail request and fills three text
 * views from the JSON reply. The timestamp field is shared state: GetProDetail sets it before
 * calling GetSingn, so the signature covers the same timestamp that is sent. The reply arrives
 * through a BaseDate callback, which reads the product at the given position in the returned list.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.PaiPinXiangQing;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * Description:拍卖行每日详情页面
 */
public class PaiMaiHiXiangQiang extends AppCompatActivity {

    private TextView lot;
    private TextView yuxianchujia;
    private TextView gujia;
    /**
     * Defaults to 0 when the intent has no "productId" extra; it is both sent and signed.
     */
    private int productId;
    /**
     * Index into the product list of the reply, not an id; it must be within that list's bounds.
     */
    private int position;
    /**
     * Written in GetProDetail and read in GetSingn, so it must be set before signing.
     */
    private String timestamp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_mai_hi_xiang_qiang);
        Intent intent = getIntent();
        productId = intent.getIntExtra("productId", 0);
        position = intent.getIntExtra("position", 0);
        GetProDetail(position);
        initView();
    }

    /**
     * 获取初始化控件方法
     */
    private void initView() {
        lot = (TextView) findViewById(R.id.lot);  //拍卖品
        yuxianchujia = (TextView) findViewById(R.id.yuxianchujia); //预先出价
        gujia = (TextView) findViewById(R.id.gujia); //估价

    }

    /**
     * 每日详情
     *
     * @param position 拍品在列表中的位置
     */
    private void GetProDetail(final int position) {
        HashMap<String, String> modou = new HashMap<>();
        modou.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        modou.put("endpoint", SystemUtil.getSystemModel());
        // Must be assigned before GetSingn runs below, or the signature would use the old or null
        // timestamp.
        timestamp = String.valueOf(System.currentTimeMillis());
        modou.put("timestamp", timestamp);
        modou.put("productId", productId + "");
        // The signature is computed from the same values put above, plus a security_key that is
        // never sent itself.
        modou.put("sign", GetSingn());
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String string) {
                Log.i("", "setResultData: " + string);
                Gson gson = new Gson();
                // A null result skips every update; a non-null one with missing data or a bad
                // position still fails inside the getter chain.
                PaiPinXiangQing paiPinXiangQing = gson.fromJson(string, PaiPinXiangQing.class);
                if (paiPinXiangQing != null) {
                    // With lot 12 and name "Vase" this shows "Lot.12 Vase".
                    lot.setText("Lot." + paiPinXiangQing.getData().getProductsPage().getProductList().get(position).getLot() + " "
                            + paiPinXiangQing.getData().getProductsPage().getProductList().get(position).getProductName());
                    yuxianchujia.setText("预先出价" + paiPinXiangQing.getData().getLeaveCnt() + "次");
                    // Joins unit, lowest and highest, e.g. unit U, 100 and 300 give "估价：U 100 ~
                    // 300".
                    gujia.setText("估价：" + paiPinXiangQing.getData().getUnit() + " " +
                            paiPinXiangQing.getData().getProductsPage().getProductList().get(position).getLowest() + " ~ " +
                            paiPinXiangQing.getData().getProductsPage().getProductList().get(position).getHighest());
                }

            }
        }.getDate(false, false, Contants.mPath, Contants.proDetail,
                1, BaseDate.NOTIME, 100, modou);
    }


    /**
     * 获取签名并且MD5加密
     *
     * @return 签名
     */
    private String GetSingn() {
        // Holds the request parameters plus security_key; each key added here is part of the
        // signature.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        mHashMap.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        mHashMap.put("endpoint", SystemUtil.getSystemModel());
        mHashMap.put("timestamp", timestamp);
        mHashMap.put("productId",productId + "");
        Set<String> paramsSet = mHashMap.keySet();

        List<String> paramsList = new ArrayList<>();//将set转换为list进行排序
        paramsList.addAll(paramsSet);
        // Sorted key order is api_key, endpoint, productId, security_key, timestamp, so the values
        // are joined in that order.
        Collections.sort(paramsList);//进行字典排序

        StringBuilder stringBuilder = new StringBuilder();
        for (String key : paramsList) {//遍历排序后list，根据key得到value，并进行拼接
            String value = mHashMap.get(key);
            // Only values are joined, with no keys or separators; a missing preference value
            // appends the text "null".
            stringBuilder.append(value);
        }
        return MD5.md5(stringBuilder.toString());
    }

}
