/*
 * Hosts a vertical list of bills that are waiting for payment. The adapter gets only this activity
 * and no data, so every row it shows comes from Mine_Fragment_ZhangDan_RecycleAdapter itself.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_adapter.Mine_Fragment_ZhangDan_RecycleAdapter;

public class Mine_Fragment_ZhangDan_Gongingtopay extends AppCompatActivity {

    private RecyclerView mine_fragment_zhangdan_goingtopay_recycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__fragment__zhang_dan__gongingtopay);
        initViews();
    }

    private void initViews() {
        mine_fragment_zhangdan_goingtopay_recycle = (RecyclerView) findViewById(R.id.mine_fragment_zhangdan_goingtopay_recycle);
        // Without a layout manager the RecyclerView lays out no rows, so it is set together with
        // the adapter.
        mine_fragment_zhangdan_goingtopay_recycle.setLayoutManager(new LinearLayoutManager(this));
        mine_fragment_zhangdan_goingtopay_recycle.setAdapter(new Mine_Fragment_ZhangDan_RecycleAdapter(this));
    }

}
