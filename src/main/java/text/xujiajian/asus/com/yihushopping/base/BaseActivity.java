/*
 * Declares two abstract hooks for subclasses: one starts a payment plugin from a transaction
 * number and a mode, and the other fills a TextView.
 */
package text.xujiajian.asus.com.yihushopping.base;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * 银联支付页面的基类：子类实现调起银联控件和说明文字
 */
public abstract class BaseActivity extends AppCompatActivity {

    //拿到交易流水号 tn 后调起银联支付控件，mode "00" 为正式环境（Contants.mMode）
    public abstract void doStartUnionPayPlugin(Activity activity, String tn, String mode);

    /**
     * Each subclass decides what text goes into the view it is given.
     */
    public abstract void updateTextView(TextView tv);
}
