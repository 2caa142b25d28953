/*
 * Filled from the article/recommend JSON by matching key names. JsonConvert ignores keys it
 * doesn't know, and fields left out of the response stay null.
 */
package com.dormevio.zhiyue.android.api.model.meta;

/**
 * An article as the recommendation returns it.
 */
public class ArticleBvo {
    private String id;
    private String title;
    private String summary;
    private String imageId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageId() {
        return imageId;
    }
}
