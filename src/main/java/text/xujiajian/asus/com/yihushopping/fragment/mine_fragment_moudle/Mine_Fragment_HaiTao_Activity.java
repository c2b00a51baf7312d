/*
 * Shows a paged, pull-to-refresh list of sea amoy records fetched from the server. Each fetch
 * builds a request map and an MD5 signature from the same fields, and the response callback parses
 * it with Gson into the shared list. A refresh resets the page counter to 1 and clears the list
 * when data arrives. A load-more increments the counter and appends. The adapter is rebuilt on
 * every non-null response, and an empty-state layout replaces the list whenever the accumulated
 * list is empty.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter.SeaZhangDanAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.SeaBean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

public class Mine_Fragment_HaiTao_Activity extends AppCompatActivity implements SpringView.OnFreshListener {

    private RecyclerView haitao_recycle;
    private SeaBean seaBean;
    /**
     * Accumulates records across pages. It is cleared only by a refresh response and is handed by
     * reference to each new adapter.
     */
    private List<SeaBean.DataBean.SeaAmoyRecordBean> list = new ArrayList<>();
    private SpringView home_fragment_under_action_paipin_gongsi_lin_spring;
    private AutoLinearLayout null_lin;
    /**
     * One-based page number, read into both the request map and the signature, so it has to be
     * changed before a fetch rather than after.
     */
    private int index = 1;
    /**
     * Static, so it is reachable through the class. It stays null until a response yields at least
     * one record, and while it is null load-more stays disabled.
     */
    public static SeaZhangDanAdapter seaZhangDanAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__fragment__hai_tao_2);
        initView();
    }

    private void initView() {
        // The first page is requested with isRefrush true, so any earlier list contents are
        // cleared when the response lands.
        getNet(true);
        haitao_recycle = (RecyclerView) findViewById(R.id.haitao_recycle);
        null_lin = (AutoLinearLayout) findViewById(R.id.null_lin);
        home_fragment_under_action_paipin_gongsi_lin_spring = (SpringView) findViewById(R.id.home_fragment_under_action_paipin_gongsi_lin_spring);
        home_fragment_under_action_paipin_gongsi_lin_spring.setHeader(new SpringHeader(this));
        home_fragment_under_action_paipin_gongsi_lin_spring.setFooter(new SpringFooter(this));
        home_fragment_under_action_paipin_gongsi_lin_spring.setType(SpringView.Type.FOLLOW);
        home_fragment_under_action_paipin_gongsi_lin_spring.setListener(this);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * isRefrush true replaces the list with the response, and false appends it as the next page.
     * The same time string goes into the signature and the timestamp parameter, so both carry an
     * identical value.
     */
    private void getNet(final boolean isRefrush) {
        HashMap<String, String> map = new HashMap<String, String>();
        String time = "" + System.currentTimeMillis();
        String singn = GetSingn(time);
        map.put("sign", singn);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("index", index+"");
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                seaBean = gson.fromJson(data, SeaBean.class);
                // A null parse result leaves the list and the views untouched.
                if (seaBean != null) {
                    haitao_recycle.setLayoutManager(new LinearLayoutManager(Mine_Fragment_HaiTao_Activity.this));
                    if (isRefrush){
                        list.clear();
                    }
                    // With isRefrush false this appends: page 1 with 10 records followed by page 2
                    // with 10 records gives 20 items.
                    list.addAll(seaBean.getData().getSeaAmoyRecord());
                    // The empty check runs on the accumulated list, so an empty later page still
                    // leaves earlier records on screen.
                    if (list.size() <= 0) {
                        null_lin.setVisibility(View.VISIBLE);
                        haitao_recycle.setVisibility(View.GONE);
                    } else {
                        null_lin.setVisibility(View.GONE);
                        haitao_recycle.setVisibility(View.VISIBLE);
                        seaZhangDanAdapter = new SeaZhangDanAdapter(Mine_Fragment_HaiTao_Activity.this, list);
                        haitao_recycle.setAdapter(seaZhangDanAdapter);
                    }
                }

            }
        }.getDate(false, false, Contants.mPath, Contants.seaAmoyRecords, 0, BaseDate.NOTIME, 100, map);
    }

    @Override
    public void onRefresh() {
        // Goes back to page 1 before fetching, because getNet reads index for both the request and
        // its signature.
        index = 1;
        getNet(true);
        if (seaZhangDanAdapter != null) {
            seaZhangDanAdapter.notifyDataSetChanged();
        }
        home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        // Load-more runs only after a response has produced a bean and an adapter. Otherwise only
        // the spring animation is ended.
        if (seaBean != null && seaZhangDanAdapter != null) {
            index++;
            getNet(false);
            seaZhangDanAdapter.notifyDataSetChanged();
        }
        home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
    }

    /**
     * TreeMap orders the keys alphabetically as api_key, endpoint, index, security_key, timestamp.
     * Their values are concatenated in that order and hashed with MD5, so values a, m, 1, s, t
     * give the string "am1st". security_key is signed but never put into the request map. A null
     * value is appended as the text "null" by string concatenation.
     */
    private String GetSingn(String time) {
        TreeMap<String, String> map = new TreeMap<>();
            map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
            map.put("index", index + "");
        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();
        String val = "";
        while (iter.hasNext()) {
            String key = iter.next();
            val += map.get(key);
        }
        String singn = MD5.md5(val);
        return singn;
    }
}
