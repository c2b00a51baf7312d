/*
 * Loads a match's rules page into a WebView. The URL is built from Contants.mPath, the
 * "/matchGuiZe" path and the matchId extra, and the back icon finishes the activity.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;

public class JingPaiJieTi extends AppCompatActivity {

    private String matchId;
    private WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_pai_jie_ti);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        web = (WebView) findViewById(R.id.web);
        Intent intent = this.getIntent();
        matchId = intent.getStringExtra("matchId");
        // Unlike the other match pages, this builds its own path and "?" separator. mPath "X" with
        // id "5" gives "X/matchGuiZe?matchId=5".
        String pathGuize=Contants.mPath+"/matchGuiZe"+"?"+"matchId"+"="+matchId;
        //文字设置
        web.getSettings().setDefaultFontSize(54);

        web.loadUrl(pathGuize);
            back_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

    }
}
