/*
 * Shows the user's paged list of products from the entrustPriceList endpoint in a RecyclerView
 * inside a SpringView that supports pull-to-refresh and load-more. Each request carries the stored
 * api_key, the device model, a timestamp and the page index, plus an MD5 sign built from those
 * values and the stored security_key. Each response either replaces or is appended to one list
 * that the adapter shares. An empty result swaps the list for a placeholder layout. Tapping a row
 * opens the auction item detail screen with that row's productId, and the back icon closes the
 * activity.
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

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.Mine_Fragment_YuYue_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.YuyueBean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

public class Mine_Fragment_YuYue_Activity extends AppCompatActivity implements View.OnClickListener, SpringView.OnFreshListener {

    private RecyclerView mine_fragment_yuyue_recycle;
    private Mine_Fragment_YuYue_RecycleAdapter mine_fragment_yuYue_recycleAdapter;
    /**
     * Backing list handed by reference to the adapter, so rows change by clearing or appending
     * here and then calling notifyDataSetChanged; item clicks also read productId from it.
     */
    private List<YuyueBean.DataBean.ProductListBean> list = new ArrayList<>();
    private SpringView mine_chujia_end_auction_spring;
    private LinearLayout null_lin;
    /**
     * Last response whose data was non-null. onRefresh and onLoadmore do nothing until it is set,
     * and onLoadmore reads its page flag to decide whether to fetch more.
     */
    private YuyueBean yuyueBean;
    /**
     * 1-based page number sent as the index parameter and also mixed into the sign, so it must
     * hold the same value for both during one request.
     */
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__fragment__yu_yue_);
        initView();
    }

    private void initView() {
        null_lin = (LinearLayout) findViewById(R.id.null_lin);
        mine_chujia_end_auction_spring = (SpringView) findViewById(R.id.mine_chujia_end_auction_spring);
        mine_chujia_end_auction_spring.setType(SpringView.Type.FOLLOW);
        mine_chujia_end_auction_spring.setHeader(new SpringHeader(this));
        mine_chujia_end_auction_spring.setFooter(new SpringFooter(this));
        mine_fragment_yuyue_recycle = (RecyclerView) findViewById(R.id.mine_fragment_yuyue_recycle);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        back_iv.setOnClickListener(this);
        // The first page is loaded as a refresh, so the list starts from empty.
        getNetYuYue(true);
    }

    /**
     * When isRefrush is true the response replaces the list contents; when false it is appended as
     * the next page.
     */
    private void getNetYuYue(final boolean isRefrush) {
        HashMap<String, String> map = new HashMap<>();
        // The same timestamp string goes to GetSingn and into the parameters, so the signed value
        // and the sent value match.
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("index", index + "");
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                YuyueBean bean = gson.fromJson(data, YuyueBean.class);
                // A response that parses to null or has no data leaves the list, adapter and views
                // unchanged, and yuyueBean keeps its previous value.
                if (bean != null && bean.getData() != null) {
                    yuyueBean = bean;
                    // The layout manager is set again on every successful response, not only on
                    // the first one.
                    mine_fragment_yuyue_recycle.setLayoutManager(new LinearLayoutManager(Mine_Fragment_YuYue_Activity.this));
                    if (isRefrush) {
                        list.clear();
                    }
                    list.addAll(yuyueBean.getData().getProductList());
                    // For example, a refresh that returns zero products leaves the list empty, so
                    // the RecyclerView is hidden and null_lin is shown.
                    if (list.size() <= 0) {
                        mine_fragment_yuyue_recycle.setVisibility(View.GONE);
                        null_lin.setVisibility(View.VISIBLE);
                    }
                    if (list.size() > 0 && list != null) {
                        // The adapter is created once, on the first non-empty response, and keeps
                        // the shared list afterwards, so later pages only need a change
                        // notification.
                        if (mine_fragment_yuYue_recycleAdapter == null) {
                            mine_fragment_yuYue_recycleAdapter = new Mine_Fragment_YuYue_RecycleAdapter(Mine_Fragment_YuYue_Activity.this, list);
                            mine_fragment_yuyue_recycle.setAdapter(mine_fragment_yuYue_recycleAdapter);
                        } else {
                            mine_fragment_yuYue_recycleAdapter.notifyDataSetChanged();
                        }

                        // The position indexes the shared list, so a tap on row 3 sends
                        // list.get(3)'s productId, converted to a string, as the extra.
                        mine_fragment_yuYue_recycleAdapter.setOnItemClickLitener(new Classification_Recycle_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(getApplicationContext(), Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                intent.putExtra("productId", list.get(position).getProductId() + "");
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                        // The refresh and load-more callbacks are attached only after a non-empty
                        // page has been shown, so pulling before that triggers nothing here.
                        mine_chujia_end_auction_spring.setListener(Mine_Fragment_YuYue_Activity.this);
                    } else {
                        mine_fragment_yuyue_recycle.setVisibility(View.GONE);
                        null_lin.setVisibility(View.VISIBLE);
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.entrustPriceList, index, BaseDate.NOTIME, 100, map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back_iv is the only view registered with this listener.
            case R.id.back_iv:
                finish();
                break;
        }
    }

    // Sign: MD5 of the parameter values concatenated in sorted key order
    private String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        // A preference that is absent is read as null, and string concatenation then appends it as
        // the text null.
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("index", index + "");
        // Sorting the keys gives the order api_key, endpoint, index, security_key, timestamp. The
        // signed string is those five values joined with no separator, and security_key is signed
        // but never sent.
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String fkey : list) {
            str += map.get(fkey);
        }
        return MD5.md5(str);
    }

    @Override
    public void onRefresh() {

        if (yuyueBean != null) {
            if (yuyueBean.getData() != null) {
                if (yuyueBean != null) {
                    if (mine_fragment_yuYue_recycleAdapter != null) {
                        // Resetting to page 1 and clearing before the request lets the new first
                        // page replace everything shown. The spring animation is ended right after
                        // the call is made.
                        index = 1;
                        list.clear();
                        getNetYuYue(true);
                        mine_fragment_yuYue_recycleAdapter.notifyDataSetChanged();
                        mine_chujia_end_auction_spring.onFinishFreshAndLoad();
                    }
                }
            }
        }
    }

    @Override
    public void onLoadmore() {
        if (yuyueBean != null) {
            if (mine_fragment_yuYue_recycleAdapter != null) {
                // The last-page flag comes from the most recent response. For example, if page 2
                // reported isLastPage, index still moves to 3 but no request is sent.
                index++;
                if (!yuyueBean.getData().getProductListPage().isLastPage()) {
                    getNetYuYue(false);
                }
                mine_fragment_yuYue_recycleAdapter.notifyDataSetChanged();
                mine_chujia_end_auction_spring.onFinishFreshAndLoad();
            }
        }
    }
}
