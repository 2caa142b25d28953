/*
 * Text comment draft that also keeps the device URIs of the images picked for it. The images are
 * uploaded separately through ImageUploader, which takes this list.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import android.net.Uri;

import java.util.List;

/**
 * A text comment with the images picked for it.
 */
public class TextImageCommentDraft extends TextCommentDraft {
    /**
     * Transient, so Java serialization skips the list and a deserialized copy, such as one passed
     * through an Intent, holds null. Read the images from the original object.
     */
    private final transient List<Uri> images;

    public TextImageCommentDraft(String articleId, String articleItemId, String commentId, String postText,
                                 List<Uri> images) {
        super(System.currentTimeMillis(), articleId, articleItemId, commentId, postText, false, 0);
        this.images = images;
    }

    public List<Uri> getImages() {
        return images;
    }
}
