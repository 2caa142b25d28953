/*
 * Wires one comment bar inside an activity. The constructor finds the views, builds the image
 * panel and attaches small listener objects, which call back into this instance through its
 * package-private fields. setReplyTarget has to run first: reply and the grab click do nothing
 * while the target has no article id. Text sends go through ImageCommentTask.send, which disables
 * the reply view and shows progress, and grabs go through upload, which raises pendingUploads.
 * Voice comments start from the record button's touch listener: the AudioRecorder drives
 * updateRecordState once a second, and each finished file goes to audioListener.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.AudioCommentDraft;
import com.dormevio.zhiyue.android.model.meta.draft.TextImageCommentDraft;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.storage.AppStorage;
import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.utils.media.VoiceRecorder;
import com.dormevio.zhiyue.android.view.activity.ImageSelectHelper;
import com.dormevio.zhiyue.android.view.activity.order.ImageAddClickListener;
import com.dormevio.zhiyue.android.view.helper.ActionTask;
import com.dormevio.zhiyue.android.view.helper.UserVerifier;

import java.util.ArrayList;

/**
 * The comment input of a screen (layout comment_input): text with picked images, sent from the
 * reply view or the keyboard, a grab, and voice comments recorded by holding the record button.
 * It comments on its reply target; the input toasts each outcome and sends each recording.
 */
public class CommentInputView {
    public interface CommentListener {
        void onCommentSent(ActionMessage message, boolean success);
    }

    public interface ReplyListener {
        void onReplyTargetChanged(String target);
    }

    public interface AudioListener {
        void onAudioRecorded(String file, long duration, String text);
    }

    public interface ClickCallback {
        void onClicked();
    }

    /** What a comment answers: an article, and one of its comments unless commentId is "0". */
    static class ReplyTarget {
        String articleId;
        String articleItemId;
        String commentId = "0";
    }

    /**
     * Finds each view of the comment_input layout once. If the root lacks an id, that field is
     * null.
     */
    static class Views {
        final EditText inputText;
        final View inputLayout;
        final View recordButton;
        final View recordingButton;
        final TextView recordingTip;
        final View cancelTip;
        final View voicePanel;
        final View voiceSwitch;

        Views(View root) {
            inputText = root.findViewById(R.id.input_text);
            inputLayout = root.findViewById(R.id.input_layout);
            recordButton = root.findViewById(R.id.record_button);
            recordingButton = root.findViewById(R.id.recording_button);
            recordingTip = root.findViewById(R.id.recording_tip);
            cancelTip = root.findViewById(R.id.cancel_tip);
            voicePanel = root.findViewById(R.id.voice_panel);
            voiceSwitch = root.findViewById(R.id.voice_switch);
        }
    }

    final Activity activity;
    final View root;
    final ZhiyueModel zhiyueModel;
    final Views views;
    /**
     * setReplyTarget changes this object in place and the getters read it, so every new draft uses
     * the latest target.
     */
    final ReplyTarget replyTarget = new ReplyTarget();
    final ImagePanel imagePanel;
    final View progressView;
    /**
     * Copied into each text draft; null until it is assigned.
     */
    String areaId;
    /** 1: after a send, reset the input (keepInput) or hide it; 2: hide the keyboard; 3: leave it. */
    int showType = 1;
    boolean keepInput;
    boolean recordDisabled;
    float touchStartY;
    /** Releasing a recording farther than this from where it started cancels it. */
    final float cancelDistance;
    int pendingUploads;
    /**
     * The last tick that updateRecordState posted. It is kept so that stopRecording can remove it
     * from the tip view's queue.
     */
    Runnable recordTick;
    /**
     * These defaults are not final, so they can be replaced: this one toasts outcomes and the
     * audio one posts recordings.
     */
    CommentListener commentListener = new CommentToastListener(this);
    ReplyListener replyListener;
    AudioListener audioListener = new AudioCommentListener(this);
    ClickCallback clickCallback;

    public CommentInputView(Activity activity, View root) {
        this.activity = activity;
        this.root = root;
        zhiyueModel = ZhiyueApplication.getInstance().getAppModel();
        views = new Views(root);
        imagePanel = new ImagePanel(root.findViewById(R.id.image_panel));
        progressView = root.findViewById(R.id.comment_progress);
        // 80 dp in pixels, so on a screen of density 2 it is 160 px.
        cancelDistance = 80 * activity.getResources().getDisplayMetrics().density;
        views.inputText.setOnEditorActionListener(new CommentEditorActionListener(this));
        views.inputText.setOnClickListener(new ClickCallbackListener(this));
        root.findViewById(R.id.comment_reply).setOnClickListener(new ReplyClickListener(this));
        root.findViewById(R.id.comment_grab).setOnClickListener(new GrabClickListener(this));
        // The image button talks to the panel's helper directly, and the picker's result reaches
        // that helper only through onActivityResult below.
        root.findViewById(R.id.comment_image).setOnClickListener(new ImageAddClickListener(imagePanel.helper));
        views.voiceSwitch.setOnClickListener(new VoiceSwitchClickListener(this));
        // Fades between full and 30% opacity every 500 ms with no end. It is handed to the record
        // listener and not started here.
        Animation blink = new AlphaAnimation(1f, 0.3f);
        blink.setDuration(500);
        blink.setRepeatCount(Animation.INFINITE);
        // One AppStorage is made for each input, and every recording of this button shares it.
        views.recordButton.setOnTouchListener(new VoiceRecordTouchListener(this, new AppStorage(activity), blink));
    }

    /** Shows the input, replying to the message's comment on its article. */
    public void setReplyTarget(Message message) {
        // A message without an article leaves articleId null. The input is still shown, but
        // canComment is false.
        replyTarget.articleId = message.getArticle() == null ? null : message.getArticle().getId();
        replyTarget.articleItemId = message.getItemId();
        // A null comment id becomes "0".
        replyTarget.commentId = message.getCommentId() == null ? "0" : message.getCommentId();
        setVisible(true);
    }

    /**
     * The activity must forward its onActivityResult here, or picked images never reach the
     * helper.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        imagePanel.helper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the article id gates commenting; articleItemId and commentId may hold anything.
     */
    boolean canComment() {
        return replyTarget.articleId != null;
    }

    /** Sends the typed text with the picked images. */
    void reply() {
        // The verifier is asked only when there is an article. If promptIfUnverified returns true,
        // nothing is sent.
        if (canComment() && !UserVerifier.promptIfUnverified(zhiyueModel.getUser(), activity)) {
            new ImageCommentTask().send(draft());
        }
    }

    TextImageCommentDraft draft() {
        // The image list is copied, so clearing the helper's images after an upload leaves this
        // draft's list intact.
        TextImageCommentDraft draft = new TextImageCommentDraft(getArticleId(), getArticleItemId(), getCommentId(),
                views.inputText.getText().toString(), new ArrayList<>(imagePanel.helper.getImages()));
        draft.setAreaId(areaId);
        return draft;
    }

    void resetInput() {
        setText("");
    }

    void setVisible(boolean visible) {
        root.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void hideInput() {
        KeyboardUtils.hideSoftInput(views.inputText, activity, true);
    }

    /** The reply view, off while a send or a recording runs. */
    void setInputEnabled(boolean enabled) {
        // The view is looked up on every call rather than kept in Views.
        root.findViewById(R.id.comment_reply).setEnabled(enabled);
    }

    void setText(String text) {
        views.inputText.setText(text);
    }

    /** The picked images went with the comment: they are not sent again. */
    void onUploadFinished(boolean success) {
        // After a failure the picked images and the panel stay as they are.
        if (success) {
            imagePanel.helper.getImages().clear();
            imagePanel.setShowing(false);
        }
    }

    String getArticleId() {
        return replyTarget.articleId;
    }

    String getArticleItemId() {
        return replyTarget.articleItemId;
    }

    String getCommentId() {
        return replyTarget.commentId;
    }

    /** The message center lists no comments: nothing to reload. */
    void loadComments(String articleId, String articleItemId, String commentId) {
    }

    /**
     * stopRecording also removes the pending tick, so the tip stops counting after the error.
     */
    void onRecordError(AudioRecorder recorder, String error) {
        MessageUtils.showToast(activity, error);
        recorder.stopRecording();
    }

    void stopRecordAnimation(AppStorage storage, Animation animation) {
        views.recordingTip.clearAnimation();
    }

    /** Shows the seconds recorded so far, each second while the recorder runs. */
    void updateRecordState(int seconds, AudioRecorder recorder) {
        views.recordingTip.setText(activity.getString(R.string.comment_recording, seconds));
        // Once the recorder reports stop, no new tick is posted and the chain ends.
        if (!recorder.isStop()) {
            // The tick reads the duration again when it runs. It is stored before posting, so
            // stopRecording can remove it.
            recordTick = () -> updateRecordState((int) recorder.getDuration(), recorder);
            // Each tick lands on a whole second since the start. For example, with the start at
            // 10,000 ms and a tick at 12,300 ms, (12300 - 10000) % 1000 = 300, so the delay is 700
            // and the next tick at 13,000 ms shows 3. Lateness in posting therefore never adds up.
            views.recordingTip.postDelayed(recordTick, 1000 - (SystemClock.elapsedRealtime() - recorder.startTime) % 1000);
        }
    }

    /** Shows how many images are picked, while there are some. */
    class ImagePanel implements ImageSelectHelper.ImageCountListener {
        /**
         * Shows the picked-image count; the helper it builds allows at most 9 images and reports
         * count changes back here.
         */
        final TextView view;
        final ImageSelectHelper helper;

        ImagePanel(TextView view) {
            this.view = view;
            // view is assigned before the helper is built, so a count callback during construction
            // already finds it.
            helper = new ImageSelectHelper(activity, 9, this);
        }

        void setShowing(boolean showing) {
            view.setVisibility(showing ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onCountChanged(int maxCount, int imgCount) {
            // For example, 3 picked of 9 fills image_count_hint with 3 and 9. The panel is visible
            // only while the count is above zero.
            view.setText(activity.getString(R.string.image_count_hint, imgCount, maxCount));
            setShowing(imgCount > 0);
        }
    }

    /**
     * Each send runs its own ActionTask. Unlike text sends, it leaves the reply view enabled and
     * shows no progress.
     */
    class AudioCommentTask {
        final CommentInputView owner = CommentInputView.this;

        void send(AudioCommentDraft draft) {
            new ActionTask(new AudioCommentSendTask(this, draft)).execute();
        }
    }

    class ImageCommentTask {
        final CommentInputView owner = CommentInputView.this;

        /** Posts the comment while the input waits. */
        void send(TextImageCommentDraft draft) {
            // The reply view is disabled and progress shown before the task starts, so that view
            // can't start a second send meanwhile. The task gets this object and reaches the owner
            // through it.
            setInputEnabled(false);
            progressView.setVisibility(View.VISIBLE);
            new ActionTask(new TextImageCommentSendTask(this, draft)).execute();
        }

        /** Uploads the images, then grabs the article, in the background. */
        void upload(TextImageCommentDraft draft) {
            // The count is raised before the task is created, so it already includes this upload
            // when the task runs.
            pendingUploads++;
            new ActionTask(new TextImageCommentUploadTask(this, draft)).execute();
        }
    }

    /** One recording at a time into a new file of dir. */
    class AudioRecorder {
        final CommentInputView owner = CommentInputView.this;
        final String dir;
        final VoiceRecorder recorder;
        String mFileName;
        long startTime;
        /**
         * Starts true, so isStop reports stopped until startRecording runs.
         */
        boolean stop = true;

        AudioRecorder(String dir) {
            this.dir = dir;
            // The callback gets both this recorder and the owner.
            recorder = new VoiceRecorder(new VoiceRecordCallback(this, owner));
        }

        void startRecording() {
            // Each recording gets a new file named by wall-clock milliseconds, as
            // dir/<millis>.amr.
            mFileName = dir + "/" + System.currentTimeMillis() + ".amr";
            // Elapsed realtime is not affected by clock changes, so durations and tick alignment
            // stay right.
            startTime = SystemClock.elapsedRealtime();
            // Cleared before recorder.start, so isStop is already false by the time that call
            // returns.
            stop = false;
            recorder.start(mFileName);
        }

        void stopRecording() {
            // Set before the tick is removed, so a tick that is already running sees the stop and
            // posts no successor.
            stop = true;
            views.recordingTip.removeCallbacks(recordTick);
            recorder.stop();
        }

        boolean isStop() {
            return stop;
        }

        /** In whole seconds. */
        long getDuration() {
            // Whole seconds, truncated: 2,999 ms reads as 2.
            return (SystemClock.elapsedRealtime() - startTime) / 1000;
        }

        String getFileName() {
            return mFileName;
        }
    }
}
