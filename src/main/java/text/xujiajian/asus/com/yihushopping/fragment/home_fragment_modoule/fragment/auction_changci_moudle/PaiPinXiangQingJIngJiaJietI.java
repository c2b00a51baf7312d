/*
 * Shows a match's web page: reads the matchId extra, appends it to Contants.matchGuiZe and loads
 * the result, and the back icon closes the screen.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;

public class PaiPinXiangQingJIngJiaJietI extends AppCompatActivity {



    private WebView web;
    private String matchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_pin_xiang_qing_jing_jia_jiet_i);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        web = (WebView) findViewById(R.id.web);
        Intent intent = getIntent();
        matchId = intent.getStringExtra("matchId");
        // Font size 34 applies wherever the page sets no size of its own.
        web.getSettings().setDefaultFontSize(34);
        // Only "matchId=" is appended, so Contants.matchGuiZe must already end ready for a
        // parameter; a missing extra becomes the text null.
        String url= Contants.matchGuiZe+"matchId="+matchId;
        web.loadUrl(url);


    }
}
