/*
 * Drives the order detail edit screen, with touch helpers that send raw MotionEvents and then
 * drain the main looper. The tests cover the all-day switch and the time pickers of the shop-hour
 * rows, the picked-image hint and its cap of 9, the prompt to bind a phone for a user without one,
 * and hiding the keyboard on a touch. picker reports whether tapping a row opened a dialog that is
 * still showing.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerTestBase;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailEditActivityTest extends ServerTestBase {
    private static void touch(View v, int action) {
        // Down time and event time 0, at x 1, y 1, with no meta keys; the view gets the event as
        // if it had been touched there.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /**
     * A press then a release; draining the looper afterwards runs click work that was posted
     * instead of run at once.
     */
    private static void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN);
        touch(v, MotionEvent.ACTION_UP);
        // Without this idle, a dialog opened from a posted click would not exist yet when picker
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Dialog picker(Activity a, int row) {
        tap(a.findViewById(row));
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may be an older one already dismissed, so only one still showing
        // counts. null means the tap opened nothing.
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void allDaySetsTheHoursAndLocksTheRows() {
        OrderDetailEditActivity a = open(OrderDetailEditActivity.class);
        // The all-day box fills the full day, 00:00 to 23:59, and the hour rows stop opening
        // pickers.
        a.allDayCheckBox.performClick();
        assertEquals("00:00 23:59", text(a, R.id.text_shop_hour_begin) + " " + text(a, R.id.text_shop_hour_end));
        assertNull(picker(a, R.id.lay_shop_hour_begin));
        assertNull(picker(a, R.id.lay_shop_hour_end));
        a.allDayCheckBox.performClick();
        // Unchecking restores the default hours, 08:00 to 22:00, and the rows open pickers again.
        assertEquals("08:00 22:00", text(a, R.id.text_shop_hour_begin) + " " + text(a, R.id.text_shop_hour_end));
        assertNotNull(picker(a, R.id.lay_shop_hour_end));
    }

    @Test
    public void pickedTimeFillsTheRow() {
        OrderDetailEditActivity a = open(OrderDetailEditActivity.class);
        // The picker opens at the row's current time, 08:00.
        Dialog d = picker(a, R.id.lay_shop_hour_begin);
        TimePicker tp = d.findViewById(R.id.time_picker);
        assertEquals(8, (int) tp.getCurrentHour());
        assertEquals(0, (int) tp.getCurrentMinute());
        tp.setCurrentHour(9);
        tp.setCurrentMinute(5);
        // Ok closes the dialog and writes the picked time with two digits each: hour 9 and minute
        // 5 become "09:05".
        d.findViewById(R.id.ok).performClick();
        assertFalse(d.isShowing());
        assertEquals("09:05", text(a, R.id.text_shop_hour_begin));
        // Neither cancel nor lay_time_picker applies the hour chosen in the picker; both close the
        // dialog, and the end row keeps 22:00.
        for (int id : new int[] {R.id.cancel, R.id.lay_time_picker}) {
            d = picker(a, R.id.lay_shop_hour_end);
            ((TimePicker) d.findViewById(R.id.time_picker)).setCurrentHour(3);
            d.findViewById(id).performClick();
            assertFalse(d.isShowing());
            assertEquals("22:00", text(a, R.id.text_shop_hour_end));
        }
        // Unparsable row text still opens the picker, and a dialog_time_picker_init_fail toast is
        // shown.
        a.beginTimeView.setText("x");
        assertNotNull(picker(a, R.id.lay_shop_hour_begin));
        assertEquals(a.getString(R.string.dialog_time_picker_init_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedImagesUpdateTheHintUpToTheMaximum() {
        OrderDetailEditActivity a = open(OrderDetailEditActivity.class);
        // The hint counts picked images against the maximum of 9.
        assertEquals("已选 0 张，最多 9 张", text(a, R.id.text_image_hint));
        a.findViewById(R.id.btn_add_image).performClick();
        // Answers the picker started by the add button with one image in the intent's data.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://i/0")));
        assertEquals("已选 1 张，最多 9 张", text(a, R.id.text_image_hint));
        // The clip holds i/1 plus i/2 to i/11, eleven images. Together with the one already picked
        // that makes 12, and the hint must stop at 9.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://i/1"));
        for (int i = 2; i < 12; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("content://i/" + i)));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        a.findViewById(R.id.btn_add_image).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        assertEquals("已选 9 张，最多 9 张", text(a, R.id.text_image_hint));
    }

    @Test
    public void userWithoutPhoneIsAskedToBindOne() throws Exception {
        ((ObjectNode) server.db.get("user")).put("phone", "");
        // The user's phone is emptied in the server data and the model signs in again so that it
        // reads the changed user; only then does the screen open.
        ZhiyueApplication.getInstance().getAppModel().signIn();
        OrderDetailEditActivity a = open(OrderDetailEditActivity.class);
        // The prompt dialog appears after a background check, so the test waits for it.
        await(() -> ShadowDialog.getLatestDialog() != null);
        // Ok on the prompt starts VipBindPhoneActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(VipBindPhoneActivity.class.getName(), i.getComponent().getClassName());
        // The bind screen gets source 12, the user's empty phone and action "bind".
        assertEquals(12, i.getIntExtra("source", 0));
        assertEquals("", i.getStringExtra("phone"));
        assertEquals("bind", i.getStringExtra("action"));
    }

    @Test
    public void touchOnTheFormHidesTheKeyboard() {
        OrderDetailEditActivity a = open(OrderDetailEditActivity.class);
        View edit = a.findViewById(R.id.edit_shop_desc);
        edit.requestFocus();
        InputMethodManager imm = a.getSystemService(InputMethodManager.class);
        // The keyboard is shown for the description field first, so the touch has something to
        // hide.
        imm.showSoftInput(edit, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // A single ACTION_DOWN on the form's scroll root is enough to hide it.
        touch(a.findViewById(R.id.scroll_root), MotionEvent.ACTION_DOWN);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
