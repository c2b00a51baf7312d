// Stand-in for youth5201314's banner (com.youth.banner, not served here): tap on a page, 0-based position.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
