package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;

/**
 * 出价成功：“返回”关掉出价确认页，回到拍品
 */
public class Make_Bid_Successful extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouquanchenggong);
        ActivityCollector.addActivity(this);
        findViewById(R.id.back_main).setOnClickListener(new View.OnClickListener() {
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
