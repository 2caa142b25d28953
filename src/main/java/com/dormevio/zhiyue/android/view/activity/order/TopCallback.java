/*
 * Handles the result of the pin request started by TopClickListener, and keeps the tapped view so
 * its label can be changed. onBegin shows the header spinner and disables the edit control.
 * handleResult restores both before checking the outcome; success needs no exception, a present
 * message and code 0.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.async.RequestTask;

import java.util.HashMap;

class TopCallback implements RequestTask.RequestCallback {

	final TopClickListener clickListener;
	
	final View view;
	
	TopCallback(TopClickListener clickListener, View view) {
		this.clickListener = clickListener;
		this.view = view;
	}
    
    @Override
    public void onBegin() {
        clickListener.itemHolder.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        clickListener.itemHolder.activity.findViewById(R.id.text_item_edit).setEnabled(false);
    }

    @Override
    public void handle(Exception e, Object result, int totalItems) {
        handleResult(e, (ActionMessage) result, totalItems);
    }

    public void handleResult(Exception e, ActionMessage msg, int totalItems) {
        clickListener.itemHolder.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        clickListener.itemHolder.activity.findViewById(R.id.text_item_edit).setEnabled(true);
        boolean success = e == null && msg != null && (msg.getCode() == 0);
        // On success, the tapped view's label switches to btn_untop_product and the holder's meta
        // is marked pinned before the holder's checked map is replaced and the list is redrawn.
        if (success) {
            ((TextView) view.findViewById(R.id.text_product_top)).setText(R.string.btn_untop_product);
            clickListener.itemHolder.meta.setProductPin(true);
            clickListener.itemHolder.activity.showToast(R.string.top_success);
            clickListener.itemHolder.itemCheckedMap = new HashMap<Integer, Boolean>();
            clickListener.itemHolder.activity.refreshSelectionView();
            clickListener.itemHolder.activity.productAdapter.notifyDataSetChanged();
        } else {
            // The failure text is action_fail followed by the exception message if there was one,
            // then the message text if a message is present. For example, no exception and a
            // message reading "busy" give action_fail followed by "busy".
            clickListener.itemHolder.activity.showText(clickListener.itemHolder.activity.getString(R.string.action_fail) + (e == null ? ""
                    : e.getMessage()) + (msg == null ? "" : msg.getMessage()));
        }

    }
}
