/*
 * Default AudioListener of the input: each finished recording becomes an AudioCommentDraft for the
 * owner's reply target, sent through a new AudioCommentTask.
 */
package com.dormevio.zhiyue.android.view.widget;

import com.dormevio.zhiyue.android.model.meta.draft.AudioCommentDraft;

/**
 * Sends each recording as a voice comment on the reply target.
 */
class AudioCommentListener implements CommentInputView.AudioListener {
    final CommentInputView owner;

    AudioCommentListener(CommentInputView owner) {
        this.owner = owner;
    }

    @Override
    public void onAudioRecorded(String file, long duration, String text) {
        // The ids are read when the recording ends, so any reply target set during recording is
        // the one used.
        owner.new AudioCommentTask().send(new AudioCommentDraft(file, duration, owner.getArticleId(),
                owner.getCommentId(), text));
    }
}
