/*
 * Shows a screen whose content comes entirely from the activity_sea_anory_class_fication layout,
 * which onCreate sets after the superclass call, with no other behavior.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import text.xujiajian.asus.com.yihushopping.R;

public class SeaAnoryClassFication extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sea_anory_class_fication);
    }
}
