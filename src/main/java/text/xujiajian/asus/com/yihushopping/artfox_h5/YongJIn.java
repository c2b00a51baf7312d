/*
 * Loads a rules page into a WebView for the match id passed in the launching intent, and the back
 * icon finishes the activity.
 */
package text.xujiajian.asus.com.yihushopping.artfox_h5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;

/**
 * 佣金规则：专场的规则说明页
 */
public class YongJIn extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_nan);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when the extra is absent, and string concatenation then puts
        // the text null into the URL.
        String matchId = getIntent().getStringExtra("matchId");
        // Unlike the auction terms screen, no '?' is added here. For example, matchId "88" gives
        // Contants.matchGuiZe followed by matchId=88.
        String url = Contants.matchGuiZe + "matchId=" + matchId;
        WebView web = (WebView) findViewById(R.id.web);
        web.getSettings().setDefaultFontSize(44);
        web.loadUrl(url);
    }
}
