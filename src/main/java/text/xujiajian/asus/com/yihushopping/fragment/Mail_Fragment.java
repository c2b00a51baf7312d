/*
 * Shows the user's followed products ("我的关注") in a list with pull-to-refresh and load-more. getNet
 * sends a signed, paged request to Contants.myAttention. Its callback either replaces or extends
 * pageLists, the same list the adapter reads, then toggles an empty-state view and rebinds item
 * clicks. The index field is shared by the request parameters, the signature and the paging
 * callbacks, so it must hold the page number wanted before getNet runs.
 */
package text.xujiajian.asus.com.yihushopping.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.base.BaseFragment;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.MailBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.SeaAmonyPaiPinXiangQIng;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_PatEveryDay_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.Mine_under_auction_Recycle;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

/**
 * 关注界面
 */

public class Mail_Fragment extends BaseFragment implements SpringView.OnFreshListener {

    private SpringView mine_under_auction_spring;
    /**
     * Static, so these three views belong to the most recently created instance and are visible to
     * every instance; each createSuccessView overwrites them.
     */
    public static RecyclerView mine_under_auction_recycle;
    public static Mine_under_auction_Recycle mine_under_auction_recycle1;
    /**
     * 1-based page number, sent as "index" and also fed into the signature. Refresh and resume
     * reset it to 1; load-more increments it.
     */
    private int index = 1;
    private MailBean mailBean;
    public static LinearLayout null_lin;
    /**
     * The same list object the adapter was built with, so changing it and calling
     * notifyDataSetChanged updates the display without a new adapter.
     */
    List<MailBean.DataBean.ProductListBean> pageLists = new ArrayList<>();
    /**
     * Tag that tells the response handler to append instead of replace.
     */
    private String LOADMORE = "loadmore";
    private List<MailBean.DataBean.ProductListBean> pageList;

    /**
     * 数据的加载
     */
    @Override
    protected void onload() {
        // Any tag other than LOADMORE makes the response replace the list, so this loads page 1
        // fresh.
        getNet("");
    }

    @Override
    protected View createSuccessView() {
        View view = View.inflate(getActivity(), R.layout.mine_under_auction_fragment, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        null_lin = (LinearLayout) view.findViewById(R.id.null_lin);
        mine_under_auction_spring = (SpringView) view.findViewById(R.id.mine_under_auction_spring);
        mine_under_auction_recycle = (RecyclerView) view.findViewById(R.id.mine_under_auction_recycle);

        mine_under_auction_spring.setHeader(new SpringHeader(getActivity()));
        mine_under_auction_spring.setFooter(new SpringFooter(getActivity()));
        mine_under_auction_spring.setType(SpringView.Type.FOLLOW);
        mine_under_auction_spring.setListener(this);


        //设置为1 就是刷新的时候重新加载
        index = 1;

        mine_under_auction_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps a reference to pageLists, and every later update goes through that
        // shared list.
        mine_under_auction_recycle1 = new Mine_under_auction_Recycle(getActivity(), pageLists);
        mine_under_auction_recycle.setAdapter(mine_under_auction_recycle1);

    }

    //我的关注
    public void getNet(final String tag) {
        HashMap<String, String> map = new HashMap<>();
        // Captured once so the "timestamp" parameter and the signature are built from the same
        // value.
        String time = "" + System.currentTimeMillis();
        // GetSingn reads the index field directly, so the signed index equals the one put into the
        // map a few lines below.
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("index", "" + index);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
                showCurrentPage(stateLoadError);
            }

            @Override
            public void setResultData(String data) {
                showCurrentPage(ShowingPage.StateType.STATE_LOAD_SUCCESS);
                Gson gson = new Gson();
                mailBean = gson.fromJson(data, MailBean.class);
                if (mailBean != null) {
                    // A refresh clears the list first, while load-more keeps it. For example, 10
                    // items on page 1 plus 10 on page 2 give 20 rows after one load-more.
                    if (!tag.equals(LOADMORE)) {
                        pageLists.clear();
                    }
                    pageLists.addAll(mailBean.getData().getProductList());
                    // The list is shown only when it has entries, otherwise the empty-state layout
                    // appears. The adapter is notified only in the non-empty branch.
                    if (pageLists.size() > 0) {
                        null_lin.setVisibility(View.GONE);
                        mine_under_auction_recycle.setVisibility(View.VISIBLE);
                        mine_under_auction_recycle1.notifyDataSetChanged();
                    } else {
                        null_lin.setVisibility(View.VISIBLE);
                        mine_under_auction_recycle.setVisibility(View.GONE);
                    }

                    // A new listener is set on every response and replaces the previous one. It
                    // reads pageLists at click time, so it always sees the current contents.
                    mine_under_auction_recycle1.setOnItemClickLitener(new xiangQing_Adapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Match natures 1, 2 and 3 all open the auction detail screen. Nature
                            // 4 opens the daily detail screen and also passes matchesId. Nature 5
                            // opens SeaAmonyPaiPinXiangQIng. Any other value does nothing.
                            if (pageLists.get(position).getMatchNature() == 1) {
                                Intent in = new Intent(getActivity(), Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                in.putExtra("productId", pageLists.get(position).getProductId());
                                startActivity(in);
                            } else if (pageLists.get(position).getMatchNature() == 2) {
                                Intent in = new Intent(getActivity(), Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                in.putExtra("productId", pageLists.get(position).getProductId());
                                startActivity(in);
                            } else if (pageLists.get(position).getMatchNature() == 3) {
                                Intent in = new Intent(getActivity(), Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                in.putExtra("productId", pageLists.get(position).getProductId());
                                startActivity(in);
                            } else if (pageLists.get(position).getMatchNature() == 4) {
                                Intent in = new Intent(getActivity(), Home_Fragment_PatEveryDay_XiangQing.class);
                                in.putExtra("productId", pageLists.get(position).getProductId());
                                in.putExtra("matchId", pageLists.get(position).getMatchesId());
                                startActivity(in);
                            } else if (pageLists.get(position).getMatchNature() == 5) {
                                Intent in = new Intent(getActivity(), SeaAmonyPaiPinXiangQIng.class);
                                in.putExtra("productId", pageLists.get(position).getProductId());
                                startActivity(in);
                            }

                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.myAttention, index, BaseDate.NOTIME, 100, map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment reloads from page 1, which drops pages added by load-more.
        index = 1;
        getNet("");
    }

    @Override
    public void onRefresh() {
        // Does nothing until a response has been parsed and the adapter exists.
        if (mailBean == null || mine_under_auction_recycle1 == null) {

        } else {
            index = 1;
            getNet("");
            // These run right after the request starts, not when it completes; the new rows arrive
            // later in setResultData.
            mine_under_auction_recycle1.notifyDataSetChanged();
            mine_under_auction_spring.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onLoadmore() {
        if (mailBean == null || mine_under_auction_recycle1 == null) {

        } else {
            // Incremented before the request, so page 2 is requested and signed when the current
            // index is 1.
            index++;
            getNet(LOADMORE);
            mine_under_auction_recycle1.notifyDataSetChanged();
            mine_under_auction_spring.onFinishFreshAndLoad();
        }
    }

    /**
     * Builds the "sign" value from five entries: security_key, api_key, endpoint, timestamp and
     * index. It sorts their keys alphabetically (api_key, endpoint, index, security_key,
     * timestamp), joins the values in that order with no separator, and returns the MD5 of the
     * result. security_key goes into the hash only and is never sent as a parameter. A missing
     * preference comes back null and joins as the text "null".
     */
    private String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("index", "" + index);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String temp = "";
        for (String str : list) {
            temp += map.get(str);
        }
        return MD5.md5(temp);
    }
}
