/*
 * Handles a tap on an article notice message. It first marks the statistics center, then logs a
 * click event for the article, and then opens the article through the adapter's shared article
 * jumper.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.StatLogger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.stat.ClickStatBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageArticleNoticeListener implements View.OnClickListener {
    final MessageListAdapter.NoticeMessageHolder holder;
    final Message message;


    MessageArticleNoticeListener(final MessageListAdapter.NoticeMessageHolder holder, final Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The statistics center is set before the click is logged and the article is opened, so
        // what follows is attributed to the "user_center_system" center.
        ZhiyueApplication.sInstance.getDataStatistic().setCurrentCenter("user_center_system", null);
        // The click is logged with the article id and item type UNKNOW. This and the branches
        // below dereference getArticle() without a check.
        StatLogger.log(ClickStatBuilder.build(ClickStatBuilder.Source.MESSAGE_NOTICE, this.message.getArticle().getId(), ClickStatBuilder.ItemType.UNKNOW));
        // Choose the route. For example, if the tabloid item id is "t1", the jumper gets
        // openTabloidArticle("t1", articleId); if it is blank, the plain openArticle(articleId,
        // false, 1) is used.
        if (StringUtils.isNotBlank(this.message.getTabloidItemId())) {
            this.holder.adapter.articleJumper.openTabloidArticle(this.message.getTabloidItemId(), this.message.getArticle().getId());
        } else {
            this.holder.adapter.articleJumper.openArticle(this.message.getArticle().getId(), false, 1);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
