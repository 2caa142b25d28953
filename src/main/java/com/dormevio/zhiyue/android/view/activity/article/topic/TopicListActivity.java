/*
 * Starts the topic list for a subject, packing subjectId, clipId, source and position as extras
 * under keys of the same names. position travels as an int, so it must be read back as an int
 * extra.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * The topics of a subject. Its extras are what start() was given.
 */
public class TopicListActivity extends ZhiyueActivity {
    public static void start(Activity activity, String subjectId, String clipId, String source, int position) {
        activity.startActivity(new Intent(activity, TopicListActivity.class)
                .putExtra("subjectId", subjectId)
                .putExtra("clipId", clipId)
                .putExtra("source", source)
                .putExtra("position", position));
    }
}
