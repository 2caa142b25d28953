/*
 * Wraps one image URL in a one-element list for ShareContent.
 */
package com.dormevio.zhiyue.android.view.activity.community;

import java.util.Collections;
import java.util.List;

public class ShareImageHelper {
    /** The one image URL as an image list. */
    public static List<String> toImageList(String image) {
        // The returned list is immutable, so adding to it throws.
        return Collections.singletonList(image);
    }
}
