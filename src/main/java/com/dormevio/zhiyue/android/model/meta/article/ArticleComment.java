/*
 * Comment record parsed from the comment/audio upload response; its fields stay null when the
 * server leaves them out.
 */
package com.dormevio.zhiyue.android.model.meta.article;

/**
 * A comment on an article as the server stored it.
 */
public class ArticleComment {
    private String id;
    private String audioId;

    public String getId() {
        return id;
    }

    public String getAudioId() {
        return audioId;
    }
}
