/*
 * Handles a tap on a contribution message. It picks the contribution's id when the message has
 * one, and the article's id otherwise. It logs a click for that id and then opens it through the
 * adapter's article jumper, as a tabloid item or as a plain article.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.StatLogger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.stat.ClickStatBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageContribClickListener implements View.OnClickListener {
    final MessageListAdapter.ContribMessageHolder holder;
    final Message message;


    MessageContribClickListener(final MessageListAdapter.ContribMessageHolder holder, final Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The contribution takes priority. The article is only consulted when getContrib() is
        // null, so a message carrying both opens the contribution.
        if (this.message.getContrib() != null) {
            // A contribution is logged with item type NORMAL, while the article fallback below
            // uses UNKNOW, so statistics can tell the two apart.
            StatLogger.log(ClickStatBuilder.build(ClickStatBuilder.Source.MESSAGE_NOTICE, this.message.getContrib().getId(), ClickStatBuilder.ItemType.NORMAL));
            // A non-blank tabloid item id sends the contribution id through the tabloid route;
            // otherwise openArticle(id, false, 1) is used.
            if (StringUtils.isNotBlank(this.message.getTabloidItemId())) {
                this.holder.adapter.articleJumper.openTabloidArticle(this.message.getTabloidItemId(), this.message.getContrib().getId());
            } else {
                this.holder.adapter.articleJumper.openArticle(this.message.getContrib().getId(), false, 1);
            }
        } else {
            // In this branch getArticle() is dereferenced without a check, so a message with
            // neither a contribution nor an article throws here.
            StatLogger.log(ClickStatBuilder.build(ClickStatBuilder.Source.MESSAGE_NOTICE, this.message.getArticle().getId(), ClickStatBuilder.ItemType.UNKNOW));
            if (StringUtils.isNotBlank(this.message.getTabloidItemId())) {
                this.holder.adapter.articleJumper.openTabloidArticle(this.message.getTabloidItemId(), this.message.getArticle().getId());
            } else {
                this.holder.adapter.articleJumper.openArticle(this.message.getArticle().getId(), false, 1);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
