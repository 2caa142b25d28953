/*
 * Handles a tap on the tab that sets currentTab to "1". It colours that tab's label and shows its
 * indicator while dimming the other two, then reloads the product list through an OrderTask with a
 * ProductLoadCallback of the activity. Repeated taps alternate between two load requests through
 * createSortToggle, and the arrow follows the toggle only when this tab was already current.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.async.OrderTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TabSwitchClickListener implements View.OnClickListener {
    
	final ShopProductListActivity activity;
	
	final ImageView createTabIndicator;
	
	final ImageView sellTabIndicator;
	
	final ImageView stockTabIndicator;

	TabSwitchClickListener(ShopProductListActivity activity, ImageView createTabIndicator, ImageView sellTabIndicator, ImageView stockTabIndicator) {
		this.activity = activity;
		this.createTabIndicator = createTabIndicator;
		this.sellTabIndicator = sellTabIndicator;
		this.stockTabIndicator = stockTabIndicator;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
	    ((TextView) activity.findViewById(R.id.text_tag_create)).setTextColor(activity.getActivity()
                .getResources().getColor(R.color.iOS7_c0));
        ((TextView) activity.findViewById(R.id.text_tag_sell)).setTextColor(activity.getActivity()
                .getResources().getColor(R.color.iOS7_a));
        ((TextView) activity.findViewById(R.id.text_tag_stock)).setTextColor(activity.getActivity()
                .getResources().getColor(R.color.iOS7_a));

        // Afterwards only this tab's indicator is visible.
        createTabIndicator.setVisibility(View.VISIBLE);
        sellTabIndicator.setVisibility(View.GONE);
        stockTabIndicator.setVisibility(View.GONE);

        // The toggle picks the request and is then flipped. For example, with createSortToggle
        // true, a tap coming from another tab loads with "1", sets sortOrder "1", resets the arrow
        // to ico_down_product and leaves the toggle false. A second tap then loads with "0", sets
        // sortOrder "0" and calls updateSortArrow with false.
        if (activity.createSortToggle) {
            new OrderTask(
                    ((ZhiyueApplication) activity.getApplication()).getAppModel()).loadProducts(activity.itemId,
                    true, true, true,
                    "1", "1", "-1", "-1", activity.new ProductLoadCallback());
            activity.sortOrder = "1";
            if (StringUtils.equals(activity.currentTab, "1")) {
                // updateSortArrow receives the value of the toggle from before the flip below.
                activity.updateSortArrow(createTabIndicator, activity.createSortToggle);
            } else {
                createTabIndicator.setImageResource(R.drawable.ico_down_product);

            }
            activity.createSortToggle = false;
        } else {
            new OrderTask(
                    ((ZhiyueApplication) activity.getApplication()).getAppModel()).loadProducts(activity.itemId,
                    true, true, true, "1", "0", "-1",
                    "-1", activity.new ProductLoadCallback());
            activity.sortOrder = "0";
            if (StringUtils.equals(activity.currentTab, "1")) {
                activity.updateSortArrow(createTabIndicator, activity.createSortToggle);
            } else {
                createTabIndicator.setImageResource(R.drawable.ico_down_product);
            }
            activity.createSortToggle = true;
        }
        // Clears the toggles of the other two tabs, so both are false whenever this tab becomes
        // current.
        activity.currentTab = "1";
        activity.sellSortToggle = false;
        activity.stockSortToggle = false;
        NBSEventTraceEngine.onClickEventExit();
	}

}
