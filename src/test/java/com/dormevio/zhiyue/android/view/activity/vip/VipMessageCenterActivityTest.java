/*
 * Checks that the VIP message center renders ten messages, each in the row layout of its kind. It
 * also checks that taps on a row, its user name, its text or its action view start the right
 * screen with the right extras. The @Before step opens the screen and waits for ten laid-out rows,
 * so every test can index list children directly; the h800dp qualifier gives a screen tall enough
 * for that. tap clicks a view and returns the next started intent.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerTestBase;
import com.dormevio.zhiyue.android.view.activity.article.ArticleActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticlePostsListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.order.OrderPlacedDetailActivity;
import com.dormevio.zhiyue.android.view.activity.order.OrderProductDetailInfoActivity;
import com.dormevio.zhiyue.android.view.activity.user.UserProfileActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.promotion.RedPacketReceiveDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@Config(qualifiers = "h800dp")
public class VipMessageCenterActivityTest extends ServerTestBase {
    VipMessageCenterActivity a;
    ListView list;

    @Before
    public void openCenter() throws Exception {
        a = open(VipMessageCenterActivity.class);
        list = a.findViewById(R.id.message_list);
        await(() -> list.getChildCount() == 10);
    }

    Intent tap(int row, int view) {
        View r = list.getChildAt(row);
        (view == 0 ? r : r.findViewById(view)).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * extras are key/value pairs read two at a time. A null expected value passes when the key is
     * absent, since Bundle.get returns null for a missing key.
     */
    static void assertStarted(Intent i, Class<?> screen, Object... extras) {
        assertEquals(screen.getName(), i.getComponent().getClassName());
        for (int k = 0; k < extras.length; k += 2) {
            assertEquals(extras[k + 1], i.getExtras().get((String) extras[k]));
        }
    }

    @Test
    public void showsEachMessageInItsKindsRow() {
        assertEquals(10, list.getAdapter().getCount());
        // One expected layout id per row, in the server's message order, from the close row at 0
        // to the article update row at 9.
        int[] rows = {R.id.msg_close, R.id.msg_friend_update, R.id.msg_notice, R.id.msg_contrib, R.id.msg_item,
                R.id.msg_order, R.id.msg_user, R.id.msg_red_packet, R.id.msg_topic, R.id.msg_article_update};
        for (int i = 0; i < 10; i++) {
            assertEquals(rows[i], list.getChildAt(i).getId());
        }
        assertEquals("编辑部", ((TextView) list.getChildAt(2).findViewById(R.id.user)).getText().toString());
        assertEquals("你的文章上了推荐", ((TextView) list.getChildAt(2).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void userTapsOpenTheProfile() {
        // Rows that show a user, in order. The profile opened from the i-th entry is u(i+2), so
        // row 2 opens u2 and row 9 opens u8.
        int[] rows = {2, 3, 4, 5, 6, 7, 9};
        for (int i = 0; i < rows.length; i++) {
            assertStarted(tap(rows[i], R.id.user), UserProfileActivity.class, "userId", "u" + (i + 2));
        }
    }

    @Test
    public void rowTapsStartTheirScreens() {
        // Row 2 passes no tabloid item while row 3 passes t1; likewise row 5's text sends from = 1
        // but its action view sends no from.
        assertStarted(tap(2, R.id.text), ArticleActivity.class, "articleId", "a1", "tabloidItemId", null);
        assertStarted(tap(3, R.id.text), ArticleActivity.class, "articleId", "c1", "tabloidItemId", "t1");
        assertStarted(tap(5, R.id.text), OrderPlacedDetailActivity.class, "orderId", "o1", "from", 1);
        assertStarted(tap(5, R.id.action), OrderPlacedDetailActivity.class, "orderId", "o1", "from", null);
        assertStarted(tap(6, R.id.text), OrderProductDetailInfoActivity.class, "itemId", "p1", "editable", false, "preview", false);
        assertStarted(tap(8, 0), TopicListActivity.class, "subjectId", "s1", "clipId", "k1", "source", "other", "position", 0);
        assertStarted(tap(7, R.id.action), RedPacketReceiveDetailActivity.class, "redPacketId", "r1");
        assertStarted(tap(1, 0), ArticlePostsListActivity.class, "userId", "u1", "updateDate", "2024-05-01", "type", "10000");
        // The StatLogger tag must hold exactly these four click messages, in tap order, each
        // ending with the center=user_center_system suffix; the other taps must log nothing under
        // that tag.
        String c = " center=user_center_system";
        assertEquals(asList("click MESSAGE_NOTICE a1 UNKNOW" + c, "click MESSAGE_NOTICE c1 NORMAL" + c,
                "click MESSAGE_NOTICE p1 PRODUCT" + c, "click MESSAGE_NOTICE i2 UNKNOW" + c),
                ShadowLog.getLogsForTag("StatLogger").stream().map(l -> l.msg).collect(toList()));
    }

    @Test
    public void closeRowFinishesWithResult1() {
        tap(0, 0);
        assertTrue(a.isFinishing());
        assertEquals(1, shadowOf(a).getResultCode());
    }

    @Test
    public void selectingAMessageHandsItOn() {
        // Runs once tapping the whole row and once its action view; both paths must select the
        // message the same way.
        for (int view : new int[] {0, R.id.action}) {
            // A showing panel and a null entry in selectedMessages are planted first, so the test
            // can see that selecting row 4 hides the panel, empties the set and replaces
            // selectedMessage.
            Dialog panel = new Dialog(a);
            panel.show();
            a.adapter.actionPanel = panel;
            a.adapter.selectedMessages.add(null);
            a.selectedMessage = null;
            tap(4, view);
            assertEquals(View.GONE, panel.getWindow().getDecorView().getVisibility());
            assertTrue(a.adapter.selectedMessages.isEmpty());
            assertEquals("谢谢分享", a.selectedMessage.getText());
            assertEquals(4, a.selectedPosition);
        }
    }

    @Test
    public void redPacketLinkOpensItsArticleOnce() {
        TextView t = list.getChildAt(7).findViewById(R.id.text);
        Spanned text = (Spanned) t.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("a2", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(t);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertStarted(i, ArticleActivity.class, "articleId", "a2");
        // A second click on the same link starts nothing, so the link opens its article only once.
        link.onClick(t);
        assertNull(shadowOf(a).getNextStartedActivity());
        // The captured intent is fed to a real ArticleActivity to show that its extras are enough
        // for it to display article a2.
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, i).setup().get();
        assertEquals("a2", ((TextView) article.findViewById(R.id.article_id)).getText().toString());
    }
}
