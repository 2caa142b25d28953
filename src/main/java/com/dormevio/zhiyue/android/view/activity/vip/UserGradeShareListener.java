/*
 * Handles the share button of the user-grade share dialog. It dismisses the dialog and builds a
 * ShareContent from the meta's title, text, url and optional image, plus the app config's share
 * image url. It then loads the available share platforms and shows the share dialog on the same
 * activity.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.personal.UserGradeShareMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.share.SharePlatform;
import com.dormevio.zhiyue.android.utils.share.SharePlatformLoader;
import com.dormevio.zhiyue.android.view.activity.community.ShareContent;
import com.dormevio.zhiyue.android.view.activity.community.ShareImageHelper;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class UserGradeShareListener implements View.OnClickListener {
    final UserGradeShareDialog dialog;
    final UserGradeShareMeta meta;

    UserGradeShareListener(final UserGradeShareDialog dialog, final UserGradeShareMeta meta) {
        this.dialog = dialog;
        this.meta = meta;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The grade dialog is dismissed first, so it is gone before the share dialog opens on the
        // same activity.
        this.dialog.dismiss();
        String title = this.meta.getTitle();
        String text = this.meta.getText();
        // Images stay null when the meta has a blank image, so ShareContent then receives no image
        // list.
        List<String> images = null;
        if (StringUtils.isNotBlank(this.meta.getImage())) {
            images = ShareImageHelper.toImageList(this.meta.getImage());
        }

        // The activity's Application is cast to ZhiyueApplication to read the app config; a
        // different Application class would throw ClassCastException.
        ZhiyueApplication application = (ZhiyueApplication) this.dialog.activity.getApplication();
        // Besides the meta's own fields, this passes a fixed 0 and the app-wide share image url.
        ShareContent shareContent = new ShareContent(title, text, 0, this.meta.getUrl(), images, application.getAppConfig().getShareImageUrl());
        // The platform list is loaded fresh on each click from the dialog's activity.
        List<SharePlatform> platforms = (new SharePlatformLoader(this.dialog.activity)).loadPlatforms();
        // The inflater and context both come from the dialog's activity, which is still usable
        // after the dialog itself is dismissed.
        ShareDialogHelper.show(application, this.dialog.activity, this.dialog.activity.getLayoutInflater(), platforms, shareContent, 0, null, null, 1, false, "", "");
        NBSEventTraceEngine.onClickEventExit();
    }
}
