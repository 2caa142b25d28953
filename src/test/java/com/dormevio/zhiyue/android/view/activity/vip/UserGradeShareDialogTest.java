/*
 * Opening the VIP message center brings up a grade share dialog by itself, and these tests drive
 * the sharing from there. openCenter waits until that dialog is the latest one shown. sheet taps
 * share, which hides the grade dialog and shows a second dialog whose names_list holds one view
 * per share target. pick taps a target, or the preview when the index is negative, and returns the
 * activity the screen then started.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UserGradeShareDialogTest extends ServerTestBase {
    VipMessageCenterActivity a;

    UserGradeShareDialog openCenter() throws Exception {
        a = open(VipMessageCenterActivity.class);
        await(() -> ShadowDialog.getLatestDialog() instanceof UserGradeShareDialog);
        return (UserGradeShareDialog) ShadowDialog.getLatestDialog();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static LinearLayout sheet(Dialog g) {
        g.findViewById(R.id.share).performClick();
        // The grade dialog must be gone, so the latest dialog read next is the share sheet.
        assertFalse(g.isShowing());
        return ShadowDialog.getLatestDialog().findViewById(R.id.names_list);
    }

    Intent pick(LinearLayout names, int item) {
        (item < 0 ? names.getRootView().findViewById(R.id.lay_preview) : names.getChildAt(item)).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void centerShowsTheGradeShareOnce() throws Exception {
        Dialog g = openCenter();
        assertTrue(g.isShowing());
        assertEquals("我升到了 V3", text(g, R.id.title));
        assertEquals("在知悦升级啦", text(g, R.id.text));
        // The stored gradeShares record for u1 is marked shown once the dialog is displayed.
        assertTrue(server.find("gradeShares", "userId", "u1").get("shown").asBoolean());
    }

    @Test
    public void shareListsPlatformsAndSends() throws Exception {
        Dialog g = openCenter();
        LinearLayout names = sheet(g);
        assertEquals(4, names.getChildCount());
        assertEquals("微信好友", ((TextView) names.getChildAt(0)).getText().toString());
        Intent i = pick(names, 2);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("我升到了 V3", i.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("在知悦升级啦 https://example.com/grade/u1", i.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://example.com/v3.png", i.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // Tapping the preview starts no activity, so pick returns null.
        assertNull(pick(sheet(g), -1));
    }

    @Test
    public void blankImageSharesNoImage() throws Exception {
        // An image of only a space counts as blank: the share intent goes out as text/plain with
        // no stream extra.
        server.find("gradeShares", "userId", "u1").put("image", " ");
        Intent i = pick(sheet(openCenter()), 0);
        assertEquals("text/plain", i.getType());
        assertFalse(i.hasExtra(Intent.EXTRA_STREAM));
    }
}
