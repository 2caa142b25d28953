/*
 * Opens the list of a red packet's receivers; start() passes the red packet id under the
 * "redPacketId" extra, which the activity must read by that key.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * Who received a red packet. Its extras are what start() was given.
 */
public class RedPacketReceiveDetailActivity extends ZhiyueActivity {
    public static void start(Activity activity, String redPacketId) {
        activity.startActivity(new Intent(activity, RedPacketReceiveDetailActivity.class)
                .putExtra("redPacketId", redPacketId));
    }
}
