/*
 * Shows a web page inside the app: onCreate reads the "url" extra from the starting intent and
 * loads it into the layout's WebView, and the back icon closes the activity.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import text.xujiajian.asus.com.yihushopping.R;

public class BannerXiangQing extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_xiang_qing);
        View back_iv = findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("url");
        WebView web = (WebView) findViewById(R.id.web);
        // Font size 44 applies only to page text that does not set its own size.
        web.getSettings().setDefaultFontSize(44);
        web.loadUrl(url);

    }
}
