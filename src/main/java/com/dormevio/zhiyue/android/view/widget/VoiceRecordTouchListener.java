/*
 * Implements press-and-hold voice recording. A press swaps in the recording button, disables text
 * input, re-anchors the input layout, shows an animated tip, starts the recorder and remembers the
 * touch y. Moving farther than cancelDistance from that y swaps the tip for the cancel hint.
 * Release or cancel restores the layout and stops the recording, and the clip is reported unless
 * the finger ended past the cancel distance. Every path returns false, so the touch is not marked
 * consumed.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.storage.AppStorage;
import com.dormevio.zhiyue.android.view.activity.vip.VipMessageCenterActivity;
import com.dormevio.zhiyue.android.view.helper.UserVerifier;

class VoiceRecordTouchListener implements View.OnTouchListener {
    /**
     * Created once from the app storage's record directory and reused for every press.
     */
    CommentInputView.AudioRecorder recorder;
    final AppStorage storage;

    final Animation animation;
    final CommentInputView owner;

    VoiceRecordTouchListener(CommentInputView owner, AppStorage storage, Animation animation) {
        this.owner = owner;
        this.storage = storage;
        this.animation = animation;
        this.recorder = owner.new AudioRecorder(storage.getRecordDir());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press starts no recording while recording is disabled, commenting is not possible or the
        // user is unverified (prompted once per press); the release then finds the recorder stopped
        if (event.getAction() == MotionEvent.ACTION_DOWN && (owner.recordDisabled || !owner.canComment() || UserVerifier.promptIfUnverified(owner.zhiyueModel.getUser(), owner.activity))) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel always restore input and layout, even when no recording is
                // running.
                owner.views.inputText.setEnabled(true);
                owner.setInputEnabled(true);

                RelativeLayout.LayoutParams normalParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The layout returns to top alignment with normal_input, undoing the bottom
                // alignment set on press.
                normalParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.normal_input);
                owner.views.inputLayout.setLayoutParams(normalParams);

                owner.views.recordButton.setVisibility(View.VISIBLE);
                owner.views.recordingButton.setVisibility(View.GONE);
                owner.views.recordingTip.setVisibility(View.INVISIBLE);
                owner.views.cancelTip.setVisibility(View.INVISIBLE);

                owner.stopRecordAnimation(storage, animation);

                // Only a recording that is still running is stopped and considered for sending.
                if (!recorder.isStop()) {
                    // The duration is read before stopping, so it covers the recording up to the
                    // release.
                    long duration = recorder.getDuration();
                    recorder.stopRecording();
                    float y = 0.0F;
                    try {
                        // If getY throws, y falls back to 0, which counts as a cancel whenever
                        // touchStartY lies farther than cancelDistance from 0.
                        y = event.getY();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: the press starts at y=500 with cancelDistance 100. A release at 380
                    // gives 120 > 100 and the clip is dropped; a release at 420 gives 80 and the
                    // clip is kept.
                    boolean cancel = (Math.abs(y - owner.touchStartY) > owner.cancelDistance);
                    if (!cancel) {
                        if (owner.audioListener != null) {
                            String postText = owner.views.inputText.getText().toString().trim();
                            // Clips with a duration below 2 are neither reported nor clear the
                            // text.
                            if (duration >= 2) {
                                owner.audioListener.onAudioRecorded(recorder.getFileName(), duration, postText);
                                owner.setText("");
                            }
                        }
                        // In this activity the voice panel closes after any non-cancelled release,
                        // whether or not a clip was reported.
                        if (owner.activity instanceof VipMessageCenterActivity) {
                            owner.views.voicePanel.setVisibility(View.GONE);
                            owner.views.voiceSwitch.setSelected(false);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                owner.views.recordButton.setVisibility(View.GONE);
                owner.views.recordingButton.setVisibility(View.VISIBLE);
                owner.views.inputText.setEnabled(false);
                owner.setInputEnabled(false);
                RelativeLayout.LayoutParams recordingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // While recording, the input layout aligns to the bottom of normal_input.
                recordingParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.normal_input);
                owner.views.inputLayout.setLayoutParams(recordingParams);

                owner.views.recordingTip.setVisibility(View.VISIBLE);
                owner.views.recordingTip.startAnimation(animation);
                recorder.startRecording();
                owner.updateRecordState(0, recorder);
                // This start y is the reference for both the move hint and the release cancel
                // check.
                owner.touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move only updates the hints; recording continues whatever the distance until
                // release.
                if (!recorder.isStop()) {
                    float y = 0.0F;
                    try {
                        y = event.getY();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean cancel = (Math.abs(y - owner.touchStartY) > owner.cancelDistance);
                    if (cancel) {
                        owner.views.recordingTip.setVisibility(View.INVISIBLE);
                        owner.views.cancelTip.setVisibility(View.VISIBLE);
                    } else {
                        owner.views.recordingTip.setVisibility(View.VISIBLE);
                        owner.views.cancelTip.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
        return false;
    }
}
