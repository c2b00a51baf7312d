/*
 * Shows the authorization success screen and registers it with ActivityCollector. The return
 * button finishes every collected activity, including ShenQingShouQuan, while the back icon closes
 * only this screen.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;

public class ShouQuan extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouquanchenggong);
        // Added on creation so that finishAllActivity also closes this screen.
        ActivityCollector.addActivity(ShouQuan.this);
       Button back_main = (Button) findViewById(R.id.back_main);
        back_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCollector.finishAllActivity();
            }
        });
        findViewById(R.id.bake_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }
}
