/*
 * Delayed task that removes the recommend banner through the handler's holder, just as a click on
 * the banner does.
 */
package com.dormevio.zhiyue.android.view.widget;

/**
 * Takes the banner away when it fires.
 */
class RecommendBannerRunnable implements Runnable {
    final LargeArticleHandler handler;

    RecommendBannerRunnable(LargeArticleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.holder.dismiss();
    }
}
