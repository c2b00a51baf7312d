/*
 * Builds a list screen: onCreateView inflates the layout and hands it to initView, which finds a
 * RecyclerView and the SpringView around it, sets a vertical LinearLayoutManager and a
 * Mine_End_Auction_Recycle adapter built from the host activity, then configures the pull header.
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

import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.Mine_End_Auction_Recycle;

public class Mine_End_auction_Fragment extends Fragment
{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.mine_end_auction_fragment, null);
        initView(inflate);
        return inflate;
    }

    /**
     * Views are looked up from the freshly inflated root, so this must run after inflation and
     * before the view is returned.
     */
    private void initView(View inflate)
    {
        RecyclerView mine_end_auction_recycle = (RecyclerView) inflate.findViewById(R.id.mine_end_auction_recycle);
        SpringView mine_end_auction_spring = (SpringView) inflate.findViewById(R.id.mine_end_auction_spring);
        mine_end_auction_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        Mine_End_Auction_Recycle end_Auction_Recycle=new Mine_End_Auction_Recycle(getActivity());
        mine_end_auction_recycle.setAdapter(end_Auction_Recycle);
        // FOLLOW makes the header move along with the content as it is pulled; DefaultHeader
        // supplies what is shown during that pull.
        mine_end_auction_spring.setType(SpringView.Type.FOLLOW);
        mine_end_auction_spring.setHeader(new DefaultHeader(getActivity()));
    }

}
