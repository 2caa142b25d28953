/*
 * Adapts a Callback to RequestTask. execute runs doAction on a worker thread, and handle turns the
 * outcome into one onResult call on the main thread.
 */
package com.dormevio.zhiyue.android.view.helper;

import com.dormevio.zhiyue.android.api.error.ApiErrors;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.async.RequestTask;

import org.apache.http.HttpException;

/**
 * Runs an action off the main thread and reports it on the main thread: success is no exception
 * and code 0; an exception becomes code -1 with its message.
 */
public class ActionTask implements RequestTask.RequestCallback {
    public interface Callback {
        ActionMessage doAction() throws HttpException, ApiErrors.DataException;

        void onResult(boolean success, ActionMessage message);
    }

    private final Callback callback;

    public ActionTask(Callback callback) {
        this.callback = callback;
    }

    public void execute() {
        RequestTask.run(callback::doAction, this);
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object result, int count) {
        // If doAction throws with the message "timeout", onResult gets false and a message with
        // code -1 and "timeout". A returned message with code 3 gives false and that same message.
        ActionMessage message = e == null ? (ActionMessage) result : new ActionMessage(-1, e.getMessage());
        callback.onResult(e == null && message.getCode() == 0, message);
    }
}
