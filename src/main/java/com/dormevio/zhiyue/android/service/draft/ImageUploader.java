/*
 * Sends each picked image to ZhiyueModel.uploadImage in order and collects the returned ids.
 */
package com.dormevio.zhiyue.android.service.draft;

import android.net.Uri;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads a draft's images one by one, keeping their server ids in uploadedImages.
 */
public class ImageUploader {
    /**
     * Keeps growing across calls and is never cleared here. After a failure it still holds the ids
     * uploaded before it; with 3 images and the second failing, it holds 1 id.
     */
    public final List<String> uploadedImages = new ArrayList<String>();

    /** Null when every image is uploaded, else the failure (code -1 with its message). */
    public ActionMessage uploadImages(ZhiyueModel model, List<Uri> images) {
        try {
            for (Uri image : images) {
                // uploadImage reads and closes the opened stream. An unreadable URI throws, which
                // the catch turns into a result.
                uploadedImages.add(model.uploadImage(
                        ZhiyueApplication.getInstance().getContentResolver().openInputStream(image)));
            }
            return null;
        } catch (Exception e) {
            // Catches any Exception, runtime ones included, so this method never throws.
            return new ActionMessage(-1, e.getMessage());
        }
    }
}
