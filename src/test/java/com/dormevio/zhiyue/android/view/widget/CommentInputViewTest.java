/*
 * Tests the comment input that appears after a message's action is tapped in the VIP message
 * center. It covers text replies, keyboard send through DraftUploadService, image attachments,
 * held-button voice recording and the grab action. selectMessage opens the center, waits for its
 * ten rows and taps row 4's action. It then reaches the CommentInputView through the listener on
 * comment_reply, because the tests read and set its fields directly. Results are checked against
 * the comments, images, audios and grabs collections in server.db, and against toasts and the
 * bind-phone prompt dialog.
 */
package com.dormevio.zhiyue.android.view.widget;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static android.view.inputmethod.EditorInfo.IME_ACTION_SEND;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerTestBase;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.service.draft.DraftUploadService;
import com.dormevio.zhiyue.android.view.activity.vip.VipMessageCenterActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Base64;

@Config(qualifiers = "h800dp")
public class CommentInputViewTest extends ServerTestBase {
    /**
     * Written as the contents of the image and audio files, and compared with what the server
     * stores after base64 decoding.
     */
    static final byte[] DATA = {1, 2, 3};
    VipMessageCenterActivity a;
    CommentInputView in;
    EditText text;

    @Before
    public void selectMessage() throws Exception {
        a = open(VipMessageCenterActivity.class);
        ListView list = a.findViewById(R.id.message_list);
        await(() -> list.getChildCount() == 10);
        list.getChildAt(4).findViewById(R.id.action).performClick();
        in = ((ReplyClickListener) shadowOf(v(R.id.comment_reply)).getOnClickListener()).owner;
        text = a.findViewById(R.id.input_text);
    }

    View v(int id) {
        return a.findViewById(id);
    }

    static ArrayNode comments() {
        // withArray returns the existing comments array, or adds an empty one if none exists.
        // Index 0 already holds a stored comment, so a new comment lands at index 1 and one
        // successful send makes the size 2.
        return server.db.withArray("comments");
    }

    /**
     * Changes the stored user's phone, then signs in again. After that, an empty phone makes sends
     * show the bind-phone prompt instead of uploading.
     */
    static void phone(String phone) {
        ((ObjectNode) server.db.get("user")).put("phone", phone);
        ZhiyueApplication.getInstance().getAppModel().signIn();
    }

    void assertPrompted() {
        TextView m = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(a.getString(R.string.bind_phone_hint), m.getText().toString());
    }

    void reply() throws Exception {
        View v = v(R.id.comment_reply);
        v.performClick();
        // The reply view is awaited until enabled again, which marks the request as finished
        // before the comments are read.
        await(v::isEnabled);
    }

    @Test
    public void replyViewCommentsOnTheSelectedMessage() throws Exception {
        assertEquals(View.VISIBLE, v(R.id.comment_input).getVisibility());
        text.setText("多谢");
        reply();
        JsonNode c = comments().get(1);
        assertEquals(asList("a1", "ai1", "cm1", "多谢"), asList(c.get("articleId").asText(), c.get("itemId").asText(),
                c.get("commentId").asText(), c.get("text").asText()));
        assertEquals(View.GONE, v(R.id.comment_input).getVisibility());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keyboardSendGoesThroughTheUploadService() throws Exception {
        text.setText(" ");
        // A text of one space is refused as empty with a toast.
        text.onEditorAction(IME_ACTION_SEND);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        text.setText("好的");
        phone("");
        text.onEditorAction(IME_ACTION_SEND);
        assertPrompted();
        // With no phone the prompt shows and no upload service is queued.
        assertNull(shadowOf(a).getNextStartedService());
        phone("13800000000");
        text.onEditorAction(IME_ACTION_SEND);
        // Robolectric does not run the queued service by itself: it is built from the queued
        // intent and given one command, and that command performs the upload.
        Robolectric.buildService(DraftUploadService.class, shadowOf(a).getNextStartedService()).create().startCommand(0, 1);
        await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, comments().size());
        assertEquals("好的", comments().get(1).get("text").asText());
        // The service intent was taken off the queue above, and no second start follows it.
        assertNull(shadowOf(a).getNextStartedService());
    }

    void pick(Uri image) {
        v(R.id.comment_image).performClick();
        // The chooser request is answered at once with RESULT_OK and the given file Uri, with no
        // picker shown.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(image));
    }

    @Test
    public void imageIsUploadedBeforeTheComment() throws Exception {
        File f = File.createTempFile("pic", ".png");
        Files.write(f.toPath(), DATA);
        pick(Uri.fromFile(f));
        reply();
        // The comment stores an image id, and that stored image decodes back to DATA, so the file
        // was uploaded before the comment that refers to it.
        String id = comments().get(1).get("images").asText();
        assertArrayEquals(DATA, Base64.getDecoder().decode(server.db.get("images").get(id).asText()));
        // A path with an extra x does not exist: the toast names that path, no new comment is
        // stored, and images stays at 3 entries.
        pick(Uri.fromFile(new File(f + "x")));
        reply();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(f + "x"));
        assertEquals(2, comments().size());
        assertEquals(3, server.db.get("images").size());
    }

    /**
     * Presses the record button at y 300, advances the main looper by the given seconds, then
     * releases it at upY. If recording started, DATA is written to the recorder's file so the
     * upload has content, and the tip must show the elapsed seconds. Returns whether recording
     * started.
     */
    boolean press(float upY, int seconds) throws Exception {
        View b = v(R.id.record_button);
        CommentInputView.AudioRecorder r = ((VoiceRecordTouchListener) shadowOf(b).getOnTouchListener()).recorder;
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, ACTION_DOWN, 0, 300, 0));
        // isStop turning false on the down event signals that recording started; when recording is
        // disabled or blocked, the recorder stays stopped.
        boolean recording = !r.isStop();
        if (recording) {
            Files.write(Paths.get(r.getFileName()), DATA);
        }
        // idleFor advances the main looper clock, so the per-second tip updates run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        if (recording) {
            assertEquals("正在录音 " + seconds + "s", in.views.recordingTip.getText().toString());
        }
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, ACTION_UP, 0, upY, 0));
        return recording;
    }

    @Test
    public void holdingTheRecordButtonSendsAVoiceComment() throws Exception {
        v(R.id.voice_switch).performClick();
        assertEquals(View.VISIBLE, v(R.id.voice_panel).getVisibility());
        // Neither of the first two presses adds a comment, as the final count of 2 shows; the
        // first is released cancelDistance + 1 pixels above the press point at 300.
        assertTrue(press(299 - in.cancelDistance, 3));
        assertTrue(press(300, 1));
        // recordDisabled blocks recording, and so does an empty Message set as the reply target;
        // tapping row 4's action again restores the real target.
        in.recordDisabled = true;
        assertFalse(press(300, 2));
        in.recordDisabled = false;
        in.setReplyTarget(new Message());
        assertFalse(press(300, 2));
        ((ListView) v(R.id.message_list)).getChildAt(4).findViewById(R.id.action).performClick();
        phone("");
        // Without a phone the press does not record, and the bind prompt appears instead.
        assertFalse(press(300, 2));
        assertPrompted();
        phone("13800000000");
        text.setText("听听");
        // Releasing at 310, below the press point, keeps the recording; the typed text goes with
        // the voice comment, and duration stores the 2 seconds held.
        assertTrue(press(310, 2));
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, comments().size());
        JsonNode c = comments().get(1);
        assertEquals(asList("a1", "cm1", "听听", "2"), asList(c.get("articleId").asText(), c.get("commentId").asText(),
                c.get("text").asText(), c.get("duration").asText()));
        assertArrayEquals(DATA, Base64.getDecoder().decode(server.db.get("audios").get(c.get("audioId").asText()).asText()));
        assertEquals(View.GONE, v(R.id.voice_panel).getVisibility());
    }

    @Test
    public void grabUploadsInTheBackground() throws Exception {
        v(R.id.comment_grab).performClick();
        // pendingUploads is 1 right after the tap and falls back to 0 once the grab is stored.
        assertEquals(1, in.pendingUploads);
        await(() -> in.pendingUploads == 0);
        assertEquals("a1", server.db.withArray("grabs").get(0).get("articleId").asText());
        assertEquals("抢到沙发", ShadowToast.getTextOfLatestToast());
    }
}
