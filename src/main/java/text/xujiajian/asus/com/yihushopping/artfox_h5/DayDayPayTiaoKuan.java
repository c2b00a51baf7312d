/*
 * Loads the daily-rule help page (helpName about_dailyRule) into a WebView at default font size
 * 54, with a back icon that finishes the activity.
 */
package text.xujiajian.asus.com.yihushopping.artfox_h5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;

public class DayDayPayTiaoKuan extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_day_pay_tiao_kuan);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This is the same page ArtfoxService loads for type 5, though that screen uses font size
        // 34.
        String url = Contants.mPath + "/help?helpName=about_dailyRule";

        WebView web = (WebView) findViewById(R.id.web);
        web.getSettings().setDefaultFontSize(54);   //设置字体的大小
        web.loadUrl(url);
    }
}
