/*
 * Serves a fixed list of fragments to a ViewPager. getItem returns the instance at the given
 * position, and getCount returns the list size.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 拍卖会列表的两页：拍卖中、已结束
 */
public class Under_auction_Fragment_Adapter extends FragmentPagerAdapter {

    private final List<Fragment> list;

    public Under_auction_Fragment_Adapter(FragmentManager fm, Context context, List<Fragment> list) {
        super(fm);
        // The caller's list is kept by reference, so adding to it later changes getCount. The
        // pager picks that change up only after notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
