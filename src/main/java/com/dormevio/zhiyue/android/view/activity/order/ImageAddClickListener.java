/*
 * Click listener for the add-image button; it calls the helper's selectImage() between the trace
 * engine's enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.ImageSelectHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the system's image picker.
 */
@NBSInstrumented
public class ImageAddClickListener implements View.OnClickListener {
    public ImageAddClickListener(ImageSelectHelper helper) {
        this.helper = helper;
    }

    private final ImageSelectHelper helper;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The picked images come back through the activity's onActivityResult, so the activity
        // must forward results to this same helper.
        helper.selectImage();
        NBSEventTraceEngine.onClickEventExit();
    }
}
