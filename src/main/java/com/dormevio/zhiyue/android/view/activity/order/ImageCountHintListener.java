/*
 * Updates the image count hint on OrderDetailEditActivity whenever ImageSelectHelper reports a
 * change in the selected images.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.ImageSelectHelper;

class ImageCountHintListener implements ImageSelectHelper.ImageCountListener {

    ImageCountHintListener(OrderDetailEditActivity activity) {
        this.activity = activity;
    }

    private final OrderDetailEditActivity activity;

    /**
     * Arguments go to the format string as imgCount then maxCount, so with 2 of 9 images the
     * resource receives (2, 9).
     */
    @Override
    public void onCountChanged(int maxCount, int imgCount) {
        ((TextView) activity.findViewById(R.id.text_image_hint))
                .setText(String.format(
                        activity.getString(R.string.image_count_hint),
                        imgCount, maxCount));
    }
}
