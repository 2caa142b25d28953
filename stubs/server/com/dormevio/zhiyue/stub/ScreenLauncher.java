package com.dormevio.zhiyue.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of a start: starts the stub API server, opens the screen named by -Dscreen
 * (a class under view.activity) with the extras of -Dextras (name=value,...) in Robolectric, lets
 * its tasks finish and prints the texts it shows. Run only on demand (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLauncher {
    /** Before the application starts, so that it reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.startForApp();
    }

    @Test
    public void launch() throws Exception {
        String screen = System.getProperty("screen");
        if (screen == null) {
            return;
        }
        Class<? extends Activity> type = Class.forName("com.dormevio.zhiyue.android.view.activity." + screen)
                .asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        String extras = System.getProperty("extras", "");
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
            String[] kv = pair.split("=", 2);
            intent.putExtra(kv[0], kv[1]);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("== " + screen);
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
