/*
 * Shows a pull-to-refresh list of auction matches fetched page by page from the server, sending
 * the state value "2" with each request. onCreateView inflates the layout and calls initView,
 * which starts the first request and wires up the RecyclerView and the SpringView. SpringView then
 * calls onRefresh and onLoadmore, and both go through getNet. getNet's result callback parses the
 * JSON with Gson, keeps the response, takes the page index from it, and fills the list field that
 * backs one adapter, created on the first successful response.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_fragment;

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
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Under_Auction_Bean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.End_auction_Fragment_RecyclAdapter;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

//往期拍卖
public class End_auction_Fragment extends Fragment implements SpringView.OnFreshListener {

    private View inflate;
    private RecyclerView under_auction_fragment_recy;
    private List<String> list1;
    private End_auction_Fragment_RecyclAdapter under_auction_fragment_recyclAdapter;
    /**
     * Last parsed response; onLoadmore only advances the page while this is non-null, meaning at
     * least one page has been parsed.
     */
    private Under_Auction_Bean ender_auction_bean;
    private SpringView under_auction_fragment_recy_spring;
    /**
     * Page number sent as the index parameter. It is reset to 1 on refresh, overwritten by the
     * index the server returns, and incremented for load-more; for example, if the server reports
     * index 3, the next load-more asks for page 4.
     */
    private int index=1;
    /**
     * Backing list given to the adapter when it is created; later pages are added to this same
     * object and only notifyDataSetChanged is called, so it must stay the object the adapter
     * received.
     */
    private ArrayList<Under_Auction_Bean.DataBean.EndPageBean.AuctionMatchListBeanX> list=new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the root element of the XML are not
        // resolved against the container.
        inflate = inflater.inflate(R.layout.end_auction_fragment, null);
        initView();

        return inflate;

    }

    private void initView() {
        // The request starts before the views below are looked up, and its result callback uses
        // under_auction_fragment_recy, so that callback must not run before initView returns.
        getNet(true);
        under_auction_fragment_recy = (RecyclerView) inflate.findViewById(R.id.under_auction_fragment_recy);
        under_auction_fragment_recy_spring = (SpringView) inflate.findViewById(R.id.under_auction_fragment_recy_spring);

        under_auction_fragment_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        under_auction_fragment_recy_spring.setHeader(new SpringHeader(getActivity()));
        under_auction_fragment_recy_spring.setFooter(new SpringFooter(getActivity()));
        under_auction_fragment_recy_spring.setType(SpringView.Type.FOLLOW);
        under_auction_fragment_recy_spring.setListener(this);


    }

    /**
     * isRefrush true makes the result replace the current rows, for the first load or a refresh;
     * false appends the result after the existing rows, for load-more.
     */
    private void getNet(final boolean isRefrush) {
        HashMap<String,String> map=new HashMap<>();
        map.put("state","2");
        map.put("index",index+"");

        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i("", "setResultData: "+data);
                        Gson gson = new Gson();
                        ender_auction_bean = gson.fromJson(data, Under_Auction_Bean.class);
                if (ender_auction_bean != null) {
                    // The index from the response replaces the local one, so paging carries on
                    // from the page the server reports rather than the page that was requested.
                    index=ender_auction_bean.getData().getEndPage().getAuctionMatchPage().getIndex();
                    // Until the adapter exists, a new LinearLayoutManager replaces the one set in
                    // initView.
                    if (under_auction_fragment_recyclAdapter == null) {
                        under_auction_fragment_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
                    }

                    if(isRefrush){
                        list.clear();
                    }
                    list.addAll(ender_auction_bean.getData().getEndPage().getAuctionMatchList());
                    // The adapter is built once, on the first parsed response; later responses
                    // only notify it, because the rows already live in the shared list.
                    if (under_auction_fragment_recyclAdapter == null) {
                        under_auction_fragment_recyclAdapter = new End_auction_Fragment_RecyclAdapter(getActivity(), list);
                        under_auction_fragment_recy.setAdapter(under_auction_fragment_recyclAdapter);
                    } else {
                        under_auction_fragment_recyclAdapter.notifyDataSetChanged();
                    }
                }
            }

        }
        .getDate(false,false, Contants.mPath, Contants.auctionIndex,index, BaseDate.NOTIME,100,map);

    }

    @Override
    public void onRefresh() {
        //加载第一页
        index=1;
        // index was reset to 1 just above, so this requests the first page, and true makes its
        // result clear the old rows before adding the new ones.
        getNet(true);
        if(under_auction_fragment_recyclAdapter!=null){
            under_auction_fragment_recyclAdapter.notifyDataSetChanged();
        }
        under_auction_fragment_recy_spring.onFinishFreshAndLoad();

    }

    @Override
    public void onLoadmore() {

        // Load-more is ignored until a first response has been parsed, so the page counter is not
        // advanced before any page has arrived.
        if(ender_auction_bean!=null){
            index++;
            getNet(false);
            under_auction_fragment_recyclAdapter.notifyDataSetChanged();
            under_auction_fragment_recy_spring.onFinishFreshAndLoad();
        }


    }

}
