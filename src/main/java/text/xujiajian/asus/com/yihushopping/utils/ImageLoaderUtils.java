/*
 * Shows network images through the globally configured ImageLoader singleton. Both methods ignore
 * the context.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 网络图片的显示（ImageLoader 在 MyApplication 里初始化）
 */
public class ImageLoaderUtils {

    //列表里的图片：内存和磁盘缓存
    private static final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static void displayImage(Context context, ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    //ImageLoader 的默认配置显示
    public static void displayDefaultImage(Context context, ImageView imageView, String url) {
        // Uses the loader's configured default options, unlike displayImage(), which always caches
        // in memory and on disk.
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
