/*
 * Each start request turns one serialized draft into its own ActionTask, and DraftPostCallback
 * later stops the service for that start.
 */
package com.dormevio.zhiyue.android.service.draft;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dormevio.zhiyue.android.model.meta.draft.TextCommentDraft;
import com.dormevio.zhiyue.android.view.helper.ActionTask;

/**
 * Posts comment drafts in the background, each through the model off the main thread, so the screen
 * that wrote one need not wait.
 */
public class DraftUploadService extends Service {
    /** silent: no toast of the outcome. */
    public static void startUpload(Activity activity, TextCommentDraft draft, boolean silent) {
        // The draft goes through the Intent as a Serializable, so transient fields such as picked
        // images do not arrive.
        activity.startService(new Intent(activity, DraftUploadService.class).putExtra("draft", draft)
                .putExtra("silent", silent));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // One task per start, so several drafts can be posted at once.
        new ActionTask(new DraftPostCallback(this, (TextCommentDraft) intent.getSerializableExtra("draft"),
                intent.getBooleanExtra("silent", false), startId)).execute();
        // If the process dies, the system does not restart the service, and the unposted draft is
        // lost.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started, never bound.
        return null;
    }
}
