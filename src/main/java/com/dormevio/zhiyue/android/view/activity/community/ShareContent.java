/*
 * Immutable holder of a share's title, text, page url and image URL list, filled once through the
 * constructor and read through the getters.
 */
package com.dormevio.zhiyue.android.view.activity.community;

import java.util.List;

/**
 * What a share sends: title, text, the page url and the image URLs (null for none).
 */
public class ShareContent {
    private final String title;
    private final String text;
    private final String url;
    private final List<String> images;

    public ShareContent(String title, String text, int type, String url, List<String> images, String shareImageUrl) {
        this.title = title;
        this.text = text;
        this.url = url;
        // The list is kept as passed, not copied, so later changes by the caller show through
        // getImages().
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getImages() {
        return images;
    }
}
