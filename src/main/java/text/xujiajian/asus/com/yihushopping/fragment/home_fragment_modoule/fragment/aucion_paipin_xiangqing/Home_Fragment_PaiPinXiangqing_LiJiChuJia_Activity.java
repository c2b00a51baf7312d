/*
 * Shows the bid confirmation screen for an auction lot and submits the bid. onCreate reads the bid
 * price, commission and deal text from the launching Intent, shows them, and wires the back and
 * confirm buttons. Must_ChuJia sets the timestamp field and then calls GetSingn, which reads that
 * field, so the signature and the sent timestamp match. A response whose data code is "1001" opens
 * Make_Bid_Successful; anything else shows a failure toast.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Make_an_offer;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.Make_Bid_Successful;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

//立即出价   确定出价
public class Home_Fragment_PaiPinXiangqing_LiJiChuJia_Activity extends AppCompatActivity {

    /**
     * Bid price string as received; the same value is shown, sent as "price" and signed.
     */
    private String chujia;
    private int proId;
    private int matchId;
    /**
     * Set once per bid request and read by GetSingn, so the signed and sent timestamps are always
     * identical.
     */
    private String timestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_home__fragment__pai_pin_xiangqing__li_ji_chu_jia_);
        //接收意图
        Intent intent = getIntent();
        chujia = intent.getStringExtra("chujia");
        // Defaults to 1 when the extra is missing; the round trip through String and parse gives
        // back the same double, so 5.0 is displayed as "5.0".
        double yongjin = Double.parseDouble(String.valueOf(intent.getDoubleExtra("yongjin", 1)));
        String chengjiao = intent.getStringExtra("chengjiao");
        // Both ids default to 0 when the extra is absent, and 0 is then sent and signed.
        proId = intent.getIntExtra("proId", 0);
        matchId = intent.getIntExtra("matchId", 0);
        //绑定控件
        TextView chujiaTextView = (TextView) findViewById(R.id.chujia);
        TextView yongjinTextView = (TextView) findViewById(R.id.yongjin);
        TextView chengjiaoTextView = (TextView) findViewById(R.id.chengjiao);
        Button musttoChujia = (Button) findViewById(R.id.musttoChujia);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);

        //文字设置
        chujiaTextView.setText(chujia);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yongjinTextView.setText(yongjin + "");
        chengjiaoTextView.setText(chengjiao);
        //出价请求参数
        musttoChujia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Must_ChuJia();
            }
        });
    }

    /*
       出价请求参数
    * */
    private void Must_ChuJia() {
        HashMap<String, String> map = new HashMap<>();
        map.put("proId", proId + "");
        map.put("matchId", matchId + "");
        map.put("price", chujia);
        // Must be assigned before GetSingn on the next line, since the signature includes this
        // timestamp.
        timestamp = String.valueOf(System.currentTimeMillis());
        map.put("sign", GetSingn());
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timestamp);
        //请求
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Log.i("login", "setResultData: " + data);
                Make_an_offer make_an_offer = gson.fromJson(data, Make_an_offer.class);
                // The null checks cover an empty or unparsable body and a missing data object;
                // only the code "1001" counts as success.
                if (make_an_offer != null && make_an_offer.getData() != null && "1001".equals(make_an_offer.getData().getCode())) {
                    Intent intent = new Intent(Home_Fragment_PaiPinXiangqing_LiJiChuJia_Activity.this, Make_Bid_Successful.class);
                    startActivity(intent);
                } else {
                    // Reached for every non-success case, including a null response object.
                    ToastUtil.showLongToastText("出价失败");
                }


            }
        }.getDate(false, false, Contants.mPath, Contants.leaveBid, 0, BaseDate.NOTIME, 100, map);
    }

    /*
        出价签名
    * */
    private String GetSingn() {
        HashMap<String, String> map = new HashMap<>();
        // security_key is part of the signed values but is never put into the request map.
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timestamp);
        map.put("proId", proId + "");
        map.put("matchId", matchId + "");
        map.put("price", chujia);
        //处理 key  value    map变为 list
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        //key排序
        Collections.sort(list);
        String s = "";
        for (String s1 : list) {
            // Values are joined with no separator, and a null value is appended as "null"; with
            // matchId 3, price "100" and proId 12, the middle of the string reads "310012".
            s = s + map.get(s1);
        }
        return MD5.md5(s);
    }
}
