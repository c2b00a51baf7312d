/*
 * Maps a tab position to a newly created fragment: 0 gives Home_Fragment, 1 gives
 * ClassiFication_Fragment and 2 gives Mail_Fragment.
 */
package text.xujiajian.asus.com.yihushopping.factory;

import android.support.v4.app.Fragment;

import text.xujiajian.asus.com.yihushopping.fragment.ClassiFication_Fragment;
import text.xujiajian.asus.com.yihushopping.fragment.Home_Fragment;
import text.xujiajian.asus.com.yihushopping.fragment.Mail_Fragment;
import text.xujiajian.asus.com.yihushopping.fragment.Mine_Fragment;

/**
 * 首页四个 tab 的 Fragment：首页、分类、关注、我的（ViewPager 的 FragmentManager 自己保留已建的，这里每次新建）
 */
public class FragmentFactory {

    /**
     * Each call builds a new instance, so a caller that wants to reuse a fragment must keep its
     * own reference.
     */
    public static Fragment getFragment(int position) {
        switch (position) {
            case 0:
                return new Home_Fragment();
            case 1:
                return new ClassiFication_Fragment();
            case 2:
                return new Mail_Fragment();
            // Any position other than 0 to 2, including negative or larger values, falls through
            // here. For example, 3 and 7 both give Mine_Fragment.
            default:
                return new Mine_Fragment();
        }
    }
}
