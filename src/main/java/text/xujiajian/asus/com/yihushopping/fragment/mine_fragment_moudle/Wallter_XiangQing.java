/*
 * Shows the detail of one wallet flow record. initView reads the walletId extra, starts the
 * request through getNet and looks up the views. getNet builds the request parameters, including
 * an MD5 signature from GetSingn over the same timestamp and walletId, and hands them to BaseDate.
 * When the JSON reply arrives, setResultData parses it into BEans and fills in four views: the
 * detail text, the formatted time, a signed and colored amount, and a label that joins the
 * operation type with the fund source.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.BEans;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * 钱包明细
 */
public class Wallter_XiangQing extends AppCompatActivity {

    /**
     * Filled by the response handler: time_line gets the formatted timeline and price_tv gets the
     * signed amount.
     */
    private TextView time_line;
    private TextView price_tv;
    /**
     * Label view set from the source and type codes; it keeps its layout text when the pair
     * matches no branch.
     */
    private TextView type;
    /**
     * Record id taken from the launching intent. It is both a request parameter and one of the
     * signed values, so it must be set before getNet runs.
     */
    private String walletId;
    private TextView xiangqing;
    /**
     * Last parsed response; it stays null until a reply has been handled.
     */
    private BEans bEans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallter__xiang_qing);

        initView();




    }

    private void initView() {
        Intent intent = getIntent();
        intent.getStringExtra("source");
        // Read before getNet because both the parameter map and the signature use this value.
        walletId = intent.getStringExtra("walletId");

        // The response handler writes into time_line, price_tv, type and xiangqing, so those
        // fields must be assigned by the time it runs.
        getNet();

// source：1天天拍保证金 2天天拍货款 3拍卖会保证金 4钱包充值 5天天夺宝
// type' => '操作 1充值2冻结3提现4返还5扣除/6冲正7提现成功8退款9奖励金发放10奖励金使用11奖励金返还',

        time_line = (TextView) findViewById(R.id.time_line);

       price_tv = (TextView) findViewById(R.id.price);

        // The back arrow only closes this screen.
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

         type = (TextView) findViewById(R.id.type);
          xiangqing = (TextView) findViewById(R.id.xiangqing);



    }

    private void getNet() {

        // Four of these values (walletId, api_key, endpoint, timestamp) are also inputs of
        // GetSingn. The signature adds security_key, which is not sent as a parameter itself.
        HashMap<String, String> map = new HashMap<>();
        map.put("walletId", walletId);
        // One timestamp string feeds both the sign and the timestamp parameter. Two separate clock
        // readings could differ by a millisecond, and the sign would then cover a value other than
        // the one sent.
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSingn(time));
        // A missing api_key is stored here as null, and GetSingn turns the same null into the text
        // "null".
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);

        // BaseDate carries the request. getDate below supplies the Contants path, the
        // walletFlowDetail endpoint and this map, and the reply comes back through the two
        // callbacks.
        new BaseDate() {
            // Load errors are ignored, so the screen keeps whatever the layout shows.
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {

                Gson gson = new Gson();
               // Gson maps the JSON reply onto BEans. The amount, time, detail, type and source
               // all come from data.walletFlowDetail.
               bEans = gson.fromJson(result, BEans.class);


                // A null parse result, as Gson returns for an empty reply, leaves all views
                // untouched.
                if (bEans != null) {

                    xiangqing.setText(bEans.getData().getWalletFlowDetail().getDetail());
                    // The timeline number is made into a string before DateUtils.timeslash formats
                    // it for display.
                    time_line.setText(DateUtils.timeslash(bEans.getData().getWalletFlowDetail().getTimeline() + ""));
                    // Types 1, 4, 7, 8, 9 and 11 count as money coming in and get a plus sign in
                    // colorcec3645. Every other type value, including codes outside 1 to 11, falls
                    // to the minus branch. For example, type 3 with price 50 shows "-50".
                    if (bEans.getData().getWalletFlowDetail().getType() == 1 || bEans.getData().getWalletFlowDetail().getType() == 4
                            || bEans.getData().getWalletFlowDetail().getType() == 7||bEans.getData().getWalletFlowDetail().getType() == 8
                            ||bEans.getData().getWalletFlowDetail().getType() == 9||bEans.getData().getWalletFlowDetail().getType() == 11){
                        price_tv.setText("+"+bEans.getData().getWalletFlowDetail().getPrice());
                        price_tv.setTextColor(getResources().getColor(R.color.colorcec3645));

                    }else  {

                        price_tv.setText("-"+bEans.getData().getWalletFlowDetail().getPrice()) ;
                        price_tv.setTextColor(getResources().getColor(R.color.selec_t_429432));
                    }



                    // The label is chosen by source first and then by type, giving
                    // "operation(source)". For example, source 3 with type 2 shows 冻结(拍卖会保证金). A
                    // source outside 1 to 5, or a type outside 1 to 11, sets no text.
                    if (bEans.getData().getWalletFlowDetail().getSource() == 1) {


                        if (bEans.getData().getWalletFlowDetail().getType() == 1) {
                            //1：充值
                            type.setText("充值(天天拍保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 2) {
                            //2：冻结
                            type.setText("冻结(天天拍保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 3) {
                            //3：提现
                            type.setText("提现(天天拍保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 4) {
                            //：返还
                            type.setText("返还(天天拍保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 5) {
                            //5：扣除
                            type.setText("扣除(天天拍保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 6) {
                            //6：冲正

                            type.setText("冲正(天天拍保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 7) {
                            //7：提现成功

                            type.setText("提现成功(天天拍保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 8) {
                            //8：退款

                            type.setText("退款(天天拍保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 9) {
                            //9：奖励金发放

                            type.setText("奖励金发放(天天拍保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 10) {
                            //10：奖励金使用
                            type.setText("奖励金使用(天天拍保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 11) {
                            //11：奖励金返还
                            type.setText("奖励金返还(天天拍保证金)");

                        }


                    } else if (bEans.getData().getWalletFlowDetail().getSource() == 2) {

                        // Same eleven type branches as in source 1, here with the suffix 天天拍货款; a
                        // new type code has to be added to all five blocks.
                        if (bEans.getData().getWalletFlowDetail().getType() == 1) {
                            //1：充值
                            type.setText("充值(天天拍货款)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 2) {
                            //2：冻结
                            type.setText("冻结(天天拍货款)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 3) {
                            //3：提现
                            type.setText("提现(天天拍货款)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 4) {
                            //：返还
                            type.setText("返还(天天拍货款)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 5) {
                            //5：扣除
                            type.setText("扣除(天天拍货款)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 6) {
                            //6：冲正

                            type.setText("冲正(天天拍货款)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 7) {
                            //7：提现成功

                            type.setText("提现成功(天天拍货款)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 8) {
                            //8：退款

                            type.setText("退款(天天拍货款)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 9) {
                            //9：奖励金发放

                            type.setText("奖励金发放(天天拍货款)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 10) {
                            //10：奖励金使用
                            type.setText("奖励金使用(天天拍货款)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 11) {
                            //11：奖励金返还
                            type.setText("奖励金返还(天天拍货款)");

                        }


                    } else if (bEans.getData().getWalletFlowDetail().getSource() == 3) {

                        if (bEans.getData().getWalletFlowDetail().getType() == 1) {
                            //1：充值
                            type.setText("充值(拍卖会保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 2) {
                            //2：冻结
                            type.setText("冻结(拍卖会保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 3) {
                            //3：提现
                            type.setText("提现(拍卖会保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 4) {
                            //：返还
                            type.setText("返还(拍卖会保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 5) {
                            //5：扣除
                            type.setText("扣除(拍卖会保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 6) {
                            //6：冲正

                            type.setText("冲正(拍卖会保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 7) {
                            //7：提现成功

                            type.setText("提现成功(拍卖会保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 8) {
                            //8：退款

                            type.setText("退款(拍卖会保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 9) {
                            //9：奖励金发放

                            type.setText("奖励金发放(拍卖会保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 10) {
                            //10：奖励金使用
                            type.setText("奖励金使用(拍卖会保证金)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 11) {
                            //11：奖励金返还
                            type.setText("奖励金返还(拍卖会保证金)");

                        }


                    } else if (bEans.getData().getWalletFlowDetail().getSource() == 4) {

                        if (bEans.getData().getWalletFlowDetail().getType() == 1) {
                            //1：充值
                            type.setText("充值(钱包充值)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 2) {
                            //2：冻结
                            type.setText("冻结(钱包充值)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 3) {
                            //3：提现
                            type.setText("提现(钱包充值)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 4) {
                            //：返还
                            type.setText("返还(钱包充值)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 5) {
                            //5：扣除
                            type.setText("扣除(钱包充值)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 6) {
                            //6：冲正

                            type.setText("冲正(钱包充值)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 7) {
                            //7：提现成功

                            type.setText("提现成功(钱包充值)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 8) {
                            //8：退款

                            type.setText("退款(钱包充值)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 9) {
                            //9：奖励金发放

                            type.setText("奖励金发放(钱包充值)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 10) {
                            //10：奖励金使用
                            type.setText("奖励金使用(钱包充值)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 11) {
                            //11：奖励金返还
                            type.setText("奖励金返还(钱包充值)");

                        }


                    } else if (bEans.getData().getWalletFlowDetail().getSource() == 5) {


                        // Last source block. The type codes map to labels exactly as in the other
                        // four blocks.
                        if (bEans.getData().getWalletFlowDetail().getType() == 1) {
                            //1：充值
                            type.setText("充值(天天夺宝)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 2) {
                            //2：冻结
                            type.setText("冻结(天天夺宝)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 3) {
                            //3：提现
                            type.setText("提现(天天夺宝)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 4) {
                            //：返还
                            type.setText("返还(天天夺宝)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 5) {
                            //5：扣除
                            type.setText("扣除(天天夺宝)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 6) {
                            //6：冲正

                            type.setText("冲正(天天夺宝)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 7) {
                            //7：提现成功

                            type.setText("提现成功(天天夺宝)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 8) {
                            //8：退款

                            type.setText("退款(天天夺宝)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 9) {
                            //9：奖励金发放

                            type.setText("奖励金发放(天天夺宝)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 10) {
                            //10：奖励金使用
                            type.setText("奖励金使用(天天夺宝)");

                        } else if (bEans.getData().getWalletFlowDetail().getType() == 11) {
                            //11：奖励金返还
                            type.setText("奖励金返还(天天夺宝)");

                        }


                    }

                }


            }
        }.getDate(false, false,
                Contants.mPath, Contants.walletFlowDetail, 0, BaseDate.NOTIME, 100, map);

    }

    /**
     * Builds the request signature. It collects security_key, api_key, endpoint, timestamp and
     * walletId, sorts the key names, joins their values in that order with no separator, and
     * returns the MD5 of the joined string.
     */
    private String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("walletId",walletId);

        List<String> list = new ArrayList<>();

        list.addAll(map.keySet());

        // String ordering puts the keys as api_key, endpoint, security_key, timestamp, walletId,
        // so the values are joined in that sequence. Adding or renaming a key changes where values
        // land and therefore changes the hash.
        Collections.sort(list);

        String the_str = "";

        for (String obj : list) {

            // A null value appends the text "null", so an absent stored key still yields a hash
            // rather than an exception.
            the_str += map.get(obj);

        }
        String md5 = MD5.md5(the_str);
        return md5;

    }
}
