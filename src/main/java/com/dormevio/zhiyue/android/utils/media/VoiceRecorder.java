/*
 * Records the microphone to a file as AMR narrowband and reports failure or the 60-second limit
 * through its Listener. start() creates and starts a recorder held in the one field, stop() stops
 * and releases it, and onInfo passes the platform's limit notice on. Each start must be paired
 * with a stop before the next start.
 */
package com.dormevio.zhiyue.android.utils.media;

import android.media.MediaRecorder;

/**
 * Records the microphone into a file with the platform's MediaRecorder, stopping at 60 s.
 */
public class VoiceRecorder implements MediaRecorder.OnInfoListener {
    public interface Listener {
        void onError(String error);

        void onReachMaxDuration();
    }

    private final Listener listener;
    private MediaRecorder recorder;

    public VoiceRecorder(Listener listener) {
        this.listener = listener;
    }

    /** A recorder that can't start is released and reported to the listener. */
    public void start(String file) {
        // A new MediaRecorder is made on every call, and any recorder still held in the field is
        // not released here, so call stop() first.
        recorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, then format, then encoder and file, then
            // prepare, then start. Reordering the calls makes them throw.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file);
            // 60000 ms is the 60 s cap. When it is reached the platform calls onInfo, and stopping
            // is still left to the caller.
            recorder.setMaxDuration(60000);
            recorder.setOnInfoListener(this);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // The recorder is released and the field cleared, so a later stop() does nothing.
            recorder.release();
            recorder = null;
            listener.onError("录音失败");
        }
    }

    public void stop() {
        // The field is null after a failed start or an earlier stop, so a second call is a no-op.
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            listener.onReachMaxDuration();
        }
    }
}
