/*
 * Maps an integer "type" extra from the launching intent to one of twelve help pages under
 * Contants.mPath and shows it in a WebView at default font size 34. The back icon finishes the
 * activity.
 */
package text.xujiajian.asus.com.yihushopping.artfox_h5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;

public class ArtfoxService extends AppCompatActivity {

    /**
     * Starts empty and is replaced only when the type matches one of the branches below.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artfox_service);
        initView();
    }

    private void initView() {
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebView web = (WebView) findViewById(R.id.web);
        // A missing extra yields the default 0, which matches no branch.
        int type = getIntent().getIntExtra("type",0);
        // Each branch maps one value to one helpName. For example, type 6 builds mPath +
        // "/help?helpName=about_eleWalet". Any value outside 1 to 12 leaves url at its initial
        // value, and that is what gets loaded.
        if(type == 1){
            url = Contants.mPath + "/help?helpName=about_privacyPolicy";
        }else if(type == 2){
            url = Contants.mPath + "/help?helpName=about_dailyContract";
        }else if(type == 3){
            url = Contants.mPath + "/help?helpName=about_serviceRule";
        }else if(type == 4){
            url = Contants.mPath + "/help?helpName=about_regAgreement";
        }else if(type == 5){
            url = Contants.mPath + "/help?helpName=about_dailyRule";
        }else if(type == 6){
            url = Contants.mPath + "/help?helpName=about_eleWalet";
        }else if(type == 7){
           url = Contants.mPath + "/help?helpName=about_auctionRule";
        }else if(type == 8){
            url = Contants.mPath + "/help?helpName=about_transformRule";
        }else if(type == 9){
            url = Contants.mPath + "/help?helpName=about_onlinePay";
        }else if(type == 10){
            url = Contants.mPath + "/help?helpName=about_livingPay";
        }else if(type == 11){
            url = Contants.mPath + "/help?helpName=about_us";
        }else if(type == 12){
            url = Contants.mPath + "/help?helpName=appAuctionGuide";
        }

        // Smaller than the 44 or 54 used by the single-page help activities.
        web.getSettings().setDefaultFontSize(34);
        web.loadUrl(url);

    }
}
