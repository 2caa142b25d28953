/*
 * Turns the keyboard's send or done action in the comment field into a text comment upload.
 * Nothing happens unless the owner allows commenting. An unverified user is prompted, and the
 * action then counts as handled without anything being sent.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.draft.TextCommentDraft;
import com.dormevio.zhiyue.android.service.draft.DraftUploadService;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.helper.UserVerifier;

class CommentEditorActionListener
        implements TextView.OnEditorActionListener {
    final CommentInputView owner;

    CommentEditorActionListener(CommentInputView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        if (owner.canComment()) {
            if (UserVerifier.promptIfUnverified(owner.zhiyueModel.getUser(), owner.activity)) {
                handled = true;
            } else if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                String postText = view.getText().toString();
                if (StringUtils.isNotBlank(postText)) {
                    // The draft takes the current time, the reply target's article, item and
                    // comment ids, the typed text, false and 0, and gets the owner's area id
                    // before DraftUploadService starts the upload.
                    TextCommentDraft draft = new TextCommentDraft(System.currentTimeMillis(), owner.replyTarget
                            .articleId, owner.replyTarget.articleItemId,
                            owner.replyTarget.commentId, postText, false, 0);
                    draft.setAreaId(owner.areaId);
                    DraftUploadService.startUpload(owner.activity, draft, false);
                    handled = true;
                } else {
                    // Blank text only shows a toast and returns false, so the action is not
                    // consumed.
                    MessageUtils.showToast(owner.activity, "评论内容不能为空");
                }
            }
        }
        return handled;
    }
}
