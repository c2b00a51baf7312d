/*
 * Wraps each fragment's content in a ShowingPage that is built in onCreateView. The page calls
 * back into the subclass's onload and createSuccessView, and showCurrentPage forwards a state
 * change to that page.
 */
package text.xujiajian.asus.com.yihushopping.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * Fragment 基类：页面由 ShowingPage 展示（未加载/错误/空/成功），加载和成功页面交给子类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Stays null until onCreateView runs.
     */
    private ShowingPage showingPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The anonymous subclass hands both of its hooks to this fragment, so subclasses only
        // implement onload and createSuccessView.
        showingPage = new ShowingPage(getActivity()) {
            @Override
            public View createSuccessView() {
                return BaseFragment.this.createSuccessView();
            }

            @Override
            protected void onload() {
                BaseFragment.this.onload();
            }
        };
        return showingPage;
    }

    //展示当前页面
    public void showCurrentPage(ShowingPage.StateType stateType) {
        // Calls made before the view exists are ignored rather than throwing.
        if (showingPage != null) {
            showingPage.showCurrentPage(stateType);
        }
    }

    //加载数据
    protected abstract void onload();

    //加载成功的页面
    protected abstract View createSuccessView();
}
