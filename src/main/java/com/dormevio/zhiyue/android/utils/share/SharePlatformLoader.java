/*
 * Turns each string of the share_platforms resource array into a SharePlatform, keeping the
 * array's order.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.app.Activity;

import com.dormevio.zhiyue.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The share platforms listed in the app's resources (array share_platforms).
 */
public class SharePlatformLoader {
    final Activity activity;

    public SharePlatformLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads the array again on every call and returns a new mutable list; an empty array gives an
     * empty list.
     */
    public List<SharePlatform> loadPlatforms() {
        List<SharePlatform> platforms = new ArrayList<SharePlatform>();
        for (String name : activity.getResources().getStringArray(R.array.share_platforms)) {
            platforms.add(new SharePlatform(name));
        }
        return platforms;
    }
}
