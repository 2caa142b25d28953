/*
 * Drives the order delete screen against the stub server. It covers a confirmed delete that
 * finishes with RESULT_OK, a removal the server refuses, whose message appears in a MessageDialog,
 * cancel, and a transport failure shown as a toast. Confirm shows header_progress until the answer
 * arrives.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerTestBase;
import com.dormevio.zhiyue.stub.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderDeleteActivityTest extends ServerTestBase {
    @Test
    public void confirmRemovesTheOrder() throws Exception {
        OrderDeleteActivity a = open(OrderDeleteActivity.class, "itemId", "o1");
        a.findViewById(R.id.btn_confirm).performClick();
        // Checked before await, while the request is still running.
        assertEquals(View.VISIBLE, a.findViewById(R.id.header_progress).getVisibility());
        await(a::isFinishing);
        // The progress is hidden again once the delete finishes.
        assertEquals(View.GONE, a.findViewById(R.id.header_progress).getVisibility());
        assertNull(server.find("orders", "orderId", "o1"));
        assertEquals(a.getString(R.string.action_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void refusedRemovalShowsTheServersMessage() throws Exception {
        // The stub refuses to remove o2 and returns a message instead.
        OrderDeleteActivity a = open(OrderDeleteActivity.class, "itemId", "o2");
        a.findViewById(R.id.btn_confirm).performClick();
        // The refusal comes as a dialog, not a toast.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("订单未完成，不能删除", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The refused order must still be in the server data, and the screen must not finish.
        assertNotNull(server.find("orders", "orderId", "o2"));
        assertFalse(a.isFinishing());
        // Ok must close the dialog even though the screen stays.
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelFinishes() {
        OrderDeleteActivity a = open(OrderDeleteActivity.class, "itemId", "o1");
        // Cancel finishes at once, with no request and no await.
        a.findViewById(R.id.btn_cancel).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void transportFailureShowsTheError() throws Exception {
        OrderDeleteActivity a = open(OrderDeleteActivity.class, "itemId", "o1");
        // Stopped before the click, so the delete request itself fails to connect.
        server.stop();
        try {
            a.findViewById(R.id.btn_confirm).performClick();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            // The exception text in the toast contains refused when the connection fails.
            assertTrue(ShadowToast.getTextOfLatestToast().contains("refused"));
            assertFalse(a.isFinishing());
        } finally {
            // In finally, so later tests always have a running server.
            server = ApiServer.restart();
        }
    }
}
