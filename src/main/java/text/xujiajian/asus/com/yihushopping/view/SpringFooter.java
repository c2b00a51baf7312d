/*
 * Pull-up loading footer: the header's view and callbacks, given loading prompts instead of
 * refresh ones.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;

/**
 * 上拉加载的尾部：文字提示，加载时转圈
 */
public class SpringFooter extends SpringHeader {

    public SpringFooter(Context context) {
        super(context, "上拉加载更多", "松开加载", "正在加载...");
    }
}
