/*
 * Toggles the voice panel from the switch's own selected state: each click flips it, and the panel
 * shows while the switch is selected.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens or closes the voice panel with its record button.
 */
@NBSInstrumented
class VoiceSwitchClickListener implements View.OnClickListener {
    final CommentInputView owner;

    VoiceSwitchClickListener(CommentInputView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The selected flag is the only state kept, so the panel matches the switch only while
        // nothing else changes either of them.
        boolean open = !v.isSelected();
        v.setSelected(open);
        owner.views.voicePanel.setVisibility(open ? View.VISIBLE : View.GONE);
        NBSEventTraceEngine.onClickEventExit();
    }
}
