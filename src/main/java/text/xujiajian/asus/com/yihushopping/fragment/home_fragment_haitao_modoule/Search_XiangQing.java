/*
 * Shows a two-column grid of products for the id passed as the "classId" extra, with
 * pull-to-refresh and load-more through a SpringView. getNet requests page index for that id and
 * appends the returned products to PageList, which the adapter holds; the first response creates
 * the adapter and later responses only notify it. onRefresh resets index to 1 and clears the list
 * before fetching, onLoadmore increments index, and both do nothing until a first response has
 * arrived. Tapping an item opens SeaAmonyPaiPinXiangQIng with that product's id, and the why_iv
 * icon opens a full-screen popup.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter.Search_ClassXIangQing;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.FenLeiXingQing;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

public class Search_XiangQing extends AppCompatActivity implements SpringView.OnFreshListener, View.OnClickListener {

    /**
     * Page number sent as "index": starts at 1, reset to 1 by onRefresh and raised by one per
     * onLoadmore, so after two load-mores the next request asks for page 3.
     */
    private int index = 1;
    /**
     * Accumulates every page received since the last refresh; the adapter gets this same list
     * object, so it must be changed in place (addAll, clear) rather than replaced.
     */
    private List<FenLeiXingQing.DataBean.PageProductBean.SolrProsBean> PageList = new ArrayList<>();
    private TextView leixing;
    /**
     * Last parsed response; while it is still null, onRefresh and onLoadmore do nothing.
     */
    private FenLeiXingQing fenLeiXingQing;
    private SpringView home_fragment_under_action_paipin_gongsi_lin_spring;
    private TextView leixxinpining;
    private RecyclerView recycle;
    private Search_ClassXIangQing search_classXIangQing;
    private int classId;
    private ImageView why_iv;
    private PopupWindow pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search__xiang_qing);
        initView();
    }

    private void initView() {
        // A missing extra gives 0, which is still sent as classId. The request starts before the
        // views below are looked up, and its callback uses leixing, recycle and leixxinpining, so
        // all of them must be assigned by the time it runs.
        classId = getIntent().getIntExtra("classId", 0);
        getNet(classId);
        why_iv = (ImageView) findViewById(R.id.why_iv);
        ImageView haitao_iv_back = (ImageView) findViewById(R.id.haitao_iv_back);
        leixing = (TextView) findViewById(R.id.leixing);
        home_fragment_under_action_paipin_gongsi_lin_spring = (SpringView) findViewById(R.id.home_fragment_under_action_paipin_gongsi_lin_spring);
        home_fragment_under_action_paipin_gongsi_lin_spring.setHeader(new SpringHeader(this));
        home_fragment_under_action_paipin_gongsi_lin_spring.setFooter(new SpringFooter(this));
        home_fragment_under_action_paipin_gongsi_lin_spring.setListener(this);
        home_fragment_under_action_paipin_gongsi_lin_spring.setType(SpringView.Type.FOLLOW);
        leixxinpining = (TextView) findViewById(R.id.xinpin);
        recycle = (RecyclerView) findViewById(R.id.recycle);
        recycle.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        why_iv.setOnClickListener(this);
        haitao_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void getNet(final int classId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("classId", classId + "");
        map.put("index", index + "");
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                fenLeiXingQing = gson.fromJson(data, FenLeiXingQing.class);
                if (fenLeiXingQing != null) {
                    // For classId 20 the label is fixed text instead of the classification title
                    // from the response.
                    if (classId == 20) {
                        leixing.setText("其他-");
                    } else {
                        leixing.setText(fenLeiXingQing.getData().getClassification().getTitle() + "-");
                    }
                    // Pages are appended, not replaced, so with load-more the grid grows page by
                    // page; only onRefresh empties it.
                    PageList.addAll(fenLeiXingQing.getData().getPageProduct().getSolrPros());
                    if (search_classXIangQing == null) {
                        recycle.setLayoutManager(new GridLayoutManager(Search_XiangQing.this, 2));
                        search_classXIangQing = new Search_ClassXIangQing(Search_XiangQing.this, PageList);
                        recycle.setAdapter(search_classXIangQing);
                    } else {
                        search_classXIangQing.notifyDataSetChanged();
                    }
                    leixxinpining.setText("今日上新:" + fenLeiXingQing.getData().getProductTotal() + "件");
                    // The listener is set again on each response; it reads PageList at click time,
                    // so a position maps to the current list contents.
                    search_classXIangQing.setOnItemClickLitener(new Classification_Recycle_Adapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(Search_XiangQing.this, SeaAmonyPaiPinXiangQIng.class);
                            intent.putExtra("productId", PageList.get(position).getId());
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }
            }

        }.getDate(false, false, Contants.mPath, Contants.wapSeeAmoyIndexLabelc, 0, BaseDate.NOTIME, 100, map);
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying happen right after the request starts, so the grid is empty until
        // the reply refills it, and onFinishFreshAndLoad is called without waiting for that reply.
        if (fenLeiXingQing != null && search_classXIangQing != null) {
            index = 1;
            PageList.clear();
            getNet(classId);
            search_classXIangQing.notifyDataSetChanged();
            home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onLoadmore() {
        if (fenLeiXingQing != null && search_classXIangQing != null) {
            // index is raised before the request so the following page is fetched;
            // notifyDataSetChanged here runs before the data arrives, and the callback notifies
            // again once it is appended.
            index++;
            getNet(classId);
            home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
            search_classXIangQing.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.why_iv:
                // A new popup is built on every tap and stored in pop, which the close button's
                // listener reads when clicked, so it dismisses the window created alongside it.
                View inflate = View.inflate(getApplicationContext(), R.layout.haitao_layout, null);
                ImageView closse = (ImageView) inflate.findViewById(R.id.closse);
                closse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });
                // MATCH_PARENT in both directions at offset 0,0 makes the popup cover the whole
                // window.
                pop = new PopupWindow(inflate,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                pop.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
                break;
        }
    }
}
