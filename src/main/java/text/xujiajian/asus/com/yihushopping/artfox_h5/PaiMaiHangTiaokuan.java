/*
 * Loads a web page into a WebView for the auction id passed in the launching intent, and the back
 * icon closes the screen.
 */
package text.xujiajian.asus.com.yihushopping.artfox_h5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;

/**
 * 拍卖行的拍卖条款（出价确认页传来的 auctionId 是 int）
 */
public class PaiMaiHangTiaokuan extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_terms);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When the extra is missing this gives 0, so the page is still requested with auctionId=0.
        int auctionId = getIntent().getIntExtra("auctionId", 0);
        // The '?' separator is added here. For example, auctionId 15 gives Contants.auctionTerms
        // followed by ?auctionId=15.
        String url = Contants.auctionTerms + "?auctionId=" + auctionId;
        WebView web = (WebView) findViewById(R.id.web);
        // Sets 44 as the WebView's default font size, which is used for page text that sets no
        // size of its own.
        web.getSettings().setDefaultFontSize(44);
        web.loadUrl(url);
    }
}
