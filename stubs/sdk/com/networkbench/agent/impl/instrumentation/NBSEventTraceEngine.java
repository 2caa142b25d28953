/*
 * Both click hooks have empty bodies and ignore their arguments.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/**
 * Stand-in for the monitoring SDK's click tracer (the SDK is not served here): it records nothing.
 */
public class NBSEventTraceEngine {
    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }
}
