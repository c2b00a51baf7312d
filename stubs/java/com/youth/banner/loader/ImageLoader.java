// Stand-in for youth5201314's banner (com.youth.banner, not served here): shows one banner image in an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
