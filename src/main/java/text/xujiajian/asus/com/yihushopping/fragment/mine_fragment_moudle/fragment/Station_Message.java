/*
 * Shows a paged message list with pull-to-refresh and load-more. initView starts the first request
 * with getNet(true), then binds the RecyclerView and a SpringView with custom header and footer
 * and registers this fragment as its listener. getNet sends the page number as index together with
 * a locally computed MD5 sign; the response is parsed into StationBean, its messages go into the
 * shared list, and the adapter is created once and afterwards only notified. Refresh resets index
 * to 1 and clears the list, while load-more increments index and appends.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.Station_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.StationBean;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.StationClassMessage;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

public class Station_Message extends Fragment implements SpringView.OnFreshListener {
    private Station_Adapter station_adapter;
    private StationBean stationBean;
    private RecyclerView station_recycle;
    private SpringView home_fragment_under_action_paipin_gongsi_lin_spring;
    /**
     * The same instance is handed to Station_Adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<StationBean.DataBean.MessageListBean> list=new ArrayList<>();
    /**
     * Page number sent as the index parameter and also mixed into the signature; starts at 1, and
     * only onRefresh and onLoadmore change it.
     */
    private int index=1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater);
    }

    private View initView(LayoutInflater inflater)
    {
        getNet(true);
        View inflate = inflater.inflate(R.layout.station_message, null);
        station_recycle = (RecyclerView) inflate.findViewById(R.id.station_recycle);
        home_fragment_under_action_paipin_gongsi_lin_spring = (SpringView) inflate.findViewById(R.id.home_fragment_under_action_paipin_gongsi_lin_spring);
        home_fragment_under_action_paipin_gongsi_lin_spring.setType(SpringView.Type.FOLLOW);
        home_fragment_under_action_paipin_gongsi_lin_spring.setFooter(new SpringFooter(getActivity()));
        home_fragment_under_action_paipin_gongsi_lin_spring.setHeader(new SpringHeader(getActivity()));
        // Registering this fragment routes pull-down to onRefresh and pull-up to onLoadmore.
        home_fragment_under_action_paipin_gongsi_lin_spring.setListener(this);
        return inflate;
    }

    private void getNet(final boolean isRefrush)
    {
        final HashMap<String, String> map = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("index", "" + index);

        BaseDate baseDate = new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                stationBean = gson.fromJson(data, StationBean.class);
                if (stationBean != null) {
                    station_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // A refresh drops the old pages first; load-more keeps them, so page 2 is
                    // appended after page 1.
                    if (isRefrush)
                    list.clear();
                    list.addAll(stationBean.getData().getMessageList());
                    // The adapter is created on the first non-null response only; later responses
                    // just notify it that the list changed.
                    if (station_adapter == null) {
                        station_adapter = new Station_Adapter(getActivity(), list);
                        station_recycle.setAdapter(station_adapter);
                    } else {
                        station_adapter.notifyDataSetChanged();
                    }
                    // Set again on every response; each click reads the item at that position in
                    // list at click time and passes its receive id, match id and unread count to
                    // StationClassMessage.
                    station_adapter.setOnItemClickLitener(new Classification_Recycle_Adapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(), StationClassMessage.class);
                            intent.putExtra("rid",list.get(position).getReceiveId());
                            intent.putExtra("matchesId",list.get(position).getMatchId());
                            intent.putExtra("unRead",list.get(position).getUnReadCnt());
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }

            }
        };
        // The page number travels in the map; the separate index argument to getDate is 0 here.
        baseDate.getDate(false, false, Contants.mPath, Contants.messageList, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Builds the sign from five values, security_key among them, though security_key is not put in
     * the request map. Keys are sorted as strings, giving api_key, endpoint, index, security_key,
     * timestamp, and the values are joined in that order with no separator before MD5 hashing; for
     * index 2 the digit 2 sits between the endpoint and security_key values. A preference that is
     * absent is joined as the text null.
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
        String str = "";
        for (String key : list) {
            String value = map.get(key);
            str = str + value;
        }
        return MD5.md5(str);
    }

    @Override
    public void onRefresh() {
        // Ignored until the first response has produced both the bean and the adapter; the spring
        // is closed right after the request is issued, not when its data arrives.
        if (stationBean!=null&&station_adapter!=null)
        {
            index=1;
            getNet(true);
            station_adapter.notifyDataSetChanged();
            home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
        }

    }

    @Override
    public void onLoadmore()
    {
        // Advances one page, for example from 1 to 2, and requests it without clearing, so the new
        // messages are appended.
        if (stationBean!=null&&station_adapter!=null)
        {
            index++;
            getNet(false);
            station_adapter.notifyDataSetChanged();
            home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
