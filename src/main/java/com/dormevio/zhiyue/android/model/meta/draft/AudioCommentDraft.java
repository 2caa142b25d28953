/*
 * Voice comment draft whose recording is sent as the request body by ZhiyueModel.uploadAudio.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

/**
 * A voice comment: the recorded file and its length in seconds, with the typed text.
 */
public class AudioCommentDraft extends TextCommentDraft {
    private final String audioFile;
    private final long duration;

    public AudioCommentDraft(String audioFile, long duration, String articleId, String commentId, String postText) {
        // Stamped with the current time, with no item id, not anonymous and comment type 0. The
        // area id stays null until setAreaId is called.
        super(System.currentTimeMillis(), articleId, null, commentId, postText, false, 0);
        this.audioFile = audioFile;
        this.duration = duration;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public long getDuration() {
        return duration;
    }
}
