/*
 * Shows one server-hosted help page, the about_serviceRule entry under Contants.mPath, in a
 * WebView, with a back icon that closes the activity.
 */
package text.xujiajian.asus.com.yihushopping.artfox_h5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;

public class ArtfoxLiveOnline extends AppCompatActivity {

    private WebView web;
    private String url = Contants.mPath + "/help?helpName=about_serviceRule";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artfox_live_online);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        web = (WebView) findViewById(R.id.web);
        // Default size 44 only affects text the page does not size itself; the other help screens
        // here use 34, 44 or 54.
        web.getSettings().setDefaultFontSize(44);
        web.loadUrl(url);
    }
}
