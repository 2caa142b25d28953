/*
 * Starts ArticleActivity for the given activity, passing a tabloid item id or null.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.activity.article.ArticleActivity;

/**
 * Opens articles from the given activity.
 */
public class ArticleJumper {
    private final Activity activity;

    public ArticleJumper(Activity activity) {
        this.activity = activity;
    }

    /** The flag and the int are not used by the article screen here. */
    public void openArticle(String articleId, boolean flag, int from) {
        // Always passes null as the tabloid item id, the same as opening outside a tabloid.
        ArticleActivity.start(activity, articleId, null);
    }

    public void openTabloidArticle(String tabloidItemId, String articleId) {
        // The arguments are swapped for ArticleActivity.start, which takes the article id first.
        ArticleActivity.start(activity, articleId, tabloidItemId);
    }
}
