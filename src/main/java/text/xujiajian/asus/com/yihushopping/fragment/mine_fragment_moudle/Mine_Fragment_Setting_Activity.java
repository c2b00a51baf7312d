/*
 * Settings screen offering sharing, cache clearing, a terms page and an account switch. The cache
 * size is read into a label at start and again after each clear; a failure while reading it is
 * printed and leaves the label unchanged. Switching account goes through a centered popup. Cancel
 * just closes it. Confirm closes it, clears stored preferences, removes the user's push alias,
 * opens the login screen, moves the main pager to its first page and finishes this activity. The
 * window is dimmed while the popup shows and restored on any dismissal.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.umeng.message.UTrack;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;

import text.xujiajian.asus.com.yihushopping.MainActivity;
import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxLiveOnline;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.CleanMessageUtil;

public class Mine_Fragment_Setting_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Label holding the formatted total cache size.
     */
    private TextView num;
    private TextView tv_cache_size;


    private File cacheDir;
    /**
     * Kept as a field because the popup's button listeners are created before it is assigned. They
     * call dismiss on it only when clicked, by which time it has been set.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__fragment__setting_);
        initView();
    }

    /**
     * The share, terms, clear and account rows all use this activity's onClick, which dispatches
     * on the view id. Back is handled separately by finishing.
     */
    private void initView() {
        //分享
        AutoRelativeLayout share = (AutoRelativeLayout) findViewById(R.id.share);
        share.setOnClickListener(this);
        //清理文件
        num = (TextView) findViewById(R.id.Num);
        //返回
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            num.setText(CleanMessageUtil.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AutoRelativeLayout fuwutiaokuan = (AutoRelativeLayout) findViewById(R.id.fuwutiaokuan);
        fuwutiaokuan.setOnClickListener(this);

        //清理文件
        AutoRelativeLayout clearFile = (AutoRelativeLayout) findViewById(R.id.clearFile);
        //更换账号
        AutoRelativeLayout updata_zhanghao = (AutoRelativeLayout) findViewById(R.id.updata_zhanghao);
        updata_zhanghao.setOnClickListener(this);
        clearFile.setOnClickListener(this);
    }

    //分享方法
    private void showShare() {
        // Configures a one-key share with a fixed title, text and image plus a download link built
        // from Contants.mPath, then opens the share UI.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("墨韵APP");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText("墨韵-全球艺术品拍卖平台");
        //分享网络图片
        oks.setImageUrl("http://m.shop.example/images/icon_iphone74.png");
        // 分享链接
        oks.setUrl(Contants.mPath + "/downloadAndroid");
        // comment是对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                showShare();
                break;
            case R.id.clearFile:
                // The cache is cleared before its size is read again, so the label shows what
                // remains after clearing.
                CleanMessageUtil.clearAllCache(getApplicationContext());
                try {
                    num.setText(CleanMessageUtil.getTotalCacheSize(getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.updata_zhanghao:
                View inflate = View.inflate(getApplicationContext(), R.layout.updapte_zhanghapo, null);
                Button mine_fragment_pop_finishcallkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_finishcallkefu);
                Button mine_fragment_pop_callkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_callkefu);
                //点击取消
                mine_fragment_pop_finishcallkefu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                //点击确认
                mine_fragment_pop_callkefu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing first lets the dismiss listener restore the window alpha
                        // before the screen is left. Preferences are cleared and the alias removal
                        // is started before the login screen is launched.
                        popupWindow.dismiss();
                        SharedPreferencesUtils.clearFile();
                        deletAlias();
                        Intent in = new Intent(Mine_Fragment_Setting_Activity.this, LoginActivity.class);
                        startActivity(in);
                        // Resets the static pager on MainActivity to its first page, so returning
                        // to the main screen shows that page.
                        MainActivity.home_fragment_vp.setCurrentItem(0);
                        finish();
                    }
                });
                // The width is a fixed 564 pixels, and the height wraps the inflated layout.
                popupWindow = new PopupWindow(inflate, 564, LinearLayout.LayoutParams.WRAP_CONTENT);
                //设置焦点
                popupWindow.setFocusable(false);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                //背景变暗
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Dims the activity window behind the popup. The dismiss listener below changes it
                // back.
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);
                // Runs for every dismissal path, including both the cancel and confirm buttons.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 2.0f;
                        getWindow().setAttributes(lp);
                    }
                });
                break;
            case R.id.fuwutiaokuan:
                // Opens the terms page using the application context.
                Intent intent = new Intent(getApplicationContext(), ArtfoxLiveOnline.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Removes the push alias registered under LoginActivity.loginUserId with the fixed alias type.
     * The callback only logs when removal succeeds, and a failure is ignored.
     */
    private void deletAlias() {
        String exclusiveAlias = LoginActivity.loginUserId;
        String aliasType = "ARTFOX_IOS";
        MyApplication.mPushAgent.removeAlias(exclusiveAlias, aliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (Boolean.TRUE.equals(isSuccess)) {
                    Log.i("", "失败 alias was set successfully.");
                }
            }
        });
    }
}
