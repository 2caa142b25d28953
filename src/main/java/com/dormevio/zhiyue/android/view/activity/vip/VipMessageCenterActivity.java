/*
 * Sets up the message center screen: a list backed by MessageListAdapter, a comment input for
 * replies and two background requests. Both requests run at once through RequestTask, so the
 * message list and the grade-share dialog may arrive in either order. Row taps reach
 * onMessageSelected through the adapter, which records the message and its position and points the
 * comment input at it.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.async.RequestTask;
import com.dormevio.zhiyue.android.view.widget.CommentInputView;

/**
 * The message center: the signed-in user's messages, a row each.
 */
public class VipMessageCenterActivity extends ZhiyueActivity {
    /**
     * Created in onCreate before the requests start, because MessageLoadCallback writes into it.
     */
    MessageListAdapter adapter;
    Message selectedMessage;
    int selectedPosition;
    /** Replies to the selected message. */
    CommentInputView commentInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_message_center);
        adapter = new MessageListAdapter(this);
        ((ListView) findViewById(R.id.message_list)).setAdapter(adapter);
        commentInput = new CommentInputView(this, findViewById(R.id.comment_input));
        final ZhiyueModel model = ((ZhiyueApplication) getApplication()).getAppModel();
        // The user id is read from the model when the call runs on a worker thread, not at the
        // time onCreate runs.
        RequestTask.run(() -> model.getMessages(model.getUser().getUserId()), new MessageLoadCallback(this));
        RequestTask.run(() -> model.getGradeShare(model.getUser().getUserId()), new GradeShareLoadCallback(this));
    }

    /** The message picked in the list and its position. */
    void onMessageSelected(Message message, int position) {
        selectedMessage = message;
        selectedPosition = position;
        commentInput.setReplyTarget(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the comment input, whatever its request code.
        commentInput.onActivityResult(requestCode, resultCode, data);
    }
}
