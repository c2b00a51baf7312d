/*
 * Provides the jar-based versions of two BaseActivity hooks: one launches the UnionPay payment
 * plugin for a transaction number (tn) and mode, and the other fills a TextView with Chinese
 * step-by-step setup instructions for that plugin.
 */
package text.xujiajian.asus.com.yihushopping.pay;

import android.app.Activity;
import android.widget.TextView;

import com.unionpay.UPPayAssistEx;

import text.xujiajian.asus.com.yihushopping.base.BaseActivity;

public class JARActivity extends BaseActivity {

    @Override
    public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        // tn and mode are passed on unchanged, with empty strings as the second and third
        // arguments.
        UPPayAssistEx.startPay(activity, "", "", tn, mode);

    }

    @Override
    public void updateTextView(TextView tv) {
        String txt = "接入指南：\n1:拷贝sdkPro目录下的UPPayAssistEx.jar到libs目录下\n2:根据需要拷贝sdkPro/jar/data.bin至工程的assets目录下\n3:根据需要拷贝sdkPro/jar/XXX/XXX.so到libs目录下\n4:根据需要拷贝sdkPro/jar/UPPayPluginExPro.jar到工程的libs目录下\n5:获取tn后通过UPPayAssistEx.startPay(...)方法调用控件";
        tv.setText(txt);
    }
}
