/*
 * Runs the welcome screen: a ViewPager pages through four fragments built by getData, four
 * indicator images mark the current page, and two buttons leave the screen. onCreate must call
 * getData before creating WelComeAdapter, because the adapter keeps the list reference it is given
 * and reads it for every page. The page listener repaints all four indicators on each scroll
 * callback from the reported position. The gologin button starts MainActivity and then
 * LoginActivity, so login sits above the main screen, while gomain starts only MainActivity; both
 * paths finish this activity.
 */
package text.xujiajian.asus.com.yihushopping.login.loginbean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.MainActivity;
import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.login.fragment.FragmentFour;
import text.xujiajian.asus.com.yihushopping.login.fragment.FragmentOne;
import text.xujiajian.asus.com.yihushopping.login.fragment.FragmentThree;
import text.xujiajian.asus.com.yihushopping.login.fragment.FragmentTwo;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;

public class FirstPage extends AppCompatActivity implements View.OnClickListener {
    /**
     * Pages shown by the pager, in page order; null until getData fills it.
     */
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page);
        ActivityCollector.addActivity(this);
        ViewPager startvp= (ViewPager) findViewById(R.id.startvp);
        final ImageView icon_first= (ImageView) findViewById(R.id.icon_first);
        final  ImageView icon_second= (ImageView) findViewById(R.id.icon_second);
        final ImageView icon_threed= (ImageView) findViewById(R.id.icon_threed);
        final ImageView icon_four= (ImageView) findViewById(R.id.icon_four);
        Button gologin= (Button) findViewById(R.id.gologin);
        Button gomain= (Button) findViewById(R.id.gomain);
        gologin.setOnClickListener(this);
        gomain.setOnClickListener(this);
        // Must run before the adapter is built below; otherwise the adapter would hold a null list
        // and getCount would throw.
        getData();
        startvp.setAdapter(new WelComeAdapter(getSupportFragmentManager(),getApplicationContext(),list));
        startvp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the index of the leftmost visible page, so a forward drag from page 1 keeps
                // i at 1 until page 2 settles, while a backward drag from page 1 reports 0 as soon
                // as it starts.
                if(i==0){
                    icon_first.setBackgroundResource(R.drawable.doct_wel);
                    icon_second.setBackgroundResource(R.drawable.doct_welfalse);
                    icon_threed.setBackgroundResource(R.drawable.doct_welfalse);
                    icon_four.setBackgroundResource(R.drawable.doct_welfalse);
                }else if(i==1){
                    icon_first.setBackgroundResource(R.drawable.doct_welfalse);
                    icon_second.setBackgroundResource(R.drawable.doct_wel);
                    icon_threed.setBackgroundResource(R.drawable.doct_welfalse);
                    icon_four.setBackgroundResource(R.drawable.doct_welfalse);
                }else if(i==2){
                    icon_first.setBackgroundResource(R.drawable.doct_welfalse);
                    icon_second.setBackgroundResource(R.drawable.doct_welfalse);
                    icon_threed.setBackgroundResource(R.drawable.doct_wel);
                    icon_four.setBackgroundResource(R.drawable.doct_welfalse);
                }else {
                    icon_first.setBackgroundResource(R.drawable.doct_welfalse);
                    icon_second.setBackgroundResource(R.drawable.doct_welfalse);
                    icon_threed.setBackgroundResource(R.drawable.doct_welfalse);
                    icon_four.setBackgroundResource(R.drawable.doct_wel);
                }
            }

            // The indicators are updated in onPageScrolled instead, so this callback and the next
            // do nothing.
            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Creates a new list of four new fragments on each call; the order here is the page order and
     * lines up with the four indicator images.
     */
    private void getData() {
        list=new ArrayList<>();
        list.add(new FragmentOne());
        list.add(new FragmentTwo());
        list.add(new FragmentThree());
        list.add(new FragmentFour());

    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.gologin:
                // finish only schedules this activity's end, so both starts below still run;
                // MainActivity starts first and LoginActivity second, leaving login on top with
                // the main screen beneath it.
                finish();
                jump(MainActivity.class);
                jump(LoginActivity.class);
                break;
            case R.id.gomain:
                jump(MainActivity.class);
                // Finishing after the start drops the welcome screen, so Back from MainActivity
                // does not reopen it.
                finish();
                break;
        }
    }
    private void jump( Class cls){
        // The application context only names the target component; the intent is started from this
        // activity, so it joins this activity's task.
        Intent intent=new Intent(getApplicationContext(),cls);
        startActivity(intent);
    }
    /**
     * Serves pager pages straight from the list it is given, one fragment per position.
     */
    class WelComeAdapter extends FragmentPagerAdapter {

        private final Context contetx;
        private final List<Fragment> list;

        public WelComeAdapter(FragmentManager fm, Context contetx, List<Fragment> list) {
            super(fm);
            this.contetx=contetx;
            this.list=list;
        }

        /**
         * Return the Fragment associated with a specified position.
         */
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment is stored for the position
            // yet; position runs from 0 to getCount() minus 1.
            return list.get(position);
        }

        /**
         * getCount()是PagerAdapter中作为总页数返回的方法
         * 决定了ViewPager有几页
         */
        @Override
        public int getCount() {
            // With the list built by getData this returns 4.
            return list.size();
        }
    }
}
