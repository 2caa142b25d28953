/*
 * Uploads a draft's images in the background and then calls commentGrab for its article. Unlike
 * the send task, it counts down the owner's pendingUploads and leaves input enabling, progress and
 * showType alone. On success it closes the image panel, clears a top-level reply target and
 * reloads comments; the listener is notified on every outcome.
 */
package com.dormevio.zhiyue.android.view.widget;

import com.dormevio.zhiyue.android.api.error.ApiErrors;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.draft.TextImageCommentDraft;
import com.dormevio.zhiyue.android.service.draft.ImageUploader;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.helper.ActionTask;

import org.apache.http.HttpException;

/**
 * 图文评论上传
 */
class TextImageCommentUploadTask implements ActionTask.Callback {
    final CommentInputView.ImageCommentTask taskHolder;
    final TextImageCommentDraft draft;

    TextImageCommentUploadTask(CommentInputView.ImageCommentTask taskHolder, TextImageCommentDraft draft) {
        this.taskHolder = taskHolder;
        this.draft = draft;
    }

    @Override
    public void onResult(boolean success, ActionMessage rv) {
        // The count drops by one for each finished task, whether or not it succeeded.
        taskHolder.owner.pendingUploads--;
        taskHolder.owner.onUploadFinished(success);
        if (success) {
            taskHolder.owner.imagePanel.setShowing(false);
            if (taskHolder.owner.replyListener != null) {
                // Only a comment id of "0" clears the reply target.
                if (StringUtils.equals(taskHolder.owner.getCommentId(), "0"))
                    taskHolder.owner.replyListener.onReplyTargetChanged("");
            }

            taskHolder.owner.loadComments(taskHolder.owner.getArticleId(), taskHolder.owner.getArticleItemId(), taskHolder
                    .owner.getCommentId());
        }
        if (taskHolder.owner.commentListener != null) {
            taskHolder.owner.commentListener.onCommentSent(rv, success);
        }
    }

    @Override
    public ActionMessage doAction() throws HttpException, ApiErrors.DataException {
        ImageUploader uploader = new ImageUploader();
        ActionMessage message = uploader.uploadImages(taskHolder.owner.zhiyueModel, draft.getImages());

        // commentGrab receives only the article id; the uploaded images and the text are not
        // passed on here.
        return message != null ? message : taskHolder.owner.zhiyueModel.commentGrab(draft
                .getArticleId());
    }
}
