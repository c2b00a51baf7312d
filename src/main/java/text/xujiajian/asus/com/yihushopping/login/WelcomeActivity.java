/*
 * Shows a splash screen with a server-supplied advertisement image and a skip countdown, then
 * opens either a one-time guide page or the main screen. onCreate starts a Timer whose task ticks
 * every second after a 3-second delay and updates the label on the UI thread. When the count drops
 * below zero, the task navigates. Tapping the label navigates at once. Both routes go through
 * next(), and the isCheck flag, cleared on skip or destroy, stops the timer from navigating a
 * second time.
 */
package text.xujiajian.asus.com.yihushopping.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import text.xujiajian.asus.com.yihushopping.MainActivity;
import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.login.loginbean.FirstPage;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.WelClass;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class WelcomeActivity extends AppCompatActivity {
    private TextView time_tv;
    private ImageView welcome_lin;
    /**
     * Countdown value. Ticks at 3, 4 and 5 seconds show 2, 1 and 0; the tick at 6 seconds takes it
     * to -1 and triggers navigation.
     */
    private int recLen = 3;
    /**
     * True until the user skips or the activity is destroyed; the final timer tick navigates only
     * while it is true.
     */
    private boolean isCheck=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isCheck and cancelling the timer keeps a pending tick from starting another
        // activity after this one is gone.
        isCheck = false;
        timer.cancel();
    }

    private void initView() {
        time_tv = (TextView) findViewById(R.id.time_tv);
        welcome_lin = (ImageView) findViewById(R.id.welcome_lin);
        // FIT_XY stretches the advertisement to fill the view, whatever its aspect ratio.
        welcome_lin.setScaleType(ImageView.ScaleType.FIT_XY);

        time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), next());
                startActivity(intent);
                finish();
                // A skip does not cancel the timer; only onDestroy does. This flag is what stops a
                // tick that lands in between from navigating again.
                isCheck=false;
            }
        });
        // The first run comes 3000 ms after scheduling, and each later run 1000 ms after the
        // previous one.
        timer.schedule(task, 3000, 1000);

        Welcome();//广告页
    }

    //第一次启动先进引导页（标记不在退出登录清空的config里）
    private Class<?> next() {
        SharedPreferences guide = getSharedPreferences("guide", MODE_PRIVATE);
        // The flag lives in its own "guide" preferences file and defaults to false on a fresh
        // install.
        boolean shown = guide.getBoolean("shown", false);
        // The flag is written before returning, so only the first call on an install yields
        // FirstPage; every later call yields MainActivity.
        guide.edit().putBoolean("shown", true).apply();
        return shown ? MainActivity.class : FirstPage.class;
    }

    private void Welcome() {
        // The welcome request sends no parameters.
        HashMap<String, String> map = new HashMap<>();
        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                WelClass welClass = gson.fromJson(data, WelClass.class);
                // Each level is checked, so a reply without a welcome list leaves the ImageView as
                // laid out. Only the first entry's imageUrl is shown.
                if (welClass != null && welClass.getData() != null
                        && welClass.getData().getWelcome() != null && !welClass.getData().getWelcome().isEmpty()) {

                    ImageLoaderUtils.displayImage(WelcomeActivity.this, welcome_lin, welClass.getData().getWelcome().get(0).getImageUrl());
                }
            }

        }.getDate(false, false, Contants.mPath, Contants.welcome, 0, BaseDate.NOTIME, 100, map);
    }


    /**
     * Created with the activity object, before onCreate schedules the task on it.
     */
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The count is decremented before display, so the label never shows the
                    // starting 3.
                    recLen--;
                    time_tv.setText("跳过 " + recLen);
                    if (recLen < 0) {
                        // At -1 the timer is cancelled and the label hidden, so no further ticks
                        // run.
                        timer.cancel();
                        time_tv.setVisibility(View.GONE);
                        if(isCheck){
                            Intent intent = new Intent(getApplicationContext(), next());
                            startActivity(intent);
                            finish();
                        }


                    }
                }
            });
        }
    };
}
