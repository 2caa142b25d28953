/*
 * Shows the grade-share dialog when the grade-share request returns data.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.model.meta.personal.UserGradeShareMeta;
import com.dormevio.zhiyue.android.view.async.RequestTask;

/**
 * Shows the user's grade share when the server has one; nothing otherwise.
 */
class GradeShareLoadCallback implements RequestTask.RequestCallback {
    final VipMessageCenterActivity activity;

    GradeShareLoadCallback(VipMessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object result, int count) {
        // On failure RequestTask passes a null result, so an error shows no dialog and is not
        // reported anywhere.
        if (result != null) {
            new UserGradeShareDialog(activity, (UserGradeShareMeta) result).show();
        }
    }
}
