/*
 * Default CommentListener of the input: it toasts the server message's text, and the success flag
 * does not change what is shown.
 */
package com.dormevio.zhiyue.android.view.widget;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.MessageUtils;

/**
 * Toasts the outcome of a comment.
 */
class CommentToastListener implements CommentInputView.CommentListener {
    final CommentInputView owner;

    CommentToastListener(CommentInputView owner) {
        this.owner = owner;
    }

    @Override
    public void onCommentSent(ActionMessage message, boolean success) {
        // message must be non-null, because its text is read directly.
        MessageUtils.showToast(owner.activity, message.getMessage());
    }
}
