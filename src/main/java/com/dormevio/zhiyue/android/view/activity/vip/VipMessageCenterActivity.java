package com.dormevio.zhiyue.android.view.activity.vip;

import android.os.Bundle;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.async.RequestTask;

/**
 * The message center: the signed-in user's messages, a row each.
 */
public class VipMessageCenterActivity extends ZhiyueActivity {
    MessageListAdapter adapter;
    Message selectedMessage;
    int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_message_center);
        adapter = new MessageListAdapter(this);
        ((ListView) findViewById(R.id.message_list)).setAdapter(adapter);
        final ZhiyueModel model = ((ZhiyueApplication) getApplication()).getAppModel();
        RequestTask.run(() -> model.getMessages(model.getUser().getUserId()), new MessageLoadCallback(this));
        RequestTask.run(() -> model.getGradeShare(model.getUser().getUserId()), new GradeShareLoadCallback(this));
    }

    /** The message picked in the list and its position. */
    void onMessageSelected(Message message, int position) {
        selectedMessage = message;
        selectedPosition = position;
    }
}
