/*
 * Posts a text-and-image comment in the background, then updates the comment input. doAction first
 * uploads the draft's images. A message from that step becomes the result; otherwise the comment
 * is posted with the uploader's uploadedImages. onResult re-enables input and hides progress on
 * every outcome. Only on success does it close the image panel, clear a top-level reply target,
 * reload comments and apply showType.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.dormevio.zhiyue.android.api.error.ApiErrors;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.draft.TextImageCommentDraft;
import com.dormevio.zhiyue.android.service.draft.ImageUploader;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.helper.ActionTask;

import org.apache.http.HttpException;

/**
 * 图文评论发表
 */
class TextImageCommentSendTask implements ActionTask.Callback {
    final TextImageCommentDraft draft;
    final CommentInputView.ImageCommentTask taskHolder;

    TextImageCommentSendTask(CommentInputView.ImageCommentTask taskHolder, TextImageCommentDraft draft) {
        this.taskHolder = taskHolder;
        this.draft = draft;
    }

    @Override
    public void onResult(boolean success, ActionMessage rv) {
        // Input and progress are restored before anything else, so a failed upload leaves the
        // field usable again.
        taskHolder.owner.setInputEnabled(true);
        if (taskHolder.owner.progressView != null) {
            taskHolder.owner.progressView.setVisibility(View.INVISIBLE);
        }

        taskHolder.owner.onUploadFinished(success);

        if (success) {
            taskHolder.owner.imagePanel.setShowing(false);

            if (taskHolder.owner.replyListener != null) {
                // A comment id of "0" clears the reply target to an empty string; other ids keep
                // it.
                if (StringUtils.equals(taskHolder.owner.getCommentId(), "0"))
                    taskHolder.owner.replyListener.onReplyTargetChanged("");
            }
            // The reload uses the owner's current article, item and comment ids.
            taskHolder.owner.loadComments(taskHolder.owner.getArticleId(), taskHolder.owner.getArticleItemId(), taskHolder.owner.getCommentId());
            // showType 1 resets the input or hides the view depending on keepInput, 2 hides the
            // input, and 3 changes nothing.
            if (taskHolder.owner.showType == 1) {
                if (taskHolder.owner.keepInput) {
                    taskHolder.owner.resetInput();
                } else {
                    taskHolder.owner.setVisible(false);
                }
            } else if (taskHolder.owner.showType == 2) {
                taskHolder.owner.hideInput();
            } else if (taskHolder.owner.showType == 3) {
            }
        }

        // The comment listener is told last, on success and on failure alike.
        if (taskHolder.owner.commentListener != null) {
            taskHolder.owner.commentListener.onCommentSent(rv, success);
        }
    }

    @Override
    public ActionMessage doAction() throws HttpException, ApiErrors.DataException {
        ImageUploader uploader = new ImageUploader();
        // A non-null message from uploadImages skips posting the comment and becomes the result.
        ActionMessage message = uploader.uploadImages(taskHolder.owner.zhiyueModel, draft.getImages());

        return message != null ? message : taskHolder.owner.zhiyueModel.commentArticle(draft.getArticleId(), draft
                .getArticleItemId(), draft.getCommentId(), draft.getPostText(), false, uploader.uploadedImages,
                draft.getCommentType(), draft.getAreaId());
    }
}
