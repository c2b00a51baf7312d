/*
 * Shows the bid rules page in a WebView loaded from the server base path plus /addPriceRule, with
 * a back icon that closes the screen.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;

/**
 * 出价规则
 */

public class PatEveryDayGuiZe extends AppCompatActivity {
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_every_day_gui_ze);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        String url = Contants.mPath + "/addPriceRule";
        WebView web = (WebView) findViewById(R.id.web);
        // The default font size applies to any page text that does not set its own size.
        web.getSettings().setDefaultFontSize(34);
        web.loadUrl(url);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
