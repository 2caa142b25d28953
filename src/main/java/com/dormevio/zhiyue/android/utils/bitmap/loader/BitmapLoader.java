/*
 * load runs a blocking fetch and decode through RequestTask, and a BitmapLoader instance receives
 * the outcome as its callback. Each load gets its own loader, which holds the target view and the
 * optional listener.
 */
package com.dormevio.zhiyue.android.utils.bitmap.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.async.RequestTask;

/**
 * Loads one image from the server into a view, then tells its listener (with null when the load
 * failed).
 */
public class BitmapLoader implements RequestTask.RequestCallback {
    public static abstract class BitmapLoadListener {
        public abstract void onLoaded(BitmapLoader loader, Bitmap bitmap);
    }

    private final ImageView view;
    private final BitmapLoadListener listener;

    /**
     * Private, so only load creates loaders, each for one request.
     */
    private BitmapLoader(ImageView view, BitmapLoadListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public static void load(final ZhiyueModel model, final String imageId, ImageView view,
                            BitmapLoadListener listener) {
        RequestTask.run(() -> {
            // Blocks on the server, which is why it runs inside RequestTask.
            byte[] data = model.loadImage(imageId);
            // decodeByteArray returns null for bytes that are not an image.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }, new BitmapLoader(view, listener));
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object result, int count) {
        // The exception and count are ignored; success is judged only by a non-null bitmap.
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
        if (listener != null) {
            // Called even with null, so a listener learns of failures.
            listener.onLoaded(this, bitmap);
        }
    }
}
