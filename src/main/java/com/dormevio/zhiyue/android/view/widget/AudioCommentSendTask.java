/*
 * Sends a recorded audio comment as a background action and then updates the owning comment input.
 * doAction uploads the draft's audio file with its comment type, duration, article and comment ids
 * and text, plus the owner's area id. It wraps the returned comment in an ActionMessage. onResult
 * passes that message to the comment listener and then changes the input according to the owner's
 * showType.
 */
package com.dormevio.zhiyue.android.view.widget;

import com.dormevio.zhiyue.android.api.error.ApiErrors;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.draft.AudioCommentDraft;
import com.dormevio.zhiyue.android.utils.json.JsonConvert;
import com.dormevio.zhiyue.android.view.helper.ActionTask;

import org.apache.http.HttpException;

/**
 * 音频评论发表
 */
class AudioCommentSendTask implements ActionTask.Callback {
    final AudioCommentDraft draft;
    final CommentInputView.AudioCommentTask taskHolder;

    AudioCommentSendTask (CommentInputView.AudioCommentTask taskHolder, AudioCommentDraft draft) {
        this.taskHolder = taskHolder;
        this.draft = draft;
    }

    @Override
    public void onResult(boolean success, ActionMessage rv) {
        // The listener hears the outcome before the input is touched, with the message built in
        // doAction.
        if (taskHolder.owner.commentListener != null) {
            taskHolder.owner.commentListener.onCommentSent(rv, success);
        }

        // showType 1 resets the input or hides the whole view depending on keepInput, 2 only hides
        // the input, and 3 or any other value leaves it unchanged.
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

    @Override
    public ActionMessage doAction() throws HttpException, ApiErrors.DataException {
        ArticleComment comment = taskHolder.owner.zhiyueModel.uploadAudio(draft.getAudioFile(), draft
                .getCommentType(), draft.getDuration(), draft.getArticleId(), draft.getCommentId(),
                draft.getPostText(), taskHolder.owner.areaId);

        ActionMessage message;
        // A null comment from the upload becomes code -1. Otherwise the code is 0 and the comment
        // is attached as JSON extra.
        if (comment == null) {
            message = new ActionMessage(-1, "上传失败");
        } else {
            message = new ActionMessage(0, "上传成功");
            try {
                // If serialization throws, the success message is still returned, only without its
                // extra.
                message.setExtra(JsonConvert.toJson(comment));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return message;
    }
}
