package text.xujiajian.asus.com.yihushopping.factory;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import text.xujiajian.asus.com.yihushopping.fragment.ClassiFication_Fragment;
import text.xujiajian.asus.com.yihushopping.fragment.Home_Fragment;
import text.xujiajian.asus.com.yihushopping.fragment.Mail_Fragment;
import text.xujiajian.asus.com.yihushopping.fragment.Mine_Fragment;

/**
 * 首页四个 tab 的 Fragment：首页、分类、关注、我的
 */
public class FragmentFactory {

    private static SparseArray<Fragment> fragments = new SparseArray<>();

    public static Fragment getFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new Home_Fragment();
                    break;
                case 1:
                    fragment = new ClassiFication_Fragment();
                    break;
                case 2:
                    fragment = new Mail_Fragment();
                    break;
                case 3:
                    fragment = new Mine_Fragment();
                    break;
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }
}
