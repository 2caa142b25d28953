/*
 * Handles a tap on the author of an article update message by opening that user's profile. It uses
 * the activity given at construction instead of going through the holder.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.navigation.UserProfileNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageUserProfileListener implements View.OnClickListener {
    final Activity activity;
    final MessageListAdapter.ArticleUpdateHolder holder;
    final Message message;


    MessageUserProfileListener(final MessageListAdapter.ArticleUpdateHolder holder, final Message message, final Activity activity) {
        this.holder = holder;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The id is taken from the message's user, so getUser() must be non-null.
        String userId = this.message.getUser().getUserId();
        // Because the activity is held directly, this works even when the holder's adapter is not
        // consulted.
        UserProfileNavigator.openUserProfile(this.activity, userId, false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
