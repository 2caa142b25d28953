/*
 * Holds everything commentArticle needs, in one object that can travel through an Intent as a
 * Serializable extra. All fields are fixed at construction except areaId, which is set afterwards.
 * Subclasses add a recording or picked images and stamp the time themselves.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import java.io.Serializable;

/**
 * A comment to post on an article, or on one of its comments (commentId "0": on the article).
 */
public class TextCommentDraft implements Serializable {
    /**
     * Creation time in milliseconds, as subclasses pass System.currentTimeMillis().
     */
    private final long time;
    private final String articleId;
    /**
     * May be null, as in AudioCommentDraft; encode then leaves "itemId" out of the request.
     */
    private final String articleItemId;
    private final String commentId;
    private final String postText;
    private final boolean anonymous;
    /**
     * Sent to the server as a decimal string.
     */
    private final int commentType;
    /**
     * Left null unless setAreaId runs; a null area drops "areaId" from the posted form.
     */
    private String areaId;

    public TextCommentDraft(long time, String articleId, String articleItemId, String commentId, String postText,
                            boolean anonymous, int commentType) {
        this.time = time;
        this.articleId = articleId;
        this.articleItemId = articleItemId;
        this.commentId = commentId;
        this.postText = postText;
        this.anonymous = anonymous;
        this.commentType = commentType;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleItemId() {
        return articleItemId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getPostText() {
        return postText;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
