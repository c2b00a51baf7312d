/*
 * Shows a pull-to-refresh list of auction matches requested with the state value "3", paging
 * through the server's results. onCreateView inflates the layout and runs initView, which starts
 * the first request and wires up the RecyclerView and the SpringView. SpringView calls onRefresh
 * and onLoadmore, which adjust index and Pagelist before calling getNet. The response callback
 * parses the JSON with Gson, takes the server's page index, appends the match list to Pagelist,
 * and either creates the adapter once or notifies it. GetSingn separately builds an MD5 signature
 * from the stored keys, the device model, the current time and index.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_fragment;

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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Under_Auction_Bean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Under_auction_Fragment_RecyclAdapter;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

//竞拍中
public class Under_auction_Fragment extends Fragment implements Under_auction_Fragment_RecyclAdapter.OnItemClickLitener,SpringView.OnFreshListener {

    private View inflate;
    private RecyclerView under_auction_fragment_recy;
    private List<String> list1;
    private Under_auction_Fragment_RecyclAdapter under_auction_fragment_recyclAdapter;
    /**
     * Most recent parsed response; a non-null value is what lets onLoadmore advance the page.
     */
    private Under_Auction_Bean under_auction_bean;
    private SpringView under_auction_fragment_recy_spring;
    /**
     * Page number sent as the index parameter: set to 1 on refresh, replaced by the server's index
     * on each response, and incremented by load-more.
     */
    private int index=1;

    private int size = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.under_auction_fragment, null);
        initView();

        return inflate;

    }

    private void initView() {
        // The request is issued before the RecyclerView below is looked up, and the result
        // callback uses that view, so the callback must not run before initView returns.
        getNet();
        under_auction_fragment_recy = (RecyclerView) inflate.findViewById(R.id.under_auction_fragment_recy);
        under_auction_fragment_recy_spring = (SpringView) inflate.findViewById(R.id.under_auction_fragment_recy_spring);
        under_auction_fragment_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        under_auction_fragment_recy_spring.setType(SpringView.Type.FOLLOW);
        under_auction_fragment_recy_spring.setHeader(new SpringHeader(getActivity()));
        under_auction_fragment_recy_spring.setFooter(new SpringFooter(getActivity()));
        under_auction_fragment_recy_spring.setListener(this);
    }
    /**
     * Rows shown by the adapter. getNet always appends to this list, so onRefresh must clear it
     * before requesting page 1, or the first page would land after the old rows.
     */
    List<Under_Auction_Bean.DataBean.OnPageBean.AuctionMatchListBean>Pagelist=new ArrayList<>();
    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        //拍卖中
        map.put("index",""+index);
        map.put("state","3");
        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                under_auction_bean = gson.fromJson(data, Under_Auction_Bean.class);
                if (under_auction_bean != null) {
                    // Taking the server's index means load-more counts from the page the server
                    // actually returned.
                    index=under_auction_bean.getData().getOnPage().getAuctionMatchPage().getIndex();

                    Pagelist.addAll( under_auction_bean.getData().getOnPage().getAuctionMatchList());


                    // The adapter is built once, with Pagelist itself; later responses only notify
                    // it, so Pagelist must stay the same object.
                    if (under_auction_fragment_recyclAdapter == null) {
                        under_auction_fragment_recyclAdapter = new Under_auction_Fragment_RecyclAdapter(getActivity(), Pagelist);
                        under_auction_fragment_recy.setAdapter(under_auction_fragment_recyclAdapter);
                    }else {
                        under_auction_fragment_recyclAdapter.notifyDataSetChanged();
                    }

                }
            }
        }.getDate(false, false, Contants.mPath,Contants.auctionIndex, index, BaseDate.NOTIME, 100, map);


    }

    @Override
    public void onItemClick(View view, int position) {


    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
    //生成签名
    public String GetSingn(){
        String singn="";
        // A TreeMap iterates its keys in ascending string order, so the values are joined in the
        // order api_key, endpoint, index, security_key, timestamp. For example, with index 2 the
        // text is the api key, then the device model, then "2", then the security key, then the
        // millisecond time.
        TreeMap<String, String> map = new TreeMap<>();
        // If a stored value comes back null, string concatenation below inserts the text "null" in
        // its place.
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"security_key",null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        // The time is read at call time, so two calls made in different milliseconds give
        // different signatures even with the same index.
        map.put("timestamp",System.currentTimeMillis()+"");
        map.put("index", index+"");
        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            String values = map.get(key);
            // Only the values are joined, with no separator; the key names are not part of the
            // text that is hashed.
            singn=singn+values;
        }
        String md5 = MD5.md5(singn);

        return md5;


    }
    @Override
    public void onRefresh() {
        // Order matters here: index and Pagelist are reset before getNet, so the first-page result
        // fills an empty list.
        index=1;
        Pagelist.clear();
        getNet();
        if(under_auction_fragment_recyclAdapter!=null){
            under_auction_fragment_recyclAdapter.notifyDataSetChanged();
        }
        under_auction_fragment_recy_spring.onFinishFreshAndLoad();

    }

    @Override
    public void onLoadmore() {

        // Load-more waits for a first parsed response, so index is not advanced before any page
        // has arrived.
        if(under_auction_bean!=null){
            index++;
            getNet();
            under_auction_fragment_recyclAdapter.notifyDataSetChanged();
            under_auction_fragment_recy_spring.onFinishFreshAndLoad();

        }
    }


    @Override
    public void onResume() {
        super.onResume();


    }
}
