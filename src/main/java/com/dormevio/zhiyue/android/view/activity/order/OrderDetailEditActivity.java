/*
 * Sets up the shop detail edit screen with the all-day check box and two shop hour rows that open
 * a time picker. It also sets an image picker capped at 9, a touch listener on the scroll root,
 * and a check that the signed-in user has a bound phone. Picker results come back through
 * onActivityResult and are passed to the image helper.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.ImageSelectHelper;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.async.RequestTask;

/**
 * Edits the shop's details: its hours (all day or picked times) and its images.
 */
public class OrderDetailEditActivity extends ZhiyueActivity {
    CheckBox allDayCheckBox;
    TextView beginTimeView;
    TextView endTimeView;
    private ImageSelectHelper imageSelectHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_edit);
        allDayCheckBox = findViewById(R.id.check_all_day);
        beginTimeView = findViewById(R.id.text_shop_hour_begin);
        endTimeView = findViewById(R.id.text_shop_hour_end);
        allDayCheckBox.setOnClickListener(new AllDayCheckListener(this));
        // Each row gets its own listener with its own text view, so the begin and end times are
        // read and written separately.
        findViewById(R.id.lay_shop_hour_begin).setOnClickListener(new ShopHourClickListener(this, beginTimeView));
        findViewById(R.id.lay_shop_hour_end).setOnClickListener(new ShopHourClickListener(this, endTimeView));
        // The helper reports (9, 0) to ImageCountHintListener at once, from its constructor.
        imageSelectHelper = new ImageSelectHelper(this, 9, new ImageCountHintListener(this));
        findViewById(R.id.btn_add_image).setOnClickListener(new ImageAddClickListener(imageSelectHelper));
        findViewById(R.id.scroll_root).setOnTouchListener(new TouchHideKeyboardListener(this));
        // The user is fetched through RequestTask, and BindPhoneCheckCallback prompts for binding
        // from the result.
        RequestTask.run(() -> ZhiyueApplication.getInstance().getAppModel().getUser(),
                new BindPhoneCheckCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on after super; the helper ignores results with other request codes.
        imageSelectHelper.onActivityResult(requestCode, resultCode, data);
    }
}
