/*
 * Shows a server-stored image in an ImageView through one shared instance that holds no state.
 */
package com.dormevio.zhiyue.android.image;

import android.widget.ImageView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.bitmap.loader.BitmapLoader;

/**
 * Shows the server's images in views.
 */
public class ImageLoaderHelper {
    private static final ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

    public static ImageLoaderHelper getInstance() {
        return INSTANCE;
    }

    public void displayImage(String imageId, ImageView view) {
        // No listener is passed, so a failed load leaves the view showing whatever it had. The
        // application must have finished onCreate for the model to exist.
        BitmapLoader.load(ZhiyueApplication.getInstance().getAppModel(), imageId, view, null);
    }
}
