/*
 * Shows a list dialog titled share_to with one row per platform name, in the list's order. The row
 * listener gets only the activity and the content, so every row leads to the same system share.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.view.LayoutInflater;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.share.SharePlatform;
import com.dormevio.zhiyue.android.view.activity.community.ShareContent;

import java.util.List;

/**
 * The share sheet: lists the platforms; the one chosen gets the content. The system share uses
 * none of the parameters after content.
 */
public class ShareDialogHelper {
    public static void show(ZhiyueApplication application, Activity activity, LayoutInflater inflater,
                            List<SharePlatform> platforms, ShareContent content, int type, String articleId,
                            String itemId, int from, boolean favorite, String source, String page) {
        // Names follow the platforms' order, so row i is platforms.get(i); an empty list gives a
        // dialog with no rows.
        String[] names = new String[platforms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = platforms.get(i).getName();
        }
        // The returned dialog is shown here and not returned, so callers have no handle to dismiss
        // it.
        ListDialogUtils.showListDialog(activity, inflater, activity.getString(R.string.share_to), names,
                new SharePlatformClickListener(activity, content)).show();
    }
}
