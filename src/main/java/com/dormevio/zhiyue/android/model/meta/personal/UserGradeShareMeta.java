/*
 * Returned by ZhiyueModel.getGradeShare, or null when the response body is JSON null.
 */
package com.dormevio.zhiyue.android.model.meta.personal;

/**
 * A grade the user reached, to share once: image is an image URL, url the page shared.
 */
public class UserGradeShareMeta {
    private String title;
    private String text;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
