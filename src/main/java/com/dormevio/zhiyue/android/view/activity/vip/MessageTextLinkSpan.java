/*
 * Provides a clickable span for red-packet message text. It treats the span's own text as an
 * article id and opens it with a fresh ArticleJumper, and it drops repeat taps.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.text.format.DateUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dormevio.zhiyue.android.utils.ArticleJumper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageTextLinkSpan extends ClickableSpan {
    final MessageListAdapter.RedPacketMessageHolder holder;
    final String text;
    /**
     * This is the time of the last click that opened the article. It starts at 0, so the first
     * click always passes the check because now minus 0 far exceeds a second.
     */
    long lastClickTime = 0L;

    MessageTextLinkSpan(MessageListAdapter.RedPacketMessageHolder holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        long now = System.currentTimeMillis();
        // ignore repeated clicks within one second
        if(now <= this.lastClickTime || now - this.lastClickTime >= DateUtils.SECOND_IN_MILLIS) {
            (new ArticleJumper(this.holder.adapter.activity)).openArticle(this.text, false, 1);
            // Only accepted clicks move the timestamp. With last = 5000, a tap at 5400 is dropped,
            // since 400 is under 1000; a tap at 6000 opens the article, and last becomes 6000.
            this.lastClickTime = now;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
