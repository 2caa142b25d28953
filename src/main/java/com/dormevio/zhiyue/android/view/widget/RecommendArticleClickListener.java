/*
 * Click handler of the recommend banner. It opens the recommended article by its id, then
 * dismisses the banner through the handler's holder, which also cancels any pending timed dismiss.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.utils.ArticleJumper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the recommended article and takes the banner away.
 */
@NBSInstrumented
class RecommendArticleClickListener implements View.OnClickListener {
    final LargeArticleHandler handler;
    final ArticleBvo bvo;

    RecommendArticleClickListener(LargeArticleHandler handler, ArticleBvo bvo) {
        this.handler = handler;
        this.bvo = bvo;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        new ArticleJumper(handler.holder.activity).openArticle(bvo.getId(), false, 0);
        // The jump starts before the banner is removed, and the removal happens on the same click.
        handler.holder.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
