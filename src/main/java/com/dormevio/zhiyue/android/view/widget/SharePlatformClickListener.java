/*
 * Handles a row of the share sheet. It closes the sheet, then starts an ACTION_SEND with the
 * content's title as subject and its text and url as body. which is not read, so every row gives
 * the same intent.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dormevio.zhiyue.android.view.activity.community.ShareContent;

/**
 * Closes the sheet and hands the content to the system's share intent (the platforms' own SDKs
 * are outside services, not part of the app here).
 */
final class SharePlatformClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final ShareContent content;

    SharePlatformClickListener(Activity activity, ShareContent content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // text/plain unless an image list is present below.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        // Text and url are joined by one space: text "Hi" and url "u" give "Hi u".
        intent.putExtra(Intent.EXTRA_TEXT, content.getText() + " " + content.getUrl());
        if (content.getImages() != null) {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(content.getImages().get(0)));
        }
        // Started directly, without a chooser, so the system decides how the receiving apps are
        // offered.
        activity.startActivity(intent);
    }
}
