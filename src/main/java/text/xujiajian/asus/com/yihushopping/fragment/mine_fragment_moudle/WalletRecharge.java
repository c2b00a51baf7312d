/*
 * Collects a recharge amount for the wallet and hands it to the Recharge screen, or opens the
 * wallet rules page. onCreate registers the activity with ActivityCollector before building the
 * views, and onClick dispatches on the clicked view's id.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxLiveOnline_Wallte;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.baozhengjin_moudle.Recharge;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.GoShouYin;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;

public class WalletRecharge extends AppCompatActivity implements View.OnClickListener {

    private TextView worring;
    private EditText charge_ed;
    private TextView dianziguize;
    private GoShouYin walletcashier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_wallet_recharge);
        initView();
    }

    private void initView() {
        worring=(TextView) findViewById(R.id.worring);
        dianziguize=(TextView) findViewById(R.id.dianziguize);
        // goCharge is kept as a local because only its listener is needed after setup.
        Button goCharge=(Button) findViewById(R.id.goCharge);
        charge_ed=(EditText) findViewById(R.id.Charge_ed);
        ImageView back_iv=(ImageView)findViewById(R.id.back_iv);
        goCharge.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        dianziguize.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.goCharge:
                // Only an exactly empty field shows the warning. Any other text, spaces included,
                // is passed on unparsed, and once the warning is shown it stays visible.
                if (charge_ed.getText().toString().equals("")){
                    worring.setVisibility(View.VISIBLE);
                }else {
                    // The amount travels as the entered string under "MustPayPrice", and the
                    // intent is built from the application context.
                    Intent intent2=new Intent(this.getApplicationContext(),Recharge.class);
                    intent2.putExtra("MustPayPrice",charge_ed.getText().toString());
                    startActivity(intent2);
                }
                break;
            // Tapping the rules text opens ArtfoxLiveOnline_Wallte.
            case R.id.dianziguize:
                intent = new Intent(this, ArtfoxLiveOnline_Wallte.class);
                startActivity(intent);
                break;
        }
    }
}
