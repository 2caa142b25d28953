/*
 * Drives the customer appeal screen against the stub server. Each test opens it for an order id,
 * usually waiting for orderMeta to load, then acts through the real views. It checks the loaded
 * fields, trimming and storing of the appeal, the guard against blank text, an unknown order, and
 * a transport failure. Stopping the server is paired with a restart in finally so later tests have
 * one.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerTestBase;
import com.dormevio.zhiyue.stub.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderCustomerAppealActivityTest extends ServerTestBase {
    private OrderCustomerAppealActivity openLoaded(String orderId) throws Exception {
        OrderCustomerAppealActivity a = open(OrderCustomerAppealActivity.class, "orderId", orderId);
        // The order loads in the background, so tests wait for orderMeta before they touch the
        // form.
        await(() -> a.orderMeta != null);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Types into appeal_text and clicks submit; any request the click starts runs in the
     * background.
     */
    private static void submit(Activity a, String text) {
        ((EditText) a.findViewById(R.id.appeal_text)).setText(text);
        a.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void showsTheOrder() throws Exception {
        OrderCustomerAppealActivity a = openLoaded("o1");
        assertEquals("桂花糕", text(a, R.id.order_product_name));
        // The price text shows two decimals, as "12.00".
        assertEquals("12.00", text(a, R.id.order_price));
        // The image arrives later than the text fields, so it gets its own wait.
        await(() -> ((ImageView) a.findViewById(R.id.order_image)).getDrawable() != null);
    }

    @Test
    public void submitStoresTheTrimmedAppeal() throws Exception {
        OrderCustomerAppealActivity a = openLoaded("o1");
        // Spaces on both sides must be trimmed away before the appeal is stored.
        submit(a, "  送错了  ");
        // Finishing is the sign that the submit round trip ended.
        await(a::isFinishing);
        // Reads the stored order back from the server's data, not from the screen.
        assertEquals("送错了", server.find("orders", "orderId", "o1").path("appeal").asText());
        assertEquals(a.getString(R.string.action_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void blankTextSendsNothing() throws Exception {
        OrderCustomerAppealActivity a = openLoaded("o1");
        // Both the empty string and spaces only count as blank.
        for (String blank : new String[] {"", "   "}) {
            // Reset for each value, so each assertion sees a toast from this submit and not from
            // the one before.
            ShadowToast.reset();
            submit(a, blank);
            assertEquals(a.getString(R.string.order_customer_appeal_blank), ShadowToast.getTextOfLatestToast());
        }
        // Gives any wrongly started request time to reach the server, and await(() -> true) then
        // drains the looper once before the checks.
        Thread.sleep(200);
        await(() -> true);
        // No appeal field means nothing was sent for either value.
        assertFalse(server.find("orders", "orderId", "o1").has("appeal"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void unknownOrderShowsTheError() throws Exception {
        // o9 is not in the stub data, so the load fails.
        OrderCustomerAppealActivity a = open(OrderCustomerAppealActivity.class, "orderId", "o9");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // A failed load leaves orderMeta null, submit gets no listener, and the product name stays
        // empty.
        assertNull(a.orderMeta);
        assertFalse(a.findViewById(R.id.btn_submit).hasOnClickListeners());
        assertEquals("", text(a, R.id.order_product_name));
    }

    @Test
    public void failedSubmitShowsWhyAndStays() throws Exception {
        OrderCustomerAppealActivity a = openLoaded("o2");
        // Stopped after the load so that only the submit fails.
        server.stop();
        try {
            submit(a, "没收到");
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            // The request fails to connect, and the toast carries the exception text, which
            // contains refused.
            assertTrue(ShadowToast.getTextOfLatestToast().contains("refused"));
            assertFalse(a.isFinishing());
        } finally {
            // In finally, so a failed assertion still leaves a running server.
            server = ApiServer.restart();
        }
    }
}
