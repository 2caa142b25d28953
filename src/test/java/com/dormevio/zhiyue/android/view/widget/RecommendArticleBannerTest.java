/*
 * Checks the banner that ArticleActivity adds as a second child of article_root when the opened
 * article has a recommendation. banner opens an article and waits for that second child. The tests
 * then read its title, description and portrait, tap it, or advance the main looper to see it
 * removed after 60 seconds. Articles a3 and zz bring no banner.
 */
package com.dormevio.zhiyue.android.view.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerTestBase;
import com.dormevio.zhiyue.android.view.activity.article.ArticleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class RecommendArticleBannerTest extends ServerTestBase {
    ArticleActivity a;

    ViewGroup root() {
        return a.findViewById(R.id.article_root);
    }

    View banner(String articleId) throws Exception {
        a = open(ArticleActivity.class, "articleId", articleId);
        await(() -> root().getChildCount() == 2);
        return root().getChildAt(1);
    }

    static String text(View b, int id) {
        return ((TextView) b.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNextArticleAtBottom() throws Exception {
        long before = System.currentTimeMillis();
        View b = banner("a1");
        assertEquals("老街小吃", text(b, R.id.tv_lar_title));
        assertEquals("十家老店的招牌菜", text(b, R.id.tv_lar_desc));
        // The banner sits 15dp above the root's bottom; the margin is converted with the display
        // density and rounded, so at density 1.5 it is round(22.5) = 23 px.
        assertEquals(root().getBottom(), b.getBottom() + Math.round(15 * a.getResources().getDisplayMetrics().density));
        await(() -> ((ImageView) b.findViewById(R.id.riv_lar_portrait)).getDrawable() != null);
        // Showing the banner stores the current time as rec_tag in user_settings, so the value
        // must lie between the times read before and after.
        long t = RuntimeEnvironment.getApplication().getSharedPreferences("user_settings", 0).getLong("rec_tag", 0);
        assertTrue(t >= before && t <= System.currentTimeMillis());
    }

    @Test
    public void tapOpensRecommendedArticle() throws Exception {
        banner("a2").performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("a3", i.getStringExtra("articleId"));
        // Tapping opens a3 and also removes the banner from the root.
        assertEquals(1, root().getChildCount());
    }

    @Test
    public void goneAfterAMinute() throws Exception {
        banner("a1");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(2, root().getChildCount());
        // The banner survives 59 seconds and goes at exactly 60.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, root().getChildCount());
    }

    @Test
    public void nothingAddedWithoutRecommendation() throws Exception {
        for (String id : new String[]{"a3", "zz"}) {
            a = open(ArticleActivity.class, "articleId", id);
            // No banner is awaited here because none should appear. The loop waits up to 500 × 10
            // ms = 5 s for work to reach the main looper, and idle then runs that work, so the
            // child count is read after the load.
            for (int i = 0; i < 500 && shadowOf(getMainLooper()).isIdle(); i++) {
                Thread.sleep(10);
            }
            shadowOf(getMainLooper()).idle();
            assertEquals(1, root().getChildCount());
        }
    }
}
