/*
 * Dialog showing a grade title and text with a share button.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.personal.UserGradeShareMeta;

/**
 * The grade the user reached, with a view to share it.
 */
class UserGradeShareDialog extends Dialog {
    final Activity activity;

    UserGradeShareDialog(Activity activity, UserGradeShareMeta meta) {
        // Uses the common_dialog style; the content view must be set before findViewById can find
        // the title, text and share views.
        super(activity, R.style.common_dialog);
        this.activity = activity;
        setContentView(R.layout.user_grade_share);
        ((TextView) findViewById(R.id.title)).setText(meta.getTitle());
        ((TextView) findViewById(R.id.text)).setText(meta.getText());
        // The share listener is given both this dialog and the meta that is shown.
        findViewById(R.id.share).setOnClickListener(new UserGradeShareListener(this, meta));
    }
}
