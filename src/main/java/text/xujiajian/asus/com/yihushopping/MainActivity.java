/*
 * The main screen hosts four fragment pages in a pager and keeps them in step with a row of radio
 * buttons, checking the login flag before it opens the third or fourth page. onCreate binds the
 * views, then attaches the pager adapter and listeners, then requests the latest app version from
 * the server. Tapping a tab moves the pager through onCheckedChanged, and a page change re-checks
 * the matching tab through onPageSelected. If the server's version name differs from the installed
 * one, a full-screen popup offers a download link. Pressing back twice within two seconds ends the
 * process.
 */
package text.xujiajian.asus.com.yihushopping;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;

import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.factory.FragmentFactory;
import text.xujiajian.asus.com.yihushopping.fragment.bean.GetApkVersionBean;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.view.LazyViewPager;
import text.xujiajian.asus.com.yihushopping.view.NoSrollViewPager;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * 主页面
 */
public class MainActivity extends AppCompatActivity implements LazyViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    private RadioButton rb_circle;
    /**
     * Held statically so it can be reached without a reference to the activity, and replaced each
     * time initView runs.
     */
    public static NoSrollViewPager home_fragment_vp;
    private RadioGroup rg_home_fragment;
    private RadioButton rb_mine;
    private RadioButton rb_home;
    private RadioButton rb_my;
    /**
     * 退出程序的时间差
     */
    private long firstTime = 0;
    private int DEFAULT_OFFSCREEN_PAGES = 0;
    private AutoLinearLayout mine_lin;
    private Button mine_fragment_pop_finishcallkefu;
    private boolean ff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before setData and ForceUpdate, because both use the views that
        // initView looks up: the pager, the radio group, and mine_lin as the popup anchor.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        setData();
        ForceUpdate();
    }

    //强制更新
    private void ForceUpdate() {
        HashMap<String, String> map = new HashMap<>();
        // The anonymous BaseDate receives the version response text in setResultData, and the
        // empty map is passed as the request's parameters.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Log.i("版本问题", "setResultData: " + data);
                Gson gson = new Gson();
                // Gson returns null when there is nothing to parse, and the check below then skips
                // the version comparison.
                GetApkVersionBean getApkVersionBean = gson.fromJson(data, GetApkVersionBean.class);
                if (getApkVersionBean != null) {
                    try {
                        // Any difference in the names, not only a newer server version, shows the
                        // update popup. A missing data object or a failure in getVersionName
                        // throws, and the catch only prints it, so no popup appears.
                        if (!getVersionName().equals(getApkVersionBean.getData().getFileName())) {
                            UpData(getApkVersionBean.getData().getFilePath());
                        }
                        Log.i("版本问题", "setResultData: " + getVersionName() + "FileName" + getApkVersionBean.getData().getFileName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }.getDate(false, false, Contants.mPath, Contants.getApkVersion, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Builds a popup from the verson_pop layout that fills the screen. Its button opens the given
     * download URL in whatever app handles a VIEW intent.
     */
    private void UpData(final String url) {
        View inflate = View.inflate(MainActivity.this, R.layout.verson_pop, null);
        mine_fragment_pop_finishcallkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_finishcallkefu);
        mine_fragment_pop_finishcallkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        PopupWindow pop = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // A non-focusable popup does not take key events, so back presses still reach this
        // activity's onKeyUp while it is showing.
        pop.setFocusable(false);
        // mine_lin only supplies the window token, and CENTER with zero offsets places the
        // full-size popup over the screen.
        pop.showAtLocation(mine_lin, Gravity.CENTER, 0, 0);
    }


    /**
     * Page positions 0 to 3 come from FragmentFactory, and onCheckedChanged relies on that same
     * order: home, my, circle, mine.
     */
    private void setData() {
        //初始化ViewPager数据适配器,设置适配器
        home_fragment_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return FragmentFactory.getFragment(position);
            }

            @Override
            public int getCount() {
                // Must equal the number of tab buttons, since onPageSelected maps page index to
                // child index one to one.
                return 4;
            }
        });
        //viewpager的页面监听
        home_fragment_vp.setOnPageChangeListener(this);
        //监听RadioButton的选项变化
        rg_home_fragment.setOnCheckedChangeListener(this);
        //设置多出页加载
        home_fragment_vp.setOffscreenPageLimit(1);
    }

    private void initView() {
        rb_circle = (RadioButton)findViewById(R.id.rb_circle);
        home_fragment_vp = (NoSrollViewPager)findViewById(R.id.main_vp);
        rb_mine = (RadioButton)findViewById(R.id.rb_mine);
        // setData later sets the limit to 1, so this earlier value of 0 does not stay in effect
        // once onCreate finishes.
        home_fragment_vp.setOffscreenPageLimit(0);
        mine_lin = (AutoLinearLayout)findViewById(R.id.mine_lin);
        rg_home_fragment = (RadioGroup)findViewById(R.id.rg_home_fragment);
        rb_home = (RadioButton)findViewById(R.id.rb_home);
        rb_my = (RadioButton)findViewById(R.id.rb_my);
        AutoUtils.auto(rg_home_fragment);
    }

    /**
     * 获取apk版本号
     *
     * @return versionName
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        // Reads versionName from the installed package, which is what ForceUpdate compares with
        // the server's fileName field.
        String version = packInfo.versionName;
        return version;
    }

    /**
     * 物理键盘监听
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //判断按键时间
        switch (keyCode) {
            //返回键
            case KeyEvent.KEYCODE_BACK:
                // For example, a first press at 10000 ms compares against firstTime 0, and the gap
                // of 10000 exceeds 2000, so the toast shows and firstTime becomes 10000. A second
                // press at 11500 ms leaves a gap of 1500 and exits.
                long secondTime = System.currentTimeMillis();
                //判断按键时间差值
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                } else {
                    System.exit(0);
                }
                // Returning true consumes the back key, so the default finish of the activity
                // never runs.
                return true;

        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * ViewPager中的Fragment切换,RadioGroup标题跟着切换
     */
    @Override
    public void onPageSelected(int i) {
        // Assumes every child of the group is a RadioButton and that child index equals page
        // index. Checking a button here also fires onCheckedChanged, which sets the pager to that
        // same page.
        for (int x = 0; x < rg_home_fragment.getChildCount(); x++) {
            RadioButton rb = (RadioButton)rg_home_fragment.getChildAt(x);
            if (i == x) {
                rb.setChecked(true);
                rb.setTextColor(Color.parseColor("#0097ba"));
            } else {
                rb.setChecked(false);
                rb.setTextColor(Color.parseColor("#656565"));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * RadioButton通过点击切换ViewPager中的Fragment
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The loop only confirms that the changed id belongs to a child. The branch that runs is
        // chosen by which tab is now checked, not by the loop index.
        for (int i = 0; i < rg_home_fragment.getChildCount(); i++) {
            if (rg_home_fragment.getChildAt(i).getId() == id) {
                if (rb_home.isChecked()) {
                    home_fragment_vp.setCurrentItem(0);
                } else if (rb_my.isChecked()) {
                    home_fragment_vp.setCurrentItem(1);
                } else if (rb_circle.isChecked()) {
                    //登陆判断
                    if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                        home_fragment_vp.setCurrentItem(2);
                    } else {
                        //未登录
                        rb_circle.setChecked(false);
                        Intent intent2 = new Intent(this, LoginActivity.class);
                        startActivity(intent2);
                        //当前选择位置为第一页
                        rb_home.setChecked(true);
                    }
                } else if (rb_mine.isChecked()) {
                    //登陆判断
                    if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                        home_fragment_vp.setCurrentItem(3);
                    } else {
                        //未登录
                        rb_mine.setChecked(false);
                        Intent intent2 = new Intent(this, LoginActivity.class);
                        startActivity(intent2);
                        //当前选择位置为第一页
                        rb_home.setChecked(true);
                    }
                }
            }
        }
    }
}
