/*
 * Receives the result of a recommended-article request. When the result is an ArticleBvo and the
 * activity is still alive, it fills the holder's banner view with the article's image, title and
 * summary and adds the banner to the container. It then attaches an article click listener and
 * schedules a RecommendBannerRunnable through the holder. It also stores the current time under
 * rec_tag in the user settings.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.image.ImageLoaderHelper;
import com.dormevio.zhiyue.android.utils.DensityUtils;
import com.dormevio.zhiyue.android.view.async.RequestTask;

class LargeArticleHandler implements RequestTask.RequestCallback {
    final RecommendArticleBanner holder;

    LargeArticleHandler(RecommendArticleBanner holder) {
        this.holder = holder;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object object, int total) {
        // An exception, a null result, a finishing activity or an object of another type all leave
        // the banner untouched.
        if (object != null && e == null) {
            if (!holder.activity.isFinishing()) {
                if (object instanceof ArticleBvo) {
                    final ArticleBvo bvo = (ArticleBvo) object;
                    ImageView riv_lar_portrait = holder.bannerView.findViewById(R.id
                            .riv_lar_portrait);
                    TextView tv_lar_title = holder.bannerView.findViewById(R.id.tv_lar_title);
                    TextView tv_lar_desc = holder.bannerView.findViewById(R.id.tv_lar_desc);
                    ImageLoaderHelper.getInstance().displayImage(bvo.getImageId(), riv_lar_portrait);
                    tv_lar_title.setText(bvo.getTitle());
                    tv_lar_desc.setText(bvo.getSummary());

                    // The banner spans the full width minus 8dp on each side and sits 15dp above
                    // the parent's bottom edge, with the dp values converted to pixels for the
                    // activity's screen.
                    RelativeLayout.LayoutParams paramsLargeRecom = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    paramsLargeRecom.leftMargin = DensityUtils.dp2px(holder
                            .activity, 8.0F);
                    paramsLargeRecom.rightMargin = DensityUtils.dp2px(holder
                            .activity, 8.0F);
                    paramsLargeRecom.bottomMargin = DensityUtils.dp2px(holder
                            .activity, 15.0F);
                    paramsLargeRecom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    // bannerView must not already have a parent, because addView throws on a child
                    // that is already attached.
                    holder.container.addView(holder.bannerView, paramsLargeRecom);

                    //点击
                    holder.bannerView.setOnClickListener(new RecommendArticleClickListener(this, bvo));

                    holder.runnable = new RecommendBannerRunnable(this);
                    // The runnable is kept on the holder so it can be removed later. It fires
                    // after one minute.
                    holder.bannerView.postDelayed(holder.runnable, DateUtils.MINUTE_IN_MILLIS);

                    // The timestamp is stored only when settings are present; the banner is shown
                    // either way.
                    if (holder.userSettings != null) {
                        holder.userSettings.setLong("rec_tag", System.currentTimeMillis());
                    }
                }
            }
        }
    }
}
