/*
 * Handles a tap on a friend-article-update message row. It opens ArticlePostsListActivity with the
 * app model's current user id and the update date carried by the message.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.article.ArticlePostsListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FriendArticleUpdateListener implements View.OnClickListener {
    final Activity activity;
    final MessageListAdapter.FriendUpdateHolder holder;
    final Message message;


    FriendArticleUpdateListener(final MessageListAdapter.FriendUpdateHolder holder, final Message message, final Activity activity) {
        this.holder = holder;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The user id comes from the application-wide model, not from the message, so every such
        // row passes the same user; only the date differs between rows.
        String userId = ZhiyueApplication.getInstance().getAppModel().getUser().getUserId();
        // This assumes the message carries a friend-article update; if getFriendArticleUpdate()
        // returns null, this line throws before any navigation.
        String updateDate = this.message.getFriendArticleUpdate().getUpdateDate();
        // The last argument is always the fixed string "10000", whatever the message.
        ArticlePostsListActivity.start(this.activity, userId, updateDate, "10000");
        NBSEventTraceEngine.onClickEventExit();
    }
}
