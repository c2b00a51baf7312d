/*
 * Receives the showing-page view whose content should be loaded again.
 */
package text.xujiajian.asus.com.yihushopping.interfaces;

import android.view.View;

/**
 * 重新加载的接口
 */

public interface ReShowingListener {
    void MyReshowingListener(View showPageView);
}
