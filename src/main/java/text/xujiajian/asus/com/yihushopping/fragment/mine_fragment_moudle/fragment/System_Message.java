/*
 * Shows a paged list of system messages fetched from the server, with pull-to-refresh and
 * load-more through SpringView. getNet sends the page number in index along with an MD5 sign that
 * GetSingn builds from the same index and timestamp. Its callback appends the returned page to
 * list and rebinds the RecyclerView. onRefresh and onLoadmore change index and call getNet again,
 * but both act only after a first response has set systemBean and system_adapter.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.System_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.SystemBean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

/**
 * 类描述         用于实现系统消息
 */
public class System_Message extends Fragment implements SpringView.OnFreshListener{
    /**
     * Hint view that is shown when scrolling stops at the last row; other scroll states and
     * onLoadmore hide it again.
     */
    private TextView jiazai;
    private SpringView home_fragment_under_action_paipin_gongsi_lin_spring;
    private System_Adapter system_adapter;
    private RecyclerView system_recycle;
    /**
     * Last parsed response. It stays null until a response parses, so until then onRefresh and
     * onLoadmore do nothing.
     */
    private SystemBean systemBean;
    /**
     * Items from every page fetched since the last refresh. The adapter is built over this same
     * list, so clearing or appending here changes what it shows.
     */
    List<SystemBean.DataBean.SystemListBean> list = new ArrayList<>();
    /**
     * One-based page number, read by both getNet and GetSingn so that the request and its sign
     * carry the same value.
     */
    private int index = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.system_message, null);
        initView(inflate);
        return inflate;
    }

    private void initView(View inflate) {
        // setResultData reads system_recycle and jiazai, which are assigned by the lines after
        // this call.
        getNet();
        system_recycle = (RecyclerView) inflate.findViewById(R.id.system_recycle);
        home_fragment_under_action_paipin_gongsi_lin_spring = (SpringView) inflate.findViewById(R.id.home_fragment_under_action_paipin_gongsi_lin_spring);
        home_fragment_under_action_paipin_gongsi_lin_spring.setHeader(new SpringHeader(getActivity()));
        home_fragment_under_action_paipin_gongsi_lin_spring.setFooter(new SpringFooter(getActivity()));
        // Routes pull-down to onRefresh and pull-up to onLoadmore.
        home_fragment_under_action_paipin_gongsi_lin_spring.setListener(this);
        jiazai = (TextView) inflate.findViewById(R.id.jiazai);
    }

    private void getNet() {
        final HashMap<String, String> map = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        // sign and timestamp use the same time string, and GetSingn hashes that string together
        // with the other values, so the two must match.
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
                systemBean = gson.fromJson(data, SystemBean.class);
                // A null parse result skips binding entirely and leaves the list as it was.
                if (systemBean != null) {
                    system_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // Appends rather than replaces: after a first page of 10 items, a response for
                    // index 2 grows list to 10 plus that page's items. onRefresh clears list
                    // first, so page 1 starts over.
                    list.addAll(systemBean.getData().getSystemList());
                    // A fresh adapter over the whole accumulated list is set on each successful
                    // response.
                    system_adapter = new System_Adapter(getActivity(), list);
                    system_recycle.setAdapter(system_adapter);
                    system_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                            int totalItemCount = recyclerView.getAdapter().getItemCount();
                            int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                            int visibleItemCount = recyclerView.getChildCount();
                            // Example: with 10 items, the state idle and last visible position 9,
                            // the test 9 == 10 - 1 holds and the hint shows. Any other state or
                            // position hides it.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItemPosition) == totalItemCount - 1 && (visibleItemCount > 0)) {
                                jiazai.setVisibility(View.VISIBLE);
                            } else {
                                jiazai.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.biddersystemMessage, 0, BaseDate.NOTIME, 100, map);
    }

    @Override
    public void onRefresh() {
        if (systemBean != null) {
            if (system_adapter != null) {
                // The page resets to 1 and the list empties before fetching, so the first page
                // replaces the old items instead of being appended to them.
                index = 1;
                list.clear();
                getNet();
                system_adapter.notifyDataSetChanged();
                home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
            }
        }
    }

    @Override
    public void onLoadmore() {
        if (systemBean != null) {
            if (system_adapter != null) {
                // Incremented before getNet so that both the index parameter and the sign use the
                // next page; for example, 1 becomes 2.
                index++;
                getNet();
                jiazai.setVisibility(View.GONE);
                system_adapter.notifyDataSetChanged();
                home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
            }
        }
    }

    /**
     * Builds the request sign from the values under security_key, api_key, endpoint, timestamp and
     * index. They are ordered by key name, concatenated and MD5-hashed. Sorted order is api_key,
     * endpoint, index, security_key, timestamp, so with index 2 and time 1000 the input is api_key
     * + endpoint + "2" + security_key + "1000". A key missing from preferences is null and adds
     * the text "null".
     */
    private String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        String security_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null);
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("security_key", security_key);
        map.put("api_key", api_key);
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("index", index + "");
        List<String> list = new ArrayList<String>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String mstr = "";
        for (String str : list) {
            mstr += map.get(str);
        }
        String f = MD5.md5(mstr);
        return f;
    }
    //需要传入Recyclerview的对象
    public static boolean isVisBottom(RecyclerView recyclerView){
        // Same bottom test as the scroll listener in getNet, except that it reads the counts from
        // the layout manager and the live scroll state. It shows a toast and returns true only
        // when the list is idle with the last item visible.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        //RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        // An empty list gives last position -1 and total 0, so -1 == 0 - 1 would pass; requiring
        // visibleItemCount > 0 rejects that case.
        if(visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == recyclerView.SCROLL_STATE_IDLE) {
            ToastUtil.showLongToastText("最后");
            return true;
        }
        return false;
    }
}
