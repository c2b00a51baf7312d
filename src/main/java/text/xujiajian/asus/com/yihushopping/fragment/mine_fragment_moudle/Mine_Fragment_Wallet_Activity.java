/*
 * Shows the user's wallet: the available balance, the frozen amount and a list of wallet records,
 * fetched from the server each time the screen resumes and again on pull-to-refresh or load-more
 * in a SpringView. A withdrawal is a chain of requests: the withdraw popup's confirm button checks
 * identity status, then runs a pre-withdraw check, then an apply request, then the final withdraw
 * request. Each step starts only from the previous step's success callback, and a successful
 * withdrawal reloads the wallet. Every request builds the same four parameters from a fresh
 * millisecond timestamp and passes them to an anonymous BaseDate subclass, whose setResultData
 * parses the JSON with Gson. The last parsed WalletBean is kept in a field and read again by the
 * list click handler, onRefresh and onLoadmore.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.RenZhengBen;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.Mine_Wallet_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.TiXianPlEASEbEAN;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.WalletBean;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.WalletRenZHeng;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.Mine_Fragment_ShiMingXinXi_Activity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.GetSignUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

public class Mine_Fragment_Wallet_Activity extends AppCompatActivity implements SpringView.OnFreshListener, View.OnClickListener {

    /**
     * Root layout found in initView; ToRenZheng and the identity popup in getRenZheng use it as
     * the anchor view for showAtLocation.
     */
    private AutoLinearLayout v;
    private Button chongzhujine;
    private TextView user_wallet;
    /**
     * Withdraw prompt popup, created anew on each click of the withdraw button; both of its
     * buttons dismiss it.
     */
    private PopupWindow pop;
    private Button withdrawals;
    private TextView dongjie;
    /**
     * Identity prompt built in ToRenZheng; kept in a field so its cancel listener can dismiss it.
     */
    private PopupWindow pop_renzheng;
    private ImageView back_iv;
    /**
     * Starts at 0, is raised by onRefresh once data and an adapter exist, and is passed to getDate
     * by getNetWallet as its only changing argument.
     */
    private int index = 0;

    /**
     * Latest parsed wallet response; null until the first response arrives, which makes onRefresh
     * and onLoadmore skip their page handling.
     */
    private WalletBean walletBean;
    private RecyclerView mine_wallet_recycle;
    /**
     * Rebuilt as a new list on every wallet response, so records are replaced rather than appended
     * across loads.
     */
    private List<WalletBean.DataBean.WalletDetailListBean> list;
    private Mine_Wallet_RecycleAdapter mine_wallet_recycleAdapter;
    private SpringView mine_wallet_spring;
    private TextView jilu;
    private LinearLayout wallet_null;
    private Button mine_fragment_pop_finishcallkefu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__fragment__wallet_);
        initView();
    }

    @Override
    protected void onResume() {
        // Fetching here rather than in onCreate reloads the balance whenever the activity returns
        // to the foreground, for example after the recharge screen opened from onClick closes.
        super.onResume();
        //联网获取钱包内的数据
        getNetWallet();
    }

    /*
    进行初始化控件
     */
    private void initView() {
        // Must run after setContentView in onCreate, because findViewById searches the layout
        // inflated there.
        chongzhujine = (Button) findViewById(R.id.chongzhujine);
        user_wallet = (TextView) findViewById(R.id.user_Wallet);
        mine_wallet_recycle = (RecyclerView) findViewById(R.id.mine_wallet_recycle);
        mine_wallet_spring = (SpringView) findViewById(R.id.mine_wallet_spring);
        v = (AutoLinearLayout) findViewById(R.id.v);
        // 下拉刷新
        mine_wallet_spring.setHeader(new SpringHeader(this));
        // 上拉加载
        mine_wallet_spring.setFooter(new SpringFooter(this));
        // 拖拽样式为跟随
        mine_wallet_spring.setType(SpringView.Type.FOLLOW);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        withdrawals = (Button) findViewById(R.id.Withdrawals);
        dongjie = (TextView) findViewById(R.id.dongjie);
        jilu = (TextView) findViewById(R.id.jilu);
        wallet_null = (LinearLayout) findViewById(R.id.wallet_null); //有没有内容可以显示

        // The activity itself handles the SpringView callbacks and the clicks of the withdraw,
        // back and recharge views, all dispatched in onRefresh, onLoadmore and onClick.
        mine_wallet_spring.setListener(this);
        withdrawals.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        chongzhujine.setOnClickListener(this);
    }

    /*
    网络获取钱包中的所有数据
     */
    private void getNetWallet() {
        // The sign and the timestamp come from the same time string, so both describe one moment;
        // the same four parameters are built in each request method below.
        HashMap<String, String> walletMap = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        walletMap.put("sign", GetSignUtils.GetSingn(time));
        // Reads the stored key with a default of null, so the map holds null when nothing has been
        // saved.
        walletMap.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText()
                , "api_key", null));
        walletMap.put("endpoint", SystemUtil.getSystemModel());
        walletMap.put("timestamp", time);
        // setResultError is empty, so a failed request leaves whatever the screen showed before
        // unchanged.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                walletBean = gson.fromJson(data, WalletBean.class);
                if (walletBean != null) {
                    //进行钱包金额数据的获取
                    BigDecimal bd = new BigDecimal(walletBean.getData().getWallet().getAvailableAmount() + "");
                    user_wallet.setText(MatchUtils.comdify(bd.toPlainString()));

                    // Compares the formatted text, so only the exact spellings 0, 0.0 and 0.00
                    // hide the withdraw button; INVISIBLE keeps the button's layout space.
                    if (user_wallet.getText().toString().equals("0.0")
                            || user_wallet.getText().toString().equals("0") ||
                            user_wallet.getText().toString().equals("0.00")) {
                        withdrawals.setVisibility(View.INVISIBLE);
                    } else {
                        withdrawals.setVisibility(View.VISIBLE);
                    }
                    //进行冻结金钱数获取
                    BigDecimal bd2 = new BigDecimal(walletBean.getData().getWallet().getFreezeAmount() + "");
                    dongjie.setText(MatchUtils.comdify(bd2.toPlainString()));

                    // A new layout manager is set on every response, not just the first.
                    mine_wallet_recycle.setLayoutManager(new LinearLayoutManager(Mine_Fragment_Wallet_Activity.this));
                    //获取集合里面的详情集合
                    list = new ArrayList<>();
                    list.addAll(walletBean.getData().getWalletDetailList());
                    // With no records, jilu is shown and wallet_null hidden; otherwise the
                    // reverse. The adapter is created only in the non-empty branch, so it stays
                    // null until a response with records arrives.
                    if (list == null || list.size() == 0) {
                        jilu.setVisibility(View.VISIBLE);
                        // 如果没有记录的话就将图片布局隐藏
                        wallet_null.setVisibility(View.GONE);
                    } else {
                        wallet_null.setVisibility(View.VISIBLE);
                        mine_wallet_recycleAdapter = new Mine_Wallet_RecycleAdapter(Mine_Fragment_Wallet_Activity.this, list);
                        mine_wallet_recycle.setAdapter(mine_wallet_recycleAdapter);
                        jilu.setVisibility(View.GONE);
                        // The listener type comes from Classification_Recycle_Adapter; only the
                        // short click is handled.
                        mine_wallet_recycleAdapter.setOnItemClickLitener(new Classification_Recycle_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Position indexes the detail list of the current walletBean
                                // field. The record's source is sent as a string and its id as
                                // walletId to the detail screen.
                                Intent intent = new Intent(getApplicationContext(), Wallter_XiangQing.class);
                                intent.putExtra("source", walletBean.getData().getWalletDetailList().get(position).getSource() + "");
                                intent.putExtra("walletId", walletBean.getData().getWalletDetailList().get(position).getId());
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.mWallet, index, BaseDate.NOTIME, 100, walletMap);
    }

    @Override
    public void onRefresh() {
        // index advances only when a response and an adapter both exist. The adapter is notified
        // before the refetch, and the refresh indicator is closed right after the request is
        // started.
        if (walletBean != null && mine_wallet_recycleAdapter != null) {
            index++;
            mine_wallet_recycleAdapter.notifyDataSetChanged();
        }
        getNetWallet();
        mine_wallet_spring.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        // Page info comes from the last response: if it is not the last page, the wallet is
        // fetched again; on the last page a toast says there are no more items. With no response
        // yet, nothing happens here.
        if (walletBean != null) {
            int i = walletBean.getData().getWalletDetailPage().getIndex();
            if (!walletBean.getData().getWalletDetailPage().isLastPage()) {
                getNetWallet();
                i++;
            } else {
                ToastUtil.showLongToastText("已无更多条目");
            }
            if (mine_wallet_recycleAdapter != null) {
                mine_wallet_recycleAdapter.notifyDataSetChanged();
            }
            mine_wallet_spring.onFinishFreshAndLoad();
        }
    }

    /*
    把所有控件对应的点击事件写到这里面来
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id for the three views registered in initView.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.Withdrawals:
                // The popup layout is inflated with the application context; its confirm button
                // starts the identity check and dismisses the prompt at once, without waiting for
                // the result.
                View inflate = View.inflate(getApplicationContext(), R.layout.wallete_tixian, null);
                Button mine_fragment_pop_callkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_callkefu);
                Button mine_fragment_pop_finishcallkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_finishcallkefu);
                mine_fragment_pop_callkefu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先查询实名认证状态
                        getRenZheng();
                        pop.dismiss();
                    }
                });
                mine_fragment_pop_finishcallkefu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });
                // Sized to its content and shown centered over the clicked view;
                // setFocusable(false) leaves key events with the activity.
                pop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置点击窗口外边窗口消失
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.setFocusable(false);
                // 居中显示弹窗
                pop.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.chongzhujine:
                // After the recharge screen closes, onResume refetches the balance.
                Intent intent = new Intent(this, WalletRecharge.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * First link of the withdraw chain: an identity status of 2 continues to getNet; any other
     * status, or an unparsed response, shows a prompt leading to the identity screen.
     */
    private void getRenZheng() {
        HashMap<String, String> map = new HashMap<>();
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSignUtils.GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {

            // Held in the anonymous class so the button and dismiss listeners created below can
            // reach the same popup.
            private PopupWindow popupWindow;

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                RenZhengBen renZhengBen = gson.fromJson(data, RenZhengBen.class);
                // A null renZhengBen fails this test and falls through to the prompt branch.
                if(renZhengBen != null && renZhengBen.getData().getIsIdentified() == 2){
                    //2指的是已经通过了实名验证
                    getNet();
                }else{
                    //说明没有通过认证或者是正在认证中
                    View inflate = View.inflate(getApplicationContext(), R.layout.wallet_renzhengs, null);
                    // Fixed width of 564 pixels, with the height sized to the content.
                    popupWindow = new PopupWindow(inflate, 564, ViewGroup.LayoutParams.WRAP_CONTENT);

                    Button mine_fragment_pop_finishcallkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_finishcallkefu);
                    mine_fragment_pop_finishcallkefu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //消失
                            popupWindow.dismiss();
                        }
                    });

                    Button mine_fragment_pop_callkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_callkefu);
                    mine_fragment_pop_callkefu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转实名认证界面
                            Intent intent = new Intent(getApplicationContext(), Mine_Fragment_ShiMingXinXi_Activity.class);
                            startActivity(intent);
                            popupWindow.dismiss();
                        }
                    });

                    popupWindow.setFocusable(false);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    // Here v is the activity's root layout field, since setResultData has no
                    // parameter of that name.
                    popupWindow.showAtLocation(v, Gravity.CENTER,0,0);
                    // Dims the whole activity window to 0.7 while the prompt is open; the dismiss
                    // listener below sets alpha again when it closes.
                    WindowManager.LayoutParams lp=getWindow().getAttributes();
                    lp.alpha=0.7f;
                    getWindow().setAttributes(lp);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp=getWindow().getAttributes();
                            lp.alpha=2f;
                            getWindow().setAttributes(lp);
                        }
                    });
                }
            }
        }.getDate(false, false,Contants.mPath,Contants.identified,0,BaseDate.NOTIME,100,map);
    }

    /*
    实名认证通过后进行提现前的校验
     */
    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        map.put("sign", GetSignUtils.GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                WalletRenZHeng walletRenZHeng = gson.fromJson(data, WalletRenZHeng.class);
                // Only errno 0 continues to TiXianPlease; any other errno, or a response Gson
                // could not parse, shows the failure toast.
                if (walletRenZHeng != null && walletRenZHeng.getErrno() == 0) {
                    //调用提现请求提现
                    TiXianPlease();
                } else {
                    ToastUtil.showLongToastText("提现失败");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.dailyAuctionValidation, 0, BaseDate.NOTIME, 100, map);
    }

    /*
    提现请求提现
     */
    private void TiXianPlease() {
        //请求
        HashMap<String, String> map = new HashMap<>();
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSignUtils.GetSingn(time));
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
                TiXianPlEASEbEAN tiXianPlEASEbEAN = gson.fromJson(data, TiXianPlEASEbEAN.class);
                // Proceeds whenever the response parses to a non-null object, whatever its
                // content.
                if (tiXianPlEASEbEAN != null) {
                    ToTiXian();
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.applyWithdraw, 0, BaseDate.NOTIME, 100, map);
    }

    /*
    请求提现
     */
    private void ToTiXian() {
        //请求
        HashMap<String, String> map = new HashMap<>();
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSignUtils.GetSingn(time));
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
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // The data flag decides the outcome: true toasts success and reloads the wallet so
                // the new balance and records appear, false toasts failure, and a null parse shows
                // nothing.
                if (phone_register_cunzai_bean != null) {
                    if (phone_register_cunzai_bean.isData()) {
                        //提现成功
                        ToastUtil.showLongToastText("提现成功");
                        //并且进行数据刷新
                        getNetWallet();
                    } else {
                        //提现失败
                        ToastUtil.showLongToastText("提现失败");
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.doApplyWithdraw, 0, BaseDate.NOTIME, 100, map);
    }


    /*
    如果没有实名认证的话
     */
    private void ToRenZheng() {
        // 弹出popwindow
        View inflate = View.inflate(this, R.layout.wallet_renzheng, null);
        // 拿到控件
        Button mine_fragment_pop_finishcallkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_finishcallkefu);
        // Same button ids as the other prompts, but from the wallet_renzheng layout.
        Button mine_fragment_pop_callkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_callkefu);
        // 创建弹窗
        pop_renzheng = new PopupWindow(inflate, 560, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置是否可获取焦点
        pop_renzheng.setFocusable(true);
        // 设置点击窗口外边窗口消失
        pop_renzheng.setBackgroundDrawable(new BitmapDrawable());
        // Shown before showPaiMaiShang runs, which dims the window and sets the dismiss listener
        // that restores it.
        pop_renzheng.showAtLocation(v, Gravity.CENTER, 0, 0);
        //背景变暗
        showPaiMaiShang(pop_renzheng);
        mine_fragment_pop_finishcallkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing triggers the listener set in showPaiMaiShang, which restores the
                // window's alpha.
                pop_renzheng.dismiss();
            }
        });

        mine_fragment_pop_callkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到账号页面
                Intent intent = new Intent(Mine_Fragment_Wallet_Activity.this, Mine_Fragment_ZhangHao_Activity.class);
                // Opens the account screen but leaves this popup open.
                startActivity(intent);
            }
        });
    }

    /**
     * 弹窗显示时背景变暗,弹窗消失后恢复
     *
     * @param pop
     */
    private void showPaiMaiShang(PopupWindow pop) {
        // Dims the window to 0.7 now and sets alpha to 1 when the given popup is dismissed; the
        // popup must already exist, and any earlier dismiss listener on it is replaced.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

}
