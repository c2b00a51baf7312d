/*
 * Loads in a WebView the page at Contants.mPath plus "/matchGuiZe?matchId=" and the intent extra
 * "matchid".
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;

public class SeaAmonyFindWeb extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sea_amony_find_web);

        Intent intent = getIntent();
        // The extra key is lowercase "matchid", so senders must use exactly that spelling; if it
        // is absent the URL ends in "matchId=null".
        String matchid = intent.getStringExtra("matchid");
        String url=Contants.mPath+"/matchGuiZe?matchId="+matchid;
        WebView web= (WebView) findViewById(R.id.web);
        web.loadUrl(url);
    }
}
