/*
 * Feeds a ViewPager from a caller-supplied list of fragments, returning the fragment at each
 * position and the list's size as the page count.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页各界面 ViewPager 的适配器：每页一个 Fragment
 */
public class Home_Fragment_VP extends FragmentPagerAdapter {

    private final List<Fragment> list;

    public Home_Fragment_VP(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // Keeps the caller's list reference, so later changes to that list change what getItem and
        // getCount return.
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions from 0 to getCount()-1.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
