/*
 * Shows a vertical RecyclerView list inside a fragment: onCreateView inflates the layout, gives
 * the list a LinearLayoutManager and attaches a Mine_Chujia_Under_Auction_recycleAdapter built
 * from the host activity, so the rows come from that adapter rather than from data held here.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.Mine_Chujia_Under_Auction_recycleAdapter;

public class Mine_ChuJia_Under_auction_Fragement extends Fragment
{
    private RecyclerView mine_chujia_under_auction_recycle;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the layout is inflated unattached; the fragment manager adds the
        // returned view to the container.
        View inflate = inflater.inflate(R.layout.mine_chujia_under_auction_fragment,null);
        mine_chujia_under_auction_recycle = (RecyclerView) inflate.findViewById(R.id.mine_chujia_under_auction_recycle);
        mine_chujia_under_auction_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        Mine_Chujia_Under_Auction_recycleAdapter under_auction_recycleAdapter=new Mine_Chujia_Under_Auction_recycleAdapter(getActivity());
        mine_chujia_under_auction_recycle.setAdapter(under_auction_recycleAdapter);
        return inflate;
    }
}
