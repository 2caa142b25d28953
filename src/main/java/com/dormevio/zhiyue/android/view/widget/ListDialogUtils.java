/*
 * Builds full-screen list dialogs from an inflated layout: a title, one clickable row per string
 * and a surrounding area that cancels. Each row reports its index through the click listener.
 * Tapping the surrounding area or touching outside cancels the dialog. The dialog is returned
 * without being shown.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

public class ListDialogUtils {

	public static Dialog showListDialog(
			Context mContext,
			LayoutInflater mLayoutInflater, String title,
			CharSequence[] arrayStrings,
			final DialogInterface.OnClickListener onClickListener) {
		// Passes no cancel listener, so a background tap only dismisses.
		return showListDialogWithCancel(mContext, mLayoutInflater, title,
				arrayStrings, onClickListener, null);
	}

	//distinct with :  onclick, cancel , dismiss
	public static Dialog showListDialogWithCancel(
			Context mContext,
			LayoutInflater mLayoutInflater, String title,
			CharSequence[] arrayStrings,
			final DialogInterface.OnClickListener onClickListener, final DialogInterface.OnCancelListener onCancelListener) {

		final Dialog dialog = new Dialog(mContext,
				R.style.common_dialog);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		View view = mLayoutInflater.inflate(R.layout.dialog_cutt_style_list,
				null);

		TextView titleText = view.findViewById(R.id.title);

		titleText.setText(title);
		
		// With a null array the dialog is returned before setContentView, so it has no content and
		// no cancel handling.
		if(arrayStrings == null)
			return dialog;
		for (int i = 0; i < arrayStrings.length; i++) {

			View viewlistitem = mLayoutInflater.inflate(
					R.layout.dialog_cutt_style_list_item, null);
			final TextView tview = viewlistitem
					.findViewById(R.id.action_name);
			tview.setText(arrayStrings[i]);
			// The loop index becomes the listener's which argument; for example, tapping the
			// second string passes 1.
			tview.setOnClickListener(new DialogItemClickListener(onClickListener, dialog, i));
			LinearLayout linearlayout = view
					.findViewById(R.id.names_list);

			linearlayout.addView(viewlistitem);
		}
		// lay_preview is the area around the list, and a tap on it cancels through
		// DialogCancelClickListener.
		view.findViewById(R.id.lay_preview).setOnClickListener(
				new DialogCancelClickListener(onCancelListener, dialog));

		// With an Activity context, the surrounding area is made at least the display's size so it
		// fills the screen; other contexts skip this.
		if (mContext instanceof Activity) {
			Display mdisp = ((Activity) mContext).getWindowManager()
					.getDefaultDisplay();
			view.findViewById(R.id.lay_preview)
					.setMinimumHeight(mdisp.getHeight());
			view.findViewById(R.id.lay_preview)
					.setMinimumWidth(mdisp.getWidth());
		}

		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);//点击其他地方消失
		// Set only when given, so cancels from touching outside reach the same listener as
		// background taps.
		if (onCancelListener != null)
			dialog.setOnCancelListener(onCancelListener);
		return dialog;

	}

}
