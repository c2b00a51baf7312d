/*
 * Base holder for wallet rows that stores only the row view; NoWalletHolder extends it.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class Mine_Wallet_RecycleHolder extends RecyclerView.ViewHolder {
    public Mine_Wallet_RecycleHolder(View itemView) {
        super(itemView);
    }
}
