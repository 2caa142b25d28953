/*
 * Message-center entry filled from the messages JSON. Any part the server leaves out stays null,
 * so callers check each getter before use.
 */
package com.dormevio.zhiyue.android.model.meta.message;

import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketData;
import com.dormevio.zhiyue.android.model.meta.user.User;

/**
 * A message of the message center. Its kind chooses the row that shows it.
 */
public class Message {
    /**
     * Compared as a string; it carries no enum or fixed set here.
     */
    private String kind;
    private String text;
    /**
     * The user the message concerns, as a nested JSON object.
     */
    private User user;
    private Meta article;
    private Meta contrib;
    private Meta order;
    /**
     * Together with an article id it is what ArticleJumper.openTabloidArticle takes.
     */
    private String tabloidItemId;
    private String itemId;
    private String commentId;
    /**
     * Present only on messages that carry a friend's article update.
     */
    private FriendArticleUpdate friendArticleUpdate;
    private SubjectInfo subjectInfo;
    private RedPacketData redPacket;

    public String getKind() {
        return kind;
    }

    public String getText() {
        return text;
    }

    public User getUser() {
        return user;
    }

    public Meta getArticle() {
        return article;
    }

    public Meta getContrib() {
        return contrib;
    }

    public Meta getOrder() {
        return order;
    }

    public String getTabloidItemId() {
        return tabloidItemId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getCommentId() {
        return commentId;
    }

    public FriendArticleUpdate getFriendArticleUpdate() {
        return friendArticleUpdate;
    }

    public SubjectInfo getSubjectInfo() {
        return subjectInfo;
    }

    public RedPacketData getRedPacket() {
        return redPacket;
    }

    /** The article, contribution or order a message names. */
    public static class Meta {
        /**
         * The only field read from the nested object; other keys are ignored by JsonConvert.
         */
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class FriendArticleUpdate {
        /**
         * Kept as the server's string; no date parsing happens here.
         */
        private String updateDate;

        public String getUpdateDate() {
            return updateDate;
        }
    }

    /**
     * Names a subject and one clip within it, both as plain ids.
     */
    public static class SubjectInfo {
        private String subjectId;
        private String clipId;

        public String getSubjectId() {
            return subjectId;
        }

        public String getClipId() {
            return clipId;
        }
    }
}
