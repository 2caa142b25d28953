/*
 * Requests the recommendation for an article and hands the result to a LargeArticleHandler built
 * around this banner, which acts as the handler's holder. The banner view is inflated once, up
 * front. runnable is what was posted on the banner view for a later dismiss. dismiss cancels it
 * before removing the view, so a click and the timer never both act.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.storage.UserSettings;
import com.dormevio.zhiyue.android.view.async.RequestTask;

/**
 * The banner of the article recommended after the one shown, at the bottom of the container.
 */
public class RecommendArticleBanner {
    final Activity activity;
    final RelativeLayout container;
    final View bannerView;
    final UserSettings userSettings;
    /**
     * Null until something assigns it; removeCallbacks with null leaves the queue alone.
     */
    Runnable runnable;

    public RecommendArticleBanner(Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
        // Inflated with no parent, so it appears only once it is added to the container.
        bannerView = activity.getLayoutInflater().inflate(R.layout.article_recommend, null);
        userSettings = new UserSettings(activity);
    }

    public void request(final String articleId) {
        // The model is fetched when the request runs, not when the banner is built.
        RequestTask.run(() -> ZhiyueApplication.getInstance().getAppModel().getRecommendArticle(articleId),
                new LargeArticleHandler(this));
    }

    void dismiss() {
        // Removing the callback first stops a pending timed dismiss from firing after a click has
        // already taken the banner away. Removing a view that is not in the container does
        // nothing.
        bannerView.removeCallbacks(runnable);
        container.removeView(bannerView);
    }
}
