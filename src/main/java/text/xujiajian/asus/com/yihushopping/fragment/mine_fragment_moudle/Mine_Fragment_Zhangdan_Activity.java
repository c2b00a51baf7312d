/*
 * Shows the bidder's bill list in a RecyclerView inside a SpringView that supports pull-to-refresh
 * and load-more. Paging is kept in index: onResume and onRefresh reset it to 1 and replace the
 * list, while onLoadmore increments it and appends. getNet sends the page with a signature from
 * GetSingn, which reads the same index field, so index must be set before each call. list1 is
 * shared with the adapter, which is created once and afterwards only notified.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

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
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.Mine_Fragment_Auction_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.ZhangDanBean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

public class Mine_Fragment_Zhangdan_Activity extends AppCompatActivity implements SpringView.OnFreshListener {

    private LinearLayout zhangdan_lin;
    private LinearLayout null_lin;
    private SpringView mine_fragment_auctionzhangdan_spring;
    private RecyclerView mine_fragment_auctionzhangdan_recycle;
    /**
     * Page number sent to the server. It starts at 1 and is reset to 1 on resume and on refresh.
     */
    private int index = 1;
    private ZhangDanBean zhangDanBean;
    private Mine_Fragment_Auction_RecycleAdapter mine_fragment_auction_recycleAdapter;
    /**
     * Owned by this activity and handed to the adapter by reference, so clearing or appending here
     * changes what the adapter shows after notifyDataSetChanged.
     */
    private List<ZhangDanBean.DataBean.BillListBean> list1 = new ArrayList<>();
    private ImageView back_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__fragment__zhangdan_);
        initView();
    }

    private void initView() {
        zhangdan_lin = (LinearLayout) findViewById(R.id.zhangdan_lin);
        null_lin = (LinearLayout) findViewById(R.id.null_lin);
        mine_fragment_auctionzhangdan_spring = (SpringView) findViewById(R.id.mine_fragment_auctionzhangdan_spring);
        mine_fragment_auctionzhangdan_recycle = (RecyclerView) findViewById(R.id.mine_fragment_auctionzhangdan_recycle);
        mine_fragment_auctionzhangdan_spring.setHeader(new SpringHeader(this));
        mine_fragment_auctionzhangdan_spring.setFooter(new SpringFooter(this));
        mine_fragment_auctionzhangdan_spring.setType(SpringView.Type.FOLLOW);
        // Routes pull-down to onRefresh and pull-up to onLoadmore.
        mine_fragment_auctionzhangdan_spring.setListener(this);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * When isRefrush is true, earlier pages are cleared before the response's bills are added;
     * when false, the bills are appended as the next page.
     */
    private void getNet(final boolean isRefrush) {
        HashMap<String,String> map=new HashMap<>();
        String time=String.valueOf(System.currentTimeMillis());
        map.put("sign",GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint",SystemUtil.getSystemModel());
        map.put("timestamp",time);
        map.put("index",index+"");
        new BaseDate(){
            @Override
            public void setResultData(String data) {
                Gson gson=new Gson();
                zhangDanBean = gson.fromJson(data, ZhangDanBean.class);
                if (zhangDanBean!=null){
                    // The layout manager is attached lazily on the first parsed response and kept
                    // afterwards.
                    if (mine_fragment_auctionzhangdan_recycle.getLayoutManager() == null) {
                        mine_fragment_auctionzhangdan_recycle.setLayoutManager(new LinearLayoutManager(Mine_Fragment_Zhangdan_Activity.this));
                    }
                    if (isRefrush){
                        list1.clear();
                    }
                    list1.addAll(zhangDanBean.getData().getBillList());
                    // An empty combined list swaps in the empty-state layout. For example, a
                    // refresh that returns no bills hides zhangdan_lin even if pages were shown
                    // before.
                    if (list1.size() == 0){
                        zhangdan_lin.setVisibility(View.GONE);
                        null_lin.setVisibility(View.VISIBLE);
                    }else {
                        zhangdan_lin.setVisibility(View.VISIBLE);
                        null_lin.setVisibility(View.GONE);
                        //  设置适配器
                        if (mine_fragment_auction_recycleAdapter==null) {
                            mine_fragment_auction_recycleAdapter = new Mine_Fragment_Auction_RecycleAdapter(Mine_Fragment_Zhangdan_Activity.this,list1);
                            mine_fragment_auctionzhangdan_recycle.setAdapter(mine_fragment_auction_recycleAdapter);
                        }else {
                            mine_fragment_auction_recycleAdapter.notifyDataSetChanged();
                        }

                    }
                }
            }

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
        }.getDate(false,false,Contants.mPath,Contants.bidderBillList,index,BaseDate.NOTIME,100,map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to the first page each time the screen returns, so the list restarts from page 1
        // with fresh data.
        index = 1;
        getNet( true);
    }

    @Override
    public void onRefresh() {
        index = 1;
        getNet( true);
        if (mine_fragment_auction_recycleAdapter!=null){
            mine_fragment_auction_recycleAdapter.notifyDataSetChanged();
        }
        // Ends the SpringView's refresh animation.
        mine_fragment_auctionzhangdan_spring.onFinishFreshAndLoad();
    }

    /**
     * Signs a bill-list request. Values sorted by key (api_key, endpoint, index, security_key,
     * timestamp) are concatenated and MD5-hashed. Because index comes from the field, the signed
     * page matches the page getNet sends; security_key is hashed but not sent.
     */
    private String GetSingn(String time) {
        HashMap<String,String> map=new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("index", index + "");
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str="";
        for (String key :list ) {
            str+=map.get(key);
        }
        return MD5.md5(str);
    }

    @Override
    public void onLoadmore() {
        // Load-more is ignored until a first page has been parsed and the adapter exists, for
        // example when the first response was empty. The footer is still closed below.
        if (zhangDanBean!=null&&mine_fragment_auction_recycleAdapter!=null){
            // Advances to the next page before getNet, so both the request and its signature carry
            // the new number.
            index++;
            getNet( false);
            mine_fragment_auction_recycleAdapter.notifyDataSetChanged();
        }
        mine_fragment_auctionzhangdan_spring.onFinishFreshAndLoad();
    }
}
