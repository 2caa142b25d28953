/*
 * start() puts both ids into the intent and opens the article screen. On creation the screen shows
 * the article id and asks a recommendation banner for that same id; only articleId is read back
 * here.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.widget.RecommendArticleBanner;

/**
 * Shows the article named by the extra articleId (tabloidItemId: the tabloid item it was opened from).
 */
public class ArticleActivity extends ZhiyueActivity {
    public static void start(Activity activity, String articleId, String tabloidItemId) {
        activity.startActivity(new Intent(activity, ArticleActivity.class)
                .putExtra("articleId", articleId)
                .putExtra("tabloidItemId", tabloidItemId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookups return null.
        setContentView(R.layout.article);
        ((TextView) findViewById(R.id.article_id)).setText(getIntent().getStringExtra("articleId"));
        // The banner gets this screen and its root view and is not kept in a field.
        new RecommendArticleBanner(this, findViewById(R.id.article_root))
                .request(getIntent().getStringExtra("articleId"));
    }
}
