/*
 * Drives the shop product list screen through its views and checks each row action against the
 * products stored on the server. openList opens the screen for item i1 and shop s1 and waits until
 * three rows are laid out. Every test starts there, since the row helpers index child views of the
 * list and would fail on rows not yet drawn. openRow taps a row and waits for its option panel,
 * which holds the shelf, top, edit, recommend and clip buttons. Results are read back from the row
 * views and, through flag, from the stored product records.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShopProductListActivityTest extends ServerTestBase {
    ShopProductListActivity a;

    void openList() throws Exception {
        a = open(ShopProductListActivity.class, "itemId", "i1", "shopId", "s1");
        // getChildCount counts only rows already laid out, so waiting for 3 also confirms the load
        // has completed and all three products are on screen.
        await(() -> list().getChildCount() == 3);
    }

    ListView list() {
        return (ListView) a.findViewById(R.id.product_list);
    }

    /**
     * Rows are addressed by their position among the ListView's current children, so after a sort
     * the same index can hold a different product.
     */
    View view(int row, int id) {
        return list().getChildAt(row).findViewById(id);
    }

    String text(int row, int id) {
        return ((TextView) view(row, id)).getText().toString();
    }

    void tap(int row, int id) {
        view(row, id).performClick();
    }

    void openRow(int row) throws Exception {
        tap(row, R.id.layout_item);
        // The panel is opened by tapping the row layout itself; the wait is needed because the
        // buttons inside layout_option are clicked or read right after.
        await(() -> view(row, R.id.layout_option).getVisibility() == View.VISIBLE);
    }

    void awaitToast(int res) throws Exception {
        // Compares the latest toast with the given string resource, so the wait lasts until that
        // exact message shows; an earlier toast with other text keeps it waiting.
        await(() -> a.getString(res).equals(ShadowToast.getTextOfLatestToast()));
    }

    boolean flag(String id, String key) {
        // Reads a boolean field of the matching product straight from the server's stored record,
        // so assertions check what the request changed and not only what the screen shows.
        return server.find("products", "id", id).path(key).asBoolean();
    }

    int resOf(ImageView v) {
        // Gives the resource id the ImageView's drawable was created from, so arrow and option
        // icons can be compared with R.drawable constants.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    Intent started() {
        // Each call takes the next started intent off Robolectric's queue, so consecutive calls
        // see consecutive starts and null means nothing more was started.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void openShowsTheShopsProducts() throws Exception {
        openList();
        assertEquals("酸梅汤", text(0, R.id.text_name));
        assertEquals("12.00", text(2, R.id.text_price));
        await(() -> view(1, R.id.progress_bar).getVisibility() == View.GONE);
    }

    @Test
    public void createTabSortsBothWays() throws Exception {
        openList();
        ImageView arrow = (ImageView) a.findViewById(R.id.img_tag_create);
        // The first tap sorts one way and shows the up arrow; the second reverses the order, puts
        // 酸梅汤 back in row 0 as at opening, and shows the down arrow.
        a.findViewById(R.id.tab_create).performClick();
        await(() -> text(0, R.id.text_name).equals("桂花糕"));
        assertEquals("绿豆汤", text(1, R.id.text_name));
        assertEquals(R.drawable.ico_up_product, resOf(arrow));
        a.findViewById(R.id.tab_create).performClick();
        await(() -> text(0, R.id.text_name).equals("酸梅汤"));
        assertEquals(R.drawable.ico_down_product, resOf(arrow));
    }

    @Test
    public void rowOpensAndCloses() throws Exception {
        openList();
        openRow(1);
        // An open row swaps its option icon to the up drawable while row 0 stays closed, so
        // opening one row leaves the others shut.
        assertEquals(R.drawable.product_item_option_up, resOf((ImageView) view(1, R.id.img_option)));
        assertEquals(View.GONE, view(0, R.id.layout_option).getVisibility());
        tap(1, R.id.layout_item);
        await(() -> view(1, R.id.layout_option).getVisibility() == View.GONE);
        assertEquals(R.drawable.product_item_option_down, resOf((ImageView) view(1, R.id.img_option)));
    }

    @Test
    public void shelfOneProductOffAndOn() throws Exception {
        openList();
        // Row 2 holds product p1 in the opening order, which is why its actions are checked with
        // flag("p1", ...).
        openRow(2);
        tap(2, R.id.text_product_putaway);
        awaitToast(R.string.offline_success);
        assertFalse(flag("p1", "online"));
        // The button label follows the state: after going offline it offers 上架, after going online
        // it offers 下架.
        assertEquals("上架", text(2, R.id.text_product_putaway));
        tap(2, R.id.text_product_putaway);
        awaitToast(R.string.online_success);
        assertTrue(flag("p1", "online"));
        assertEquals("下架", text(2, R.id.text_product_putaway));
        openRow(0);
        tap(0, R.id.text_product_putaway);
        // Row 0's shelf action is refused at once with a toast, so no wait is used, and
        // header_progress must stay GONE.
        assertEquals(a.getString(R.string.product_can_not_pin), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.header_progress).getVisibility());
    }

    @Test
    public void topAndUntop() throws Exception {
        openList();
        openRow(2);
        tap(2, R.id.text_product_top);
        awaitToast(R.string.top_success);
        assertTrue(flag("p1", "productPin"));
        assertEquals("取消置顶", text(2, R.id.text_product_top));
        tap(2, R.id.text_product_top);
        awaitToast(R.string.untop_success);
        assertFalse(flag("p1", "productPin"));
        assertEquals("置顶", text(2, R.id.text_product_top));
    }

    @Test
    public void batchShelfOfTickedProducts() throws Exception {
        openList();
        a.findViewById(R.id.text_batch_offline).performClick();
        // With nothing ticked, batch offline answers with less_choose_one and batch online leaves
        // the header progress hidden.
        assertEquals(a.getString(R.string.less_choose_one), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.text_batch_online).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.header_progress).getVisibility());
        // The same tick-and-submit steps run once for offline and once for online: p1 and p2
        // follow the action each time, while p3, never ticked, stays online throughout.
        for (int id : new int[]{R.id.text_batch_offline, R.id.text_batch_online}) {
            tap(1, R.id.img_check);
            tap(2, R.id.img_check);
            await(() -> view(2, R.id.img_check).isSelected());
            a.findViewById(id).performClick();
            boolean on = id == R.id.text_batch_online;
            awaitToast(on ? R.string.online_success : R.string.offline_success);
            assertEquals(on, flag("p1", "online"));
            assertEquals(on, flag("p2", "online"));
            assertTrue(flag("p3", "online"));
            // After a batch succeeds both ticks are cleared and the counter resets to 已选 0 件.
            await(() -> !view(2, R.id.img_check).isSelected() && !view(1, R.id.img_check).isSelected());
            assertEquals("已选 0 件", ((TextView) a.findViewById(R.id.text_selected)).getText().toString());
        }
    }

    @Test
    public void openRowStartsItsScreens() throws Exception {
        openList();
        openRow(2);
        tap(2, R.id.text_product_recommend);
        Intent i = started();
        assertEquals(ProductRecommendActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("p1", i.getStringExtra("productId"));
        tap(2, R.id.text_product_edit);
        i = started();
        assertEquals(OrderProductDetailEditActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("桂花糕", i.getStringExtra("name"));
        assertEquals("20", i.getStringExtra("stock"));
        assertTrue(i.getBooleanExtra("normal", false));
        tap(2, R.id.text_product_clip);
        i = started();
        assertEquals(ShopProductApplyClipActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("s1", i.getStringExtra("shopId"));
        openRow(0);
        tap(0, R.id.text_product_edit);
        // Editing row 0 is refused with product_can_not_eidt, and started() returning null shows
        // that no editor was opened.
        assertEquals(a.getString(R.string.product_can_not_eidt), ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void failingRequestShowsTheError() throws Exception {
        openList();
        openRow(2);
        // Changing p1's stored itemId makes the top request fail with "no such product: p1"; the
        // toast joins action_fail with that server message.
        server.find("products", "id", "p1").put("itemId", "i9");
        tap(2, R.id.text_product_top);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.action_fail) + "no such product: p1", ShadowToast.getTextOfLatestToast());
    }
}
