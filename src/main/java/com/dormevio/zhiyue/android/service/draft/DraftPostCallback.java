/*
 * ActionTask callback for one draft. doAction runs the blocking commentArticle call, and onResult
 * reports the outcome and releases the service start that owns this draft. The startId ties each
 * callback to its own start request.
 */
package com.dormevio.zhiyue.android.service.draft;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.error.ApiErrors;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.draft.TextCommentDraft;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.view.helper.ActionTask;

import org.apache.http.HttpException;

/**
 * Posts one draft for the upload service, which stops for it when done.
 */
class DraftPostCallback implements ActionTask.Callback {
    final DraftUploadService service;
    final TextCommentDraft draft;
    final boolean silent;
    /**
     * Passed back to stopSelf, so only the latest start stops the service.
     */
    final int startId;

    DraftPostCallback(DraftUploadService service, TextCommentDraft draft, boolean silent, int startId) {
        this.service = service;
        this.draft = draft;
        this.silent = silent;
        this.startId = startId;
    }

    @Override
    public ActionMessage doAction() throws HttpException, ApiErrors.DataException {
        // Images go as null, so even a TextImageCommentDraft posts text only through this path.
        return ZhiyueApplication.getInstance().getAppModel().commentArticle(draft.getArticleId(),
                draft.getArticleItemId(), draft.getCommentId(), draft.getPostText(), draft.isAnonymous(), null,
                draft.getCommentType(), draft.getAreaId());
    }

    @Override
    public void onResult(boolean success, ActionMessage message) {
        // When silent, nothing is shown and the outcome is dropped.
        if (!silent) {
            MessageUtils.showToast(service, message.getMessage());
        }
        // stopSelf(startId) stops the service only if no later start arrived, so an early draft
        // finishing can't end a later upload.
        service.stopSelf(startId);
    }
}
