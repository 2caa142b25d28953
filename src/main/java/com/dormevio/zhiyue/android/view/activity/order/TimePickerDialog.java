/*
 * Shows a full-screen dialog with a 24-hour TimePicker seeded from an "hour:minute" string, and
 * wires its buttons. OK goes through TimePickerOkListener, which formats the chosen time and hands
 * it to the callback, while cancel and a tap on the outer layout only dismiss. The context must be
 * an Activity, since it is cast to one to read the display size.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TimePicker;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.MessageUtils;

public class TimePickerDialog {
    /**
     * 时间选择回调接口
     */
    public interface TimePickerCallback {
        public void onTimeSet(String time);
    }

    /**
     * 时间选择对话框 传入当前时间
     */
    public static void showTimePicker(Context context, LayoutInflater inflater, String inittime,
                                      TimePickerCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.common_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        View picker = inflater.inflate(R.layout.dialog_time_picker, null);
        ((TimePicker) picker.findViewById(R.id.time_picker)).setIs24HourView(true);
        // split runs before the try, so only parse and index errors are caught. For "9:05" the
        // hour is 9 and the minute 5. For "09", inittimes[1] throws, and because both parses come
        // before the setters, the picker keeps its own time while a message shows.
        String[] inittimes = inittime.split(":");
        try {
            Integer hour = Integer.parseInt(inittimes[0]);
            Integer minute = Integer.parseInt(inittimes[1]);
            ((TimePicker) picker.findViewById(R.id.time_picker)).setCurrentHour(hour);
            ((TimePicker) picker.findViewById(R.id.time_picker)).setCurrentMinute(minute);
        } catch (Exception e) {
            MessageUtils.showMessage(context, R.string.dialog_time_picker_init_fail);
        }
        picker.findViewById(R.id.ok).setOnClickListener(
                new TimePickerOkListener(picker, context, callback, dialog));
        picker.findViewById(R.id.cancel).setOnClickListener(
                new DialogCancelListener(dialog));
        picker.findViewById(R.id.lay_time_picker).setOnClickListener(
                new DialogDismissListener(dialog));

        Window window = dialog.getWindow();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高

        // Stretched to the display size so the outer layout covers the screen and takes taps
        // around the picker, since the dialog itself no longer cancels on outside touches.
        picker.findViewById(R.id.lay_time_picker).setMinimumHeight(display.getHeight());
        picker.findViewById(R.id.lay_time_picker).setMinimumWidth(display.getWidth());
        dialog.setContentView(picker);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = window
                .getAttributes();
        layoutParams.width = display.getWidth();
        window.setAttributes(layoutParams);

        dialog.show();
    }
}
