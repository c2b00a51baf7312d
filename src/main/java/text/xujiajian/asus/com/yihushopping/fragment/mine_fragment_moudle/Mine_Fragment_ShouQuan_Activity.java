/*
 * Lists the user's authorized matches page by page, with pull-to-refresh and load-more. Each fetch
 * sends a request map signed with MD5 over the same fields, and the Gson-parsed response is added
 * to the accumulated page list, which is cleared first on a refresh. Nothing is fetched in
 * onCreate. Instead onResume reloads page 1 every time the screen becomes visible, including the
 * first time. After each response with items, a new adapter and click listener are attached, and a
 * tap opens either a progress screen or a sign-in screen depending on the match status.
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.ShouQuanBean;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.ProgressActivity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.Mine_Fragment_ShouQuan_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

public class Mine_Fragment_ShouQuan_Activity extends AppCompatActivity implements SpringView.OnFreshListener {
    private RecyclerView mine_fragment_shouquan_recycle;
    /**
     * Static, so it is reachable through the class. It is null until a response contains at least
     * one match.
     */
    public static Mine_Fragment_ShouQuan_RecycleAdapter mine_fragment_shouQuan_recycleAdapter;
    private SpringView mine_fragment_auctionzhangdan_spring;
    /**
     * One-based page number, read by both the request map and the signature at call time.
     */
    private int index = 1;
    private LinearLayout null_lin;
    private List<String> list;
    /**
     * Accumulates matches across pages. The click listener indexes into it, so positions refer to
     * the full accumulated list.
     */
    List<ShouQuanBean.DataBean.MatchListBean> Pagelist = new ArrayList<>();
    /**
     * Last parsed response. While it is null, load-more falls back to a reload of page 1.
     */
    private ShouQuanBean shouQuanBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__fragment__shou_quan_);
        initView();
    }

    private void initView() {
        //返回
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        null_lin = (LinearLayout) findViewById(R.id.null_lin);
        mine_fragment_auctionzhangdan_spring = (SpringView) findViewById(R.id.mine_fragment_auctionzhangdan_spring);

        mine_fragment_auctionzhangdan_spring.setFooter(new SpringFooter(this));
        mine_fragment_auctionzhangdan_spring.setHeader(new SpringHeader(this));
        mine_fragment_auctionzhangdan_spring.setType(SpringView.Type.FOLLOW);
        mine_fragment_auctionzhangdan_spring.setListener(this);
        //授权列表
        mine_fragment_shouquan_recycle = (RecyclerView) findViewById(R.id.mine_fragment_shouquan_recycle);
        ActivityCollector.addActivity(this);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * isRefrush true clears the list before adding the response, and false appends the next page.
     * The sign is computed before index is put into the map, which still works because GetSingn
     * reads the index field directly.
     */
    private void ShouQuan(final boolean isRefrush) {
        //前面准备好用于访问网络地址所用的参数的集合（用于拼接到网址后边）
        HashMap<String, String> map = new HashMap<>();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        String time = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", time);
        // The key carries a trailing space and an empty value. GetSingn puts the identical key and
        // value, so the request and the signature cover the same fields.
        map.put("matchesId ", "");
        //签名
        String singn = GetSingn(time);
        map.put("sign", singn);
        map.put("index", "" + index);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                shouQuanBean = gson.fromJson(data, ShouQuanBean.class);
                if (shouQuanBean != null) {
                    mine_fragment_shouquan_recycle.setLayoutManager(new LinearLayoutManager(Mine_Fragment_ShouQuan_Activity.this));
                    if (isRefrush) {
                        Pagelist.clear();
                    }
                    // Appends this page: 10 matches on page 1 followed by 10 on page 2 give 20
                    // rows.
                    Pagelist.addAll(shouQuanBean.getData().getMatchList());
                    // The empty check runs on the accumulated list, so an empty later page keeps
                    // earlier rows visible.
                    if (Pagelist.size() != 0 && Pagelist != null) {
                        mine_fragment_shouQuan_recycleAdapter = new Mine_Fragment_ShouQuan_RecycleAdapter(Mine_Fragment_ShouQuan_Activity.this, Pagelist);
                        mine_fragment_shouquan_recycle.setAdapter(mine_fragment_shouQuan_recycleAdapter);
                        null_lin.setVisibility(View.GONE);
                        mine_fragment_shouquan_recycle.setVisibility(View.VISIBLE);
                        // The listener interface comes from Classification_Recycle_Adapter. Long
                        // clicks do nothing.
                        mine_fragment_shouQuan_recycleAdapter.setOnItemClickLitener(new Classification_Recycle_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Status 3 and status 1 both open ProgressActivity with the id
                                // under the extra key "matchesId". Every other status opens
                                // SignChangCi, which gets the id under "matchId" instead.
                                if (Pagelist.get(position).getMatchStatus() == 3) {
                                    Intent i = new Intent(Mine_Fragment_ShouQuan_Activity.this.getApplicationContext(), ProgressActivity.class);
                                    i.putExtra("matchesId", Pagelist.get(position).getMatchId());
                                    startActivity(i);
                                } else if (Pagelist.get(position).getMatchStatus() == 1) {
                                    Intent intent = new Intent(Mine_Fragment_ShouQuan_Activity.this.getApplicationContext(), ProgressActivity.class);
                                    intent.putExtra("matchesId", Pagelist.get(position).getMatchId());
                                    startActivity(intent);
                                } else {
                                    //签到场次
                                    Intent intent = new Intent(Mine_Fragment_ShouQuan_Activity.this.getApplicationContext(), SignChangCi.class);
                                    intent.putExtra("matchId", Pagelist.get(position).getMatchId());
                                    startActivity(intent);
                                }

                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    } else {
                        null_lin.setVisibility(View.VISIBLE);
                        mine_fragment_shouquan_recycle.setVisibility(View.GONE);
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.authList, index, BaseDate.NOTIME, 100, map);
    }

    /**
     * TreeMap sorts the keys as api_key, endpoint, index, "matchesId ", security_key, timestamp,
     * and the values are concatenated in that order and hashed with MD5. The empty matchesId value
     * adds no characters, so values a, m, 1, s, t give "am1st". security_key is signed but not
     * sent. A null preference is appended as the text "null".
     */
    private String GetSingn(String time) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchesId ", "");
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before the fetch, so returning from a detail screen reloads from page 1 instead of
        // appending after the last loaded page.
        index = 1;
        ShouQuan(true);
    }

    @Override
    public void onRefresh() {
        index = 1;
        ShouQuan(true);
        if (shouQuanBean != null && mine_fragment_shouQuan_recycleAdapter != null) {
            mine_fragment_shouQuan_recycleAdapter.notifyDataSetChanged();
        }
        mine_fragment_auctionzhangdan_spring.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        // With data already loaded, this advances one page and appends it. With none yet, it falls
        // back to a full reload of page 1.
        if (shouQuanBean != null && mine_fragment_shouQuan_recycleAdapter != null) {
            index++;
            ShouQuan(false);
            mine_fragment_shouQuan_recycleAdapter.notifyDataSetChanged();
        } else {
            index = 1;
            ShouQuan(true);
        }
        // Called after both branches, so the spring's loading animation always ends.
        mine_fragment_auctionzhangdan_spring.onFinishFreshAndLoad();
    }
}
