/*
 * Drives the header progress indicator and the outcome of an order-removal request made by
 * OrderDeleteActivity. onBegin shows the progress bar, and handle casts the result to
 * OrderRemoveMeta and passes it to handleResult. handleResult hides the bar and then reports an
 * exception, finishes the activity on success, or shows the server's message in a dialog.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderRemoveMeta;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.view.async.RequestTask;
import com.dormevio.zhiyue.android.view.widget.MessageDialog;

class OrderRemoveCallback implements RequestTask.RequestCallback {
    OrderRemoveCallback(OrderDeleteActivity activity) {
        this.activity = activity;
    }

    private final OrderDeleteActivity activity;

    @Override
    public void onBegin() {
        activity.findViewById(R.id.header_progress).setVisibility(
                View.VISIBLE);
    }

    @Override
    public void handle(Exception e, Object resultMeta, int count) {
        // Any result type other than OrderRemoveMeta fails the cast. count is passed on
        // unchanged.
        handleResult(e, (OrderRemoveMeta) resultMeta, count);
    }

    public void handleResult(Exception e, OrderRemoveMeta resultMeta,
                             int count) {
        // Hidden before any branch, so the indicator clears on error, success and rejection alike.
        activity.findViewById(R.id.header_progress).setVisibility(
                View.GONE);

        if (e != null) {
            MessageUtils.showError(activity.getActivity(), e);
        } else {
            switch (resultMeta.getResult()) {
                case 0:
                    // 成功
                    activity.notice(R.string.action_success);
                    // The result is set before finish so the launching activity receives
                    // RESULT_OK.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;
                // Any non-zero result code keeps the activity open and shows resultMeta's message
                // with a single OK button.
                default:
                    MessageDialog.show(activity.getActivity(), activity.getLayoutInflater(),
                            resultMeta.getMessage(), null, activity.getString(R.string.msg_ok), false, true,
                            new RemoveDialogClickListener(this));
                    break;
            }
        }
    }
}
