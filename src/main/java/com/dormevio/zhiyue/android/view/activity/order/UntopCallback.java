/*
 * Finishes an unpin request for a shop product and updates the screen it came from. The click
 * listener supplies the product holder, and through it the activity. The tapped view is where the
 * pin button's label changes. onBegin and handleResult work as a pair: the first shows the header
 * progress and disables the edit button, and the second always undoes both before it looks at the
 * outcome.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.async.RequestTask;

import java.util.HashMap;

/**
 * Handles the setProductTop request sent with false.
 */
class UntopCallback implements RequestTask.RequestCallback {
   
	/**
	 * Gives access to the activity, the product meta and the checked-item map through its
	 * itemHolder.
	 */
	final UntopClickListener clickListener;
	
	/**
	 * The view that was tapped; only its text_product_top label is changed here.
	 */
	final View view;
	
	UntopCallback(UntopClickListener clickListener, View view) {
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
        // Success needs no exception, a non-null message and code 0.
        boolean success = e == null && msg != null && (msg.getCode() == 0);
        // With no exception and a null result, the failure branch shows only the action_fail text,
        // because both added parts are empty.
        if (success) {
            ((TextView) view.findViewById(R.id.text_product_top)).setText(R.string.btn_top_product_shop);
            // Clears the pin flag on the local meta, so the product shows as unpinned without a
            // reload.
            clickListener.itemHolder.meta.setProductPin(false);
            clickListener.itemHolder.activity.showToast(R.string.untop_success);
            // A new empty map drops every checked row, and the next two calls refresh the
            // selection view and the list to match.
            clickListener.itemHolder.itemCheckedMap = new HashMap<Integer, Boolean>();
            clickListener.itemHolder.activity.refreshSelectionView();
            clickListener.itemHolder.activity.productAdapter.notifyDataSetChanged();
        } else {

            // The failure text joins whichever of the exception and server messages exist.
            clickListener.itemHolder.activity.showText(clickListener.itemHolder.activity.getString(R.string.action_fail) + (e == null ? ""
                    : e.getMessage()) + (msg == null ? "" : msg.getMessage()));
        }
    }
}
