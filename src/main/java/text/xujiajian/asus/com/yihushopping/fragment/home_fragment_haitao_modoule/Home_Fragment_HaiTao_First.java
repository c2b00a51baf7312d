/*
 * Shows the sea-amoy home screen, which has a back button, a ViewPager of two fixed category
 * fragments, and a two-column grid of products fetched over the network. onCreate builds the views
 * and then calls getNet. The BaseDate callback in getNet parses the JSON reply into First, refills
 * the shared list field, attaches a fresh SeaAromyAdapter over that list and wires item clicks. A
 * click reads the product at the clicked position from the same list and opens
 * SeaAmonyPaiPinXiangQIng with that product's productId.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.Home_Fragment_VP;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter.SeaAromyAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.First;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.fragment.SeaAmoryFragment1;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.fragment.SeaAmoryFragment2;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * 艺户海淘首页：上面两页类目，下面海淘拍品
 */
public class Home_Fragment_HaiTao_First extends AppCompatActivity {

    private RecyclerView haitao_recycle;
    /**
     * The adapter and the click handler share this list, so a clicked position indexes the same
     * items the grid shows.
     */
    private List<First.DataBean.SeaAmoyProductListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home__fragment__hai_tao__first);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //类目：两页
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SeaAmoryFragment1());
        fragments.add(new SeaAmoryFragment2());
        ViewPager haitao_vp = (ViewPager) findViewById(R.id.haitao_vp);
        haitao_vp.setAdapter(new Home_Fragment_VP(getSupportFragmentManager(), fragments));
        haitao_recycle = (RecyclerView) findViewById(R.id.haitao_recycle);
        // The layout manager is set before the request starts, because a RecyclerView that has an
        // adapter but no layout manager lays out nothing.
        haitao_recycle.setLayoutManager(new GridLayoutManager(this, 2));
        getNet();
    }

    private void getNet() {
        // The getDate call chained after this anonymous BaseDate subclass starts the request. It
        // passes the path pieces Contants.mPath and Contants.AppSeeAmoyIndex and an empty
        // parameter map, and results come back through the two overridden methods.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                First first = gson.fromJson(data, First.class);
                // Gson leaves fields that are absent from the reply as null, so each level is
                // checked before the list is read. If any level is null, the grid keeps whatever
                // adapter it already had.
                if (first != null && first.getData() != null && first.getData().getSeaAmoyProductList() != null) {
                    // Clearing first makes a repeated load replace the items instead of appending
                    // to them.
                    list.clear();
                    list.addAll(first.getData().getSeaAmoyProductList());
                    // Each successful load builds a new adapter, and the click listener below is
                    // attached to that new instance.
                    SeaAromyAdapter seaAromyAdapter = new SeaAromyAdapter(Home_Fragment_HaiTao_First.this, list);
                    haitao_recycle.setAdapter(seaAromyAdapter);
                    seaAromyAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(Home_Fragment_HaiTao_First.this, SeaAmonyPaiPinXiangQIng.class);
                            // Concatenating with an empty string puts a String extra under
                            // "productId". A null id becomes the text "null".
                            intent.putExtra("productId", "" + list.get(position).getProductId());
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.AppSeeAmoyIndex, 0, BaseDate.NOTIME, 100, new HashMap<String, String>());
    }
}
