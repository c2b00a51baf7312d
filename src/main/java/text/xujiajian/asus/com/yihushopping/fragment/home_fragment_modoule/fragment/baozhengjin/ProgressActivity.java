/*
 * Shows the signed-in user's authorization and deposit for one auction match, whose id comes in as
 * the "matchesId" intent extra. Creation binds the views and requests the match timeline. Each
 * resume re-fetches the authorization detail, and the status in that detail chooses the labels and
 * click handlers of the two buttons, then fills the amounts, progress bar, end time and
 * description. All requests go through BaseDate with a parameter map whose "sign" is an MD5 of
 * values concatenated in sorted key order, including a security_key that is never sent itself. A
 * successful refund or cancellation finishes the activity, and the static statue keeps the last
 * known status.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.BeanTimew;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.ShouQuanXiangQing;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.CallKeFu;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.MyMoneyView;
import text.xujiajian.asus.com.yihushopping.view.MyProgressView;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class ProgressActivity extends AppCompatActivity implements View.OnClickListener {

    private Button quxiaoshenqing;
    private MyMoneyView progress_mine;
    private MyProgressView progress;
    private TextView jingpaiedu;
    private TextView yishiyong;
    private TextView paimaihui_name;
    private int positions;
    private String matchesId;
    /**
     * Holds the parsed timeline response from getTime; nothing in this class reads it back.
     */
    private BeanTimew phone_register_bean;
    /**
     * Latest authorization detail, replaced on every resume; the click listeners read this field
     * when clicked, so they act on the newest data rather than the response they were created
     * from.
     */
    private ShouQuanXiangQing shouQuanXiangQing;
    private TextView jiaona;
    private TextView time2;
    private TextView desc;
    /**
     * Refund confirmation popup, rebuilt on every click of the refund button and also dismissed
     * from getTuiHuan's success path.
     */
    private PopupWindow pop1;
    private TextView zhunagtai;
    /**
     * Static, so the value outlives this instance and is shared with any other code reading
     * ProgressActivity.statue; it is set from each detail response and forced to 1 after a
     * successful refund.
     */
    public static int statue;
    private TextView user_edu;
    private TextView zongedu;
    private Button shouquan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with ActivityCollector; nothing in this class removes it.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_progress);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // matchesId must be read before getTime runs, because both the request map and getTimeSign
        // read this field.
        matchesId = intent.getStringExtra("matchesId");
        positions = intent.getIntExtra("positions", 0);
        // Called before the views are looked up, which is fine because its callback only stores
        // the parsed bean and touches no view.
        getTime();
        shouquan = (Button) findViewById(R.id.shouquan);
        paimaihui_name = (TextView) findViewById(R.id.paimaihui_Name);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);

        jingpaiedu = (TextView) findViewById(R.id.jingpaiedu);
        yishiyong = (TextView) findViewById(R.id.yishiyong);
        progress = (MyProgressView) findViewById(R.id.progress);
        jiaona = (TextView) findViewById(R.id.jiaona);
        time2 = (TextView) findViewById(R.id.time3);
        desc = (TextView) findViewById(R.id.desc);

        quxiaoshenqing = (Button) findViewById(R.id.quxiaoshenqing);
        zhunagtai = (TextView) findViewById(R.id.zhunagtai);

        // Only the back arrow uses the activity-wide onClick; the two buttons get their own
        // listeners once detail data arrives in getNet.
        back_iv.setOnClickListener(this);


    }

    private void getTime() {
        HashMap<String, String> map = new HashMap<>();
        map.put("matchId", matchesId);
        // One timestamp string goes into both the signature and the "timestamp" parameter, so the
        // values the server sees match the values that were signed.
        String time = System.currentTimeMillis() + "";
        map.put("sign", getTimeSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                phone_register_bean = gson.fromJson(data, BeanTimew.class);

            }
        }.getDate(false, false, Contants.mPath, Contants.timeLine, 1, BaseDate.NOTIME, 100, map);


    }

    /**
     * Requests the authorization detail for the match and, in the callback, rebuilds the whole
     * screen from it; onResume calls this each time, so a returning user sees fresh status and
     * amounts.
     */
    private void getNet(String matchesId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        String time = String.valueOf(System.currentTimeMillis());
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        // A null id becomes the text "null" here, and GetSingn3 concatenates a null value as
        // "null" too, so the request and its signature stay consistent.
        map.put("matchesId", matchesId + "");
        map.put("sign", GetSingn3(matchesId, time));

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                shouQuanXiangQing = gson.fromJson(data, ShouQuanXiangQing.class);
                if (shouQuanXiangQing != null) {
                    // Status codes 1 to 5 map to label texts, with 1 and 4 sharing the same text;
                    // any other code leaves the previous label unchanged.
                    if (shouQuanXiangQing.getData().getUserAuth().getStatus() == 1) {
                        zhunagtai.setText("等待拍卖商审核");
                    } else if (shouQuanXiangQing.getData().getUserAuth().getStatus() == 2) {
                        zhunagtai.setText("授权未通过");
                    } else if (shouQuanXiangQing.getData().getUserAuth().getStatus() == 3) {
                        zhunagtai.setText("授权通过");
                    } else if (shouQuanXiangQing.getData().getUserAuth().getStatus() == 4) {
                        zhunagtai.setText("等待拍卖商审核");
                    } else if (shouQuanXiangQing.getData().getUserAuth().getStatus() == 5) {
                        zhunagtai.setText("黑名单");
                    }
                    // Stored after labeling, for every code, including codes that have no label
                    // branch.
                    statue = shouQuanXiangQing.getData().getUserAuth().getStatus();
                }

                if (shouQuanXiangQing != null) {

                    // Status 3 (authorized) turns the buttons into "refund deposit" and "add
                    // deposit"; every other status, including 1, 2, 4 and 5, gets "cancel
                    // application" and "authorize now".
                    if (shouQuanXiangQing.getData().getUserAuth().getStatus() == 3) {
                        quxiaoshenqing.setText("退还保证金");
                        shouquan.setText("追加保证金");
                        shouquan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Sends the user to customer service when the match status is 1 or
                                // when another 3000 would push the total deposit past 50000. For
                                // example, a total of 47000 gives 50000, which is not greater, so
                                // the deposit screen opens; 47001 gives 50001 and routes to
                                // CallKeFu.
                                if (shouQuanXiangQing.getData().getMatches().getMatchStatus() == 1 || shouQuanXiangQing.getData().getDeposit().getTotalMoney() + 3000 > 50000) {
                                    Intent intent = new Intent(getApplicationContext(), CallKeFu.class);
                                    intent.putExtra("matchId", shouQuanXiangQing.getData().getUserAuth().getMatchesId());
                                    if (shouQuanXiangQing.getData().getMatches().getMatchStatus() == 1) {
                                        intent.putExtra("isLive", "1");
                                    } else {
                                        intent.putExtra("isLive", "2");
                                    }
                                    // The label was set to this exact text a few lines above in
                                    // the same branch, and nothing in this class changes
                                    // shouquan's text afterwards, so "souse" is 2 on this path.
                                    if (shouquan.getText().toString().equals("追加保证金")) {
                                        intent.putExtra("souse", 2);
                                    } else {
                                        intent.putExtra("souse", 1);
                                    }
                                    startActivity(intent);

                                } else {

                                    Intent intent = new Intent(ProgressActivity.this, JiaoNaBaoZhengJin.class);
                                    intent.putExtra("matchesId", shouQuanXiangQing.getData().getMatches().getMatchId());
                                    startActivity(intent);


                                }

                            }
                        });
                        //退还保证金的点击事件
                        quxiaoshenqing.setOnClickListener(new View.OnClickListener() {
                            private PopupWindow pop;

                            @Override
                            public void onClick(View v) {
                                // The popup view is inflated fresh on each click, so the listeners
                                // below are attached to new buttons every time.
                                View inflate = View.inflate(ProgressActivity.this, R.layout.goback_money, null);
                                Button mine_fragment_pop_finishcallkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_finishcallkefu);
                                Button mine_fragment_pop_callkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_callkefu);
                                //退股操作
                                mine_fragment_pop_finishcallkefu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Sends the refund request; the popup stays open until
                                        // that request reports success.
                                        getTuiHuan();
                                    }
                                });


                                //取消申请准备
                                mine_fragment_pop_callkefu.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Dismissing fires the dismiss listener set below, which
                                        // restores the window alpha.
                                        pop1.dismiss();
                                    }
                                });


                                pop1 = new PopupWindow(inflate, LinearLayout.LayoutParams.WRAP_CONTENT
                                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                                pop1.setFocusable(true);

                                //如果点击了popupwindow的外部，popupwindow也会消失
                                pop1.setBackgroundDrawable(new BitmapDrawable());
                                //显示在屏幕的中心位置
                                pop1.showAtLocation(v, Gravity.CENTER, 0, 0);


                                // Dims the activity window to 0.7 while the popup is shown; the
                                // dismiss listener undoes this however the popup closes, whether
                                // by button or by an outside touch.
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 0.7f;
                                getWindow().setAttributes(lp);
                                //点击pop消失后恢复原样
                                pop1.setOnDismissListener(new PopupWindow.OnDismissListener() {

                                    @Override
                                    public void onDismiss() {
                                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                                        // Raises the alpha back up so the dimming does not persist
                                        // after the popup closes.
                                        lp.alpha = 2f;
                                        getWindow().setAttributes(lp);
                                    }
                                });
                            }
                        });
                    } else {
                        quxiaoshenqing.setText("取消申请");
                        shouquan.setText("立即通过授权");
                        shouquan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Match status 1 routes to customer service. Otherwise, if
                                // getIsCollectBond() is 1, the screen just closes; any other case
                                // opens the deposit payment screen for the match.
                                if (shouQuanXiangQing.getData().getMatches().getMatchStatus() == 1) {
                                    Intent intent = new Intent(getApplicationContext(), CallKeFu.class);
                                    intent.putExtra("matchId", shouQuanXiangQing.getData().getMatches().getMatchId());
                                    if (shouQuanXiangQing.getData().getMatches().getMatchStatus() == 1) {
                                        intent.putExtra("isLive", "1");
                                    } else {
                                        intent.putExtra("isLive", "2");
                                    }
                                    startActivity(intent);
                                } else if (shouQuanXiangQing.getData().getMatches().getIsCollectBond() == 1) {

                                    finish();


                                } else {


                                    Intent intent = new Intent(getApplicationContext(), JiaoNaBaoZhengJin.class);
                                    intent.putExtra("matchesId", shouQuanXiangQing.getData().getMatches().getMatchId());
                                    startActivity(intent);

                                }
                            }
                        });


                        quxiaoshenqing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // Safe to read shouQuanXiangQing here because this listener is
                                // only attached inside the non-null branch of the detail callback.
                                QuXiaoShouQuan();


                            }
                        });

                    }
                }

                // Checked separately from the blocks above because the progress bar also needs
                // getData() to be non-null; the other blocks call getData() without that check.
                if (shouQuanXiangQing != null && shouQuanXiangQing.getData() != null) {
                    // A surplus of -1 is replaced by 999999 as the second value given to the
                    // progress view; any other surplus is passed through as is.
                    if (shouQuanXiangQing.getData().getSurplus() == -1) {
                        progress.setNum(Integer.valueOf(shouQuanXiangQing.getData().getMaxPrice()), 999999);
                    } else {
                        progress.setNum(Integer.valueOf(shouQuanXiangQing.getData().getMaxPrice()), Integer.valueOf(shouQuanXiangQing.getData().getSurplus()));
                    }
                }


                if (shouQuanXiangQing != null) {

                    paimaihui_name.setText(shouQuanXiangQing.getData().getMatches().getMatchName());
                    // Amounts are turned into strings with "" + before formatting, so numeric or
                    // string getters both work here.
                    jingpaiedu.setText(MatchUtils.comdify("" + shouQuanXiangQing.getData().getMaxPrice()));
                    yishiyong.setText(MatchUtils.comdify("" + shouQuanXiangQing.getData().getUseTotal()));
                    jiaona.setText(MatchUtils.comdify("" + shouQuanXiangQing.getData().getDeposit().getTotalMoney()));
                    // The end time is formatted with the pattern "yyyy-MM-dd HH:mm" by DateUtils.
                    time2.setText(DateUtils.formatData("yyyy-MM-dd HH:mm", shouQuanXiangQing.getData().getMatches().getEndTime()));
                    // A null or empty description falls back to the placeholder text.
                    if (shouQuanXiangQing.getData().getMatches().getDesc() != null && !shouQuanXiangQing.getData().getMatches().getDesc().equals("")) {
                        desc.setText("" + shouQuanXiangQing.getData().getMatches().getDesc());
                    } else {
                        desc.setText("暂无简介");
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.authListDetals, 0, BaseDate.NOTIME, 100, map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching here rather than in onCreate refreshes the status after the user returns
        // from the deposit, customer service or other screens.
        getNet(matchesId);
    }


    //退股操作

    private void getTuiHuan() {

        HashMap<String, String> map = new HashMap<>();
        // Uses the "matchesId" key and GetSingn3, the same pairing as getNet, so the sorted
        // signature keys line up with the parameters sent.
        map.put("matchesId", matchesId);
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSingn3(matchesId, time));
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());


        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {

                Gson gson = new Gson();

                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);

                // On success the popup is closed, statue is set to 1 and the activity finishes. On
                // failure or an empty parse the button is relabeled so the user can try the refund
                // again from the still-open popup.
                if (phone_register_cunzai_bean != null && phone_register_cunzai_bean.isData()) {
                    //关闭pop
                    pop1.dismiss();
                    statue = 1;
                    finish();

                } else {
                    quxiaoshenqing.setText("重新申请退还保证金");
                }


            }
        }.getDate(false, false, Contants.mPath, Contants.refundDeposit, 0, BaseDate.NOTIME, 100, map);

    }

    //取消授权
    private void QuXiaoShouQuan() {
        HashMap<String, String> map = new HashMap<>();
        String time = System.currentTimeMillis() + "";
        // GetSingn signs the user-auth id from the current detail, which is also the "id"
        // parameter added below, so both read the same field.
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("id", shouQuanXiangQing.getData().getUserAuth().getId() + "");
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // Only a parsed response whose isData() is true closes the screen; otherwise
                // nothing visible changes.
                if (phone_register_cunzai_bean != null && phone_register_cunzai_bean.isData()) {
                    finish();
                }

            }
        }.getDate(false, false, Contants.mPath, Contants.cancelAuth, 0, BaseDate.NOTIME, 100, map);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;

        }
    }

    /**
     * Builds the signature for requests keyed by "matchesId". The keys sort to api_key, endpoint,
     * matchesId, security_key, timestamp, and the values are appended in that order; with values
     * A, E, M, S, T the hashed text is "AEMST". A missing preference value is appended as "null".
     */
    private String GetSingn3(String matchesId, String time) {

        HashMap<String, String> map_visitor = new HashMap<>();
        map_visitor.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map_visitor.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map_visitor.put("endpoint", SystemUtil.getSystemModel());
        map_visitor.put("timestamp", time);
        map_visitor.put("matchesId", matchesId);

        List<String> list = new ArrayList<>();
        // Sorting the key set fixes the concatenation order, since HashMap iteration order is not
        // defined.
        list.addAll(map_visitor.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            singn += map_visitor.get(key);
        }
        return MD5.md5(singn);
    }


    /**
     * Same scheme as GetSingn3, with the user-auth "id" in place of the match id; the keys sort to
     * api_key, endpoint, id, security_key, timestamp. It reads shouQuanXiangQing, so it can only
     * run after a detail response has been parsed.
     */
    private String GetSingn(String time) {


        HashMap<String, String> map_visitor = new HashMap<>();
        map_visitor.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map_visitor.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map_visitor.put("endpoint", SystemUtil.getSystemModel());
        map_visitor.put("timestamp", time);
        map_visitor.put("id", shouQuanXiangQing.getData().getUserAuth().getId() + "");

        List<String> list = new ArrayList<>();
        list.addAll(map_visitor.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            singn += map_visitor.get(key);

        }


        return MD5.md5(singn);
    }


    //得到拍卖会的时间
    private String getTimeSign(String time) {
        // Signs the timeline request, which uses the key "matchId". That key sorts as api_key,
        // endpoint, matchId, security_key, timestamp, so it must match the key name used in
        // getTime's parameters.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchId", matchesId);

        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            singn += map.get(key);

        }
        return MD5.md5(singn);
    }
}
