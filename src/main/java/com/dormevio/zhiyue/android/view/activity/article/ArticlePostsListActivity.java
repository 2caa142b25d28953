/*
 * Starts the friends' posts list screen, packing userId, updateDate and type as string extras
 * under keys of the same names. The receiving screen must read those exact keys.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * The posts of a user's friends since a date. Its extras are what start() was given.
 */
public class ArticlePostsListActivity extends ZhiyueActivity {
    public static void start(Activity activity, String userId, String updateDate, String type) {
        activity.startActivity(new Intent(activity, ArticlePostsListActivity.class)
                .putExtra("userId", userId)
                .putExtra("updateDate", updateDate)
                .putExtra("type", type));
    }
}
