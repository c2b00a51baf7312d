/*
 * Hosts two message pages, a station-message fragment and a system-message fragment, in a view
 * pager, and switches between them with two buttons that act as tabs. getData builds the fragment
 * list before the pager's adapter is set, because the adapter's getItem and getCount read that
 * list. Each button click moves the pager to its page and restyles both buttons, so the chosen one
 * gets white text and the other gets #ea5846. The back icon finishes the activity.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.fragment.Station_Message;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.fragment.System_Message;
import text.xujiajian.asus.com.yihushopping.view.NoSrollViewPager;

public class Mine_Fragment_ZhanNeiXin_Activity extends AppCompatActivity implements View.OnClickListener {

    private Button auction_fragment_startbtn, auction_fragment_endbtn;
    private NoSrollViewPager auction_fragment_vp;
    /**
     * Fixed order: index 0 is Station_Message and index 1 is System_Message, which matches the
     * setCurrentItem calls in onClick.
     */
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__fragment__zhan_nei_xin_);
        initView();
    }

    private void initView() {
        // Must run before setAdapter below, since getCount and getItem would otherwise read a null
        // list.
        getData();
        ImageView paimaihui_paimaihang_back_iv = (ImageView) findViewById(R.id.paimaihui_paimaihang_back_iv);
        auction_fragment_startbtn = (Button) findViewById(R.id.auction_fragment_startbtn);
        auction_fragment_endbtn = (Button) findViewById(R.id.auction_fragment_endbtn);
        auction_fragment_vp = (NoSrollViewPager) findViewById(R.id.auction_fragment_vp);
        auction_fragment_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Returns the prebuilt instances from the list rather than creating a new fragment
                // on each call.
                return list.get(i);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        // All three views share this activity as their listener, and onClick tells them apart by
        // view id.
        paimaihui_paimaihang_back_iv.setOnClickListener(this);
        auction_fragment_startbtn.setOnClickListener(this);
        auction_fragment_endbtn.setOnClickListener(this);
    }

    private void getData() {
        list = new ArrayList<>();
        list.add(new Station_Message());
        list.add(new System_Message());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paimaihui_paimaihang_back_iv:
                finish();
                break;
            case R.id.auction_fragment_startbtn:
                // Both buttons' backgrounds and text colours are set on every click. The two tabs
                // therefore always show opposite states, whichever page was shown before.
                auction_fragment_startbtn.setBackgroundResource(R.drawable.socket_false);
                auction_fragment_startbtn.setTextColor(Color.parseColor("#ffffff"));
                auction_fragment_endbtn.setBackgroundResource(R.drawable.socket_true);
                auction_fragment_endbtn.setTextColor(Color.parseColor("#ea5846"));
                auction_fragment_vp.setCurrentItem(0);
                break;
            case R.id.auction_fragment_endbtn:
                // Selecting the second page uses a different pair of drawables from the first-page
                // case, while the colours are swapped the same way.
                auction_fragment_endbtn.setBackgroundResource(R.drawable.socket1);
                auction_fragment_endbtn.setTextColor(Color.parseColor("#ffffff"));
                auction_fragment_startbtn.setBackgroundResource(R.drawable.socket_2);
                auction_fragment_startbtn.setTextColor(Color.parseColor("#ea5846"));
                auction_fragment_vp.setCurrentItem(1);
                break;
        }
    }
}
