/*
 * Opens the system content picker for images and collects the returned URIs, up to maxCount. The
 * host activity must forward its onActivityResult here. The helper reads only results for its own
 * request code and reports the count to the listener after each one, and once from the constructor
 * with zero.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks images with the system's picker and keeps them, up to maxCount.
 */
public class ImageSelectHelper {
    public interface ImageCountListener {
        void onCountChanged(int maxCount, int imgCount);
    }

    /**
     * Results with any other request code are ignored, so the host must not use 1 for its own
     * requests.
     */
    private static final int REQUEST_IMAGE = 1;

    private final Activity activity;
    private final int maxCount;
    private final ImageCountListener listener;
    private final List<Uri> images = new ArrayList<Uri>();

    public ImageSelectHelper(Activity activity, int maxCount, ImageCountListener listener) {
        this.activity = activity;
        this.maxCount = maxCount;
        this.listener = listener;
        listener.onCountChanged(maxCount, 0);
    }

    public void selectImage() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), REQUEST_IMAGE);
    }

    /**
     * Returns the live list, not a copy, and changes made through it are not reported to the
     * listener.
     */
    public List<Uri> getImages() {
        return images;
    }

    /** Keeps the picked images (one, or several as ClipData) while there is room. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ClipData clip = data.getClipData();
        if (clip == null) {
            add(data.getData());
        } else {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(clip.getItemAt(i).getUri());
            }
        }
        // The count is reported even when nothing was added. For example, with 9 allowed and 7
        // held, picking 4 keeps 2 and reports (9, 9).
        listener.onCountChanged(maxCount, images.size());
    }

    private void add(Uri uri) {
        // Picks beyond maxCount are dropped silently, and null URIs are skipped.
        if (uri != null && images.size() < maxCount) {
            images.add(uri);
        }
    }
}
