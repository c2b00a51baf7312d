/*
 * Reuses the activity_dai_pai layout as a notice screen. It sets a fixed message in the statues
 * text and hides the phone field and start button, leaving that text and a back button that
 * finishes the activity.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

/**
 * 代拍时间限制：开拍前 12 小时以内不能再申请代拍（与代拍申请 DaiPai 同一个界面，只留提示）
 */
public class DaiPaiHour extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_pai);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView statues = (TextView) findViewById(R.id.statues);
        statues.setText("开拍前12小时以后不能申请代拍业务");
        // GONE rather than INVISIBLE, so the hidden views take up no space in the layout.
        findViewById(R.id.ed_phone).setVisibility(View.GONE);
        findViewById(R.id.start).setVisibility(View.GONE);
    }
}
