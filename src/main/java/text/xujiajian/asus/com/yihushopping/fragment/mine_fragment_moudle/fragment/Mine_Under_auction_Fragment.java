/*
 * Sets up a pull-to-refresh list screen and requests data from the server. initView first starts
 * getNet, then binds the SpringView and RecyclerView and gives them a header and a vertical
 * layout. getNet assembles a signed parameter map and hands it to an anonymous BaseDate, whose
 * setResultData callback logs the raw response and parses it with Gson into a Mine_GuanZhuBean.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.Mine_GuanZhuBean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.GetSignUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Mine_Under_auction_Fragment extends Fragment
{
    /**
     * Not assigned anywhere here, so it keeps its default of 0, and that is the value getNet
     * passes to getDate.
     */
    private int index;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.mine_under_auction_fragment, null);
        initView(inflate);
        return inflate;
    }

    private void initView(View inflate)
    {
        getNet();
        SpringView mine_under_auction_spring = (SpringView) inflate.findViewById(R.id.mine_under_auction_spring);
        RecyclerView mine_under_auction_recycle = (RecyclerView) inflate.findViewById(R.id.mine_under_auction_recycle);
        mine_under_auction_spring.setHeader(new DefaultHeader(getActivity()));
        mine_under_auction_spring.setType(SpringView.Type.FOLLOW);
        mine_under_auction_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void getNet()
    {
        final HashMap<String, String> guanzhuMap = new HashMap<>();
        // One timestamp string feeds both the signature and the timestamp parameter, so the two
        // always agree.
        String time = String.valueOf(System.currentTimeMillis());
        guanzhuMap.put("sign", GetSignUtils.GetSingn(time));
        // Read from shared preferences with a null default; HashMap accepts null values, so a
        // missing key leaves null in the map rather than failing here.
        guanzhuMap.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        guanzhuMap.put("endpoint", SystemUtil.getSystemModel());
        guanzhuMap.put("timestamp", time);
        BaseDate baseDate = new BaseDate()
        {
            public static final String TAG = "";

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i(TAG, "setResultData: "+data);
                Gson gson=new Gson();
                Mine_GuanZhuBean guanZhuBean = gson.fromJson(data, Mine_GuanZhuBean.class);
            }
        };
        // Passes the map with the path Contants.mPath and the name Contants.StringAuction; index
        // (0), NOTIME and 100 are forwarded unchanged.
        baseDate.getDate(false,false, Contants.mPath,Contants.StringAuction,index,BaseDate.NOTIME,100,guanzhuMap);

    }
}
