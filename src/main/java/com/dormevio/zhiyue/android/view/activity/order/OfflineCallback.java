/*
 * Reacts to the one-product shelf update started by OfflineClickListener. onBegin shows the header
 * progress and disables the edit button, and handleResult undoes both. After that it either flips
 * the row to offer putting the product back on the shelf or shows a failure text. It reaches the
 * activity, the row's product and its tick map through the click listener's itemHolder, and the
 * row's label through the view it was given.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.async.RequestTask;

import java.util.HashMap;

/**
 * Handles the single-product update sent by OfflineClickListener.
 */
class OfflineCallback implements RequestTask.RequestCallback {
   
	final OfflineClickListener clickListener;
	
	/**
	 * The view passed to the click; on success it is searched for text_product_putaway to change
	 * the label.
	 */
	final View view;
	
	OfflineCallback(OfflineClickListener clickListener, View view) {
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
        // The result is cast to ActionMessage, so any other type throws ClassCastException here.
        handleResult(e, (ActionMessage) result, totalItems);
    }

    public void handleResult(Exception e, ActionMessage msg, int totalItems) {
        // Progress and button are restored before the outcome check, so both outcomes leave the
        // header usable.
        clickListener.itemHolder.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        clickListener.itemHolder.activity.findViewById(R.id.text_item_edit).setEnabled(true);

        // Success needs no exception, a non-null message and code 0.
        boolean success = e == null && msg != null && (msg.getCode() == 0);
        if (success) {
            // On success the label becomes btn_product_putaway, so the button offers the opposite
            // action next. The row map is reset and only the adapter is redrawn; the list is not
            // reloaded.
            clickListener.itemHolder.activity.showToast(R.string.offline_success);
            ((TextView) view.findViewById(R.id.text_product_putaway)).setText(R.string.btn_product_putaway);
            // Only the row's meta changes here. On the redraw, getView sets the button's listener
            // again, and isOnline() now picks PutawayClickListener.
            clickListener.itemHolder.meta.setOnline(false);
            // 刷新商品列表
            clickListener.itemHolder.itemCheckedMap = new HashMap<Integer, Boolean>();
            clickListener.itemHolder.activity.refreshSelectionView();
            clickListener.itemHolder.activity.productAdapter.notifyDataSetChanged();
        } else {
            // A null exception or message adds an empty string to the failure text.
            clickListener.itemHolder.activity.showText(clickListener.itemHolder.activity.getString(R.string.action_fail) + (e == null ? ""
                    : e.getMessage()) + (msg == null ? "" : msg.getMessage()));
        }
    }

}
