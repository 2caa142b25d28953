/*
 * Reacts to recorder events for the comment input. Errors go to the owner's onRecordError together
 * with the recorder. Reaching the maximum duration hides both tips and, if recording is still
 * running, reports the clip and stops.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.utils.media.VoiceRecorder;

/**
 * 录音返回
 */
class VoiceRecordCallback implements VoiceRecorder.Listener {
    final CommentInputView.AudioRecorder recordHolder;
    final CommentInputView owner;

    VoiceRecordCallback(CommentInputView.AudioRecorder recordHolder, CommentInputView owner) {
        this.recordHolder = recordHolder;
        this.owner = owner;
    }

    @Override
    public void onError(final String error) {
        recordHolder.owner.onRecordError(recordHolder, error);
    }

    @Override
    public void onReachMaxDuration() {
        MessageUtils.showToast(recordHolder.owner.activity, "达到最大录音长度60s");
        recordHolder.owner.views.recordingTip.setVisibility(View.INVISIBLE);
        recordHolder.owner.views.cancelTip.setVisibility(View.INVISIBLE);
        // A running recording is reported with the trimmed input text, and the field is cleared.
        // Unlike a release, there is no minimum duration and no cancel-distance check.
        if (!recordHolder.isStop()) {
            long duration = recordHolder.getDuration();
            if (recordHolder.owner.audioListener != null) {
                String postText = recordHolder.owner.views.inputText.getText().toString().trim();
                recordHolder.owner.audioListener.onAudioRecorded(recordHolder.mFileName, duration, postText);
                recordHolder.owner.setText("");
            }
            // Here the recording stops after the listener call, whereas a touch release stops
            // first and reports afterwards.
            recordHolder.stopRecording();
        }
    }
}
