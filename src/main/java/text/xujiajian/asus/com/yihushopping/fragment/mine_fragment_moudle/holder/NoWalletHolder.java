/*
 * Row holder that adds nothing to Mine_Wallet_RecycleHolder; only its type sets it apart from the
 * parent.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.view.View;

/**
 * 类描述   该类用于没有数据时显示的空白页面
 */

public class NoWalletHolder extends Mine_Wallet_RecycleHolder {
    public NoWalletHolder(View itemView) {
        super(itemView);
    }
}
