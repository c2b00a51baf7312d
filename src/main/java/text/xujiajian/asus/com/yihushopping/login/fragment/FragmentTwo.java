/*
 * Shows one fixed layout as a page of a fragment sequence, with no state, data or listeners of its
 * own.
 */
package text.xujiajian.asus.com.yihushopping.login.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import text.xujiajian.asus.com.yihushopping.R;

/**
 * 引导页第二页
 */
public class FragmentTwo extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means no parent applies the layout_ attributes on the
        // layout's root view here.
        return View.inflate(getActivity(), R.layout.fragmenttwo, null);
    }
}
