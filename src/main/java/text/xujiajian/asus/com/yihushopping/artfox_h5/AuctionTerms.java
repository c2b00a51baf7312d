/*
 * Shows the terms page for one auction: it appends the "auctionId" intent extra to Contants.mPath
 * + "/auctionTerms" and loads the result in a WebView with a back icon.
 */
package text.xujiajian.asus.com.yihushopping.artfox_h5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;

public class AuctionTerms extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_terms);
        // If the extra is absent this is null, and Java string concatenation then puts the text
        // "null" into the query.
        String auctionId = getIntent().getStringExtra("auctionId");
        String url = Contants.mPath + "/auctionTerms?auctionId=" + auctionId;
        WebView web = (WebView) findViewById(R.id.web);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        web.getSettings().setDefaultFontSize(44);
        web.loadUrl(url);
    }
}
