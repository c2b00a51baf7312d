// Stand-in for liaoinstan's SpringView (com.liaoinstan.springview, not served here): the library's plain text footer.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends DefaultHeader {

    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "松开加载", "正在加载...");
    }
}
