/*
 * Lists the user's bid records in a RecyclerView with pull-to-refresh and load-more through
 * SpringView. getNet sends a signed request for page index. Its callback parses the reply into
 * GoPayBean, clears RefushList on refresh or appends to it on load-more, then shows either the
 * list or the empty-data layout. The adapter is created once over RefushList and afterwards only
 * notified, so that list must stay the same instance. onResume, onRefresh and onLoadmore set index
 * before calling getNet, and GetSingn reads the same field, so the signed page number matches the
 * sent one.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_PatEveryDay_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.Mine_CHuJia_EndAuction_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.GoPayBean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

/**
 * Description:我的 出价 Activity
 */
public class Mine_Fragment_ChuJia_Activity extends AppCompatActivity implements SpringView.OnFreshListener {

    private ImageView back_iv;
    private RecyclerView mine_chujia_end_auction_recycle;
    private SpringView mine_chujia_end_auction_spring;
    private Mine_CHuJia_EndAuction_Adapter mine_cHuJia_endAuction_adapter;
    private GoPayBean goPayBean;
    /**
     * Page number, starting at 1. It is reset to 1 on resume and on refresh, and increased by one
     * on each load-more.
     */
    private int index = 1;
    private LinearLayout null_lin;
    /**
     * Final and handed to the adapter, which is built over this list. Items accumulate across
     * pages until a refresh clears them.
     */
    final List<GoPayBean.DataBean.ProductListBean> RefushList = new ArrayList<GoPayBean.DataBean.ProductListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__fragment__chu_jia_);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        back_iv = (ImageView) findViewById(R.id.back_iv);
        mine_chujia_end_auction_recycle = (RecyclerView) findViewById(R.id.mine_chujia_end_auction_recycle);//出价RecycleView控件
        mine_chujia_end_auction_spring = (SpringView) findViewById(R.id.mine_chujia_end_auction_spring);//出价弹性控件
        null_lin = (LinearLayout) findViewById(R.id.null_lin);//空数据显示的View

        /**
         * Spring控件的各种监听
         */
        mine_chujia_end_auction_spring.setHeader(new SpringHeader(this));
        mine_chujia_end_auction_spring.setFooter(new SpringFooter(this));
        mine_chujia_end_auction_spring.setType(SpringView.Type.FOLLOW);
        // Registers this activity for the onRefresh and onLoadmore callbacks.
        mine_chujia_end_auction_spring.setListener(this);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * 获取数据的网络请求
     */
    private void getNet(final boolean isRefrush) {
        // When isRefrush is true, the reply replaces the list contents. When it is false, the page
        // is appended to what is already shown.
        HashMap<String, String> map = new HashMap<>();
        // The same time string is passed to GetSingn and put in the map, so the signature and the
        // request carry the same value.
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSingn(time)); //签名
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("index", index + "");
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String string) {
                Gson gson = new Gson();
                goPayBean = gson.fromJson(string, GoPayBean.class);
                if (goPayBean != null) {
                    // A new LinearLayoutManager is set on every reply that parses.
                    mine_chujia_end_auction_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    if (isRefrush) {
                        // Clearing happens inside the callback, not before the request, so the old
                        // rows stay in the list until the new page arrives.
                        RefushList.clear();
                    }
                    RefushList.addAll(goPayBean.getData().getProductList());
                    // For example, a refresh that returns zero products leaves the list empty, so
                    // null_lin is shown and the RecyclerView is hidden.
                    if (RefushList.size() > 0 && RefushList != null) {
                        null_lin.setVisibility(View.GONE);
                        mine_chujia_end_auction_recycle.setVisibility(View.VISIBLE);
                        // The first non-empty reply creates the adapter. Later replies reuse it
                        // and only notify it, since it already holds RefushList.
                        if (mine_cHuJia_endAuction_adapter == null) {
                            mine_cHuJia_endAuction_adapter = new Mine_CHuJia_EndAuction_Adapter(Mine_Fragment_ChuJia_Activity.this, RefushList);
                            mine_chujia_end_auction_recycle.setAdapter(mine_cHuJia_endAuction_adapter);
                        } else {
                            mine_cHuJia_endAuction_adapter.notifyDataSetChanged();
                        }

                        /**
                         * 拍卖行点击触发的事件
                         */
                        mine_cHuJia_endAuction_adapter.setOnItemClickLitener(new Classification_Recycle_Adapter.OnItemClickLitener() {
                            // The listener is set again after each non-empty reply, replacing the
                            // previous one.
                            @Override
                            public void onItemClick(View view, int position) {
                                // Items with matchNature 4 open the daily auction detail with
                                // productId and matchId. All other items open the auction item
                                // detail with productId only.
                                if (RefushList.get(position).getMatchNature() == 4) {
                                    Intent intent = new Intent(getApplicationContext(), Home_Fragment_PatEveryDay_XiangQing.class);
                                    intent.putExtra("productId", RefushList.get(position).getProductId());
                                    intent.putExtra("matchId", RefushList.get(position).getMatchesId());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getApplicationContext(), Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                    intent.putExtra("productId", RefushList.get(position).getProductId());
                                    startActivity(intent);
                                }

                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    } else {
                        mine_chujia_end_auction_recycle.setVisibility(View.GONE);
                        null_lin.setVisibility(View.VISIBLE);
                    }

                }
            }
        }.getDate(false, false, Contants.mPath, Contants.bidRecords,
                0, BaseDate.NOTIME, 100, map);
    }

    /**
     * 获取签名并且MD5加密
     *
     * @return 签名
     */
    private String GetSingn(String time) {
        // The signature is the values of api_key, endpoint, index, security_key and timestamp,
        // concatenated in that sorted key order and hashed with MD5. The security_key is only
        // signed, never sent.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        mHashMap.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        mHashMap.put("endpoint", SystemUtil.getSystemModel());
        mHashMap.put("timestamp", time);
        // Reads the index field, so index must be set before getNet calls this, as onResume,
        // onRefresh and onLoadmore do.
        mHashMap.put("index", index + "");
        Set<String> paramsSet = mHashMap.keySet();

        List<String> paramsList = new ArrayList<>();//将set转换为list进行排序
        paramsList.addAll(paramsSet);
        Collections.sort(paramsList);//进行字典排序

        StringBuilder stringBuilder = new StringBuilder();
        for (String key : paramsList) {//遍历排序后list，根据key得到value，并进行拼接
            String value = mHashMap.get(key);
            stringBuilder.append(value);
        }
        return MD5.md5(stringBuilder.toString());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page, replacing whatever was loaded
        // before.
        index = 1;
        getNet(true);
    }


    @Override
    public void onRefresh() {
        // Both branches refetch page 1, and the else branch also notifies the adapter.
        // onFinishFreshAndLoad is called as soon as getNet returns.
        if (goPayBean == null || mine_cHuJia_endAuction_adapter == null) {
            index = 1;
            getNet(true);
            mine_chujia_end_auction_spring.onFinishFreshAndLoad();
            return;
        } else {
            index = 1;
            getNet(true);
            mine_cHuJia_endAuction_adapter.notifyDataSetChanged();
            mine_chujia_end_auction_spring.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onLoadmore() {
        // Load-more does nothing until a first reply has created the adapter, but the spring is
        // still told to finish.
        if (goPayBean == null || mine_cHuJia_endAuction_adapter == null) {
            mine_chujia_end_auction_spring.onFinishFreshAndLoad();
            return;
        } else {
            // For example, with index at 2 after one load-more, this requests page 3 and appends
            // it to RefushList.
            index += 1;
            getNet(false);
            mine_cHuJia_endAuction_adapter.notifyDataSetChanged();
            mine_chujia_end_auction_spring.onFinishFreshAndLoad();
        }
    }
}
