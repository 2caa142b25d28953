/*
 * Feeds the message center's list, turning each message into a row whose layout and click handling
 * depend on its kind. The kind string is looked up in KINDS, and that index is the view type. The
 * same index picks the layout from LAYOUTS and the holder class in newHolder, so the three must
 * keep the same order and length. A holder is created once per inflated row, stored as the row's
 * tag and rebound for whichever message the row shows next.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.ArticleJumper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The message center's rows: one row kind (holder and layout) a message kind.
 */
class MessageListAdapter extends BaseAdapter {
    /**
     * A kind's position in this list is its view type; for example "order" is index 5, which gives
     * message_order and OrderMessageHolder.
     */
    static final List<String> KINDS = Arrays.asList("close", "friendUpdate", "notice", "contrib", "item",
            "order", "user", "redPacket", "topic", "articleUpdate");
    /**
     * Indexed by view type in KINDS order; its length is the view type count.
     */
    static final int[] LAYOUTS = {R.layout.message_close, R.layout.message_friend_update, R.layout.message_notice,
            R.layout.message_contrib, R.layout.message_item, R.layout.message_order, R.layout.message_user,
            R.layout.message_red_packet, R.layout.message_topic, R.layout.message_article_update};

    final VipMessageCenterActivity activity;
    final ArticleJumper articleJumper;
    /**
     * Starts empty, and the adapter itself never adds to it.
     */
    final List<Message> selectedMessages = new ArrayList<Message>();
    /** Shown by nothing yet; the row taps hide it when set. */
    Dialog actionPanel;
    /**
     * Replaced, not copied, by setMessages; the empty default makes getCount 0 before the first
     * load.
     */
    private List<Message> messages = new ArrayList<Message>();

    MessageListAdapter(VipMessageCenterActivity activity) {
        this.activity = activity;
        this.articleJumper = new ArticleJumper(activity);
    }

    /**
     * Keeps the caller's list as is, so later changes to that list reach the screen only after
     * another notifyDataSetChanged.
     */
    void setMessages(List<Message> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    /**
     * Holders call this to pass a picked message and its row position on to the activity.
     */
    void onMessageSelected(Message message, int position) {
        activity.onMessageSelected(message, position);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a message only while the list is
        // unchanged.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return LAYOUTS.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Recomputed from the message's kind on every call; a kind that is not in KINDS yields -1.
        return KINDS.indexOf(messages.get(position).getKind());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // ListView hands back only rows of the same view type, so a recycled row's tag is already
        // the right holder class.
        if (convertView == null) {
            int kind = getItemViewType(position);
            // Inflated with the parent for layout parameters but not attached, as an adapter row
            // must be.
            holder = newHolder(kind, activity.getLayoutInflater().inflate(LAYOUTS[kind], parent, false));
            // The tag lets the recycled branch get the holder back without repeating the
            // findViewById calls.
            holder.row.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Every call rebinds, because a recycled holder still carries the previous message's text
        // and listeners.
        holder.bind(messages.get(position), position);
        return holder.row;
    }

    private Holder newHolder(int kind, View row) {
        switch (kind) {
            case 0: return new CloseHolder(this, row);
            case 1: return new FriendUpdateHolder(this, row);
            case 2: return new NoticeMessageHolder(this, row);
            case 3: return new ContribMessageHolder(this, row);
            case 4: return new MessageItemHolder(this, row);
            case 5: return new OrderMessageHolder(this, row);
            case 6: return new UserMessageHolder(this, row);
            case 7: return new RedPacketMessageHolder(this, row);
            case 8: return new TopicMessageHolder(this, row);
            default: return new ArticleUpdateHolder(this, row);
        }
    }

    /** A row's views (text, user name, action; those of its layout) showing one message. */
    abstract static class Holder {
        final MessageListAdapter adapter;
        final View row;
        final TextView text;
        final TextView user;
        final View action;

        /**
         * Looks the views up once per row. user and action are null when the layout has no such
         * view. A layout whose root is itself a TextView uses the root as text.
         */
        Holder(MessageListAdapter adapter, View row) {
            this.adapter = adapter;
            this.row = row;
            this.text = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.text);
            this.user = row.findViewById(R.id.user);
            this.action = row.findViewById(R.id.action);
        }

        /**
         * Sets only the shared text and user name; subclasses call this first and then add their
         * own listeners.
         */
        void bind(Message message, int position) {
            text.setText(message.getText());
            if (user != null) {
                user.setText(message.getUser().getName());
            }
        }
    }

    static class CloseHolder extends Holder {
        CloseHolder(MessageListAdapter adapter, View row) {
            super(adapter, row);
        }

        @Override
        void bind(Message message, int position) {
            super.bind(message, position);
            // Set on the whole row, so a tap anywhere on it triggers the listener.
            row.setOnClickListener(new CloseActivityListener(this, adapter.activity));
        }
    }

    static class FriendUpdateHolder extends Holder {
        FriendUpdateHolder(MessageListAdapter adapter, View row) {
            super(adapter, row);
        }

        @Override
        void bind(Message message, int position) {
            super.bind(message, position);
            row.setOnClickListener(new FriendArticleUpdateListener(this, message, adapter.activity));
        }
    }

    static class NoticeMessageHolder extends Holder {
        NoticeMessageHolder(MessageListAdapter adapter, View row) {
            super(adapter, row);
        }

        @Override
        void bind(Message message, int position) {
            super.bind(message, position);
            // These holders set listeners on user without the base bind's null check, so their
            // layouts must contain a user view.
            text.setOnClickListener(new MessageArticleNoticeListener(this, message));
            user.setOnClickListener(new MessageAuthorClickListener(this, message));
        }
    }

    static class ContribMessageHolder extends Holder {
        ContribMessageHolder(MessageListAdapter adapter, View row) {
            super(adapter, row);
        }

        @Override
        void bind(Message message, int position) {
            super.bind(message, position);
            text.setOnClickListener(new MessageContribClickListener(this, message));
            user.setOnClickListener(new MessageArticleUserListener(this, message));
        }
    }

    static class MessageItemHolder extends Holder {
        MessageItemHolder(MessageListAdapter adapter, View row) {
            super(adapter, row);
        }

        @Override
        void bind(Message message, int position) {
            super.bind(message, position);
            // Three listeners, on the row, the action view and the user view; each is given this
            // row's message, and the first two also get its position.
            row.setOnClickListener(new MessageItemClickListener(this, message, position));
            action.setOnClickListener(new MessageItemActionListener(this, message, position));
            user.setOnClickListener(new MessageUserClickListener(this, message));
        }
    }

    static class OrderMessageHolder extends Holder {
        OrderMessageHolder(MessageListAdapter adapter, View row) {
            super(adapter, row);
        }

        @Override
        void bind(Message message, int position) {
            super.bind(message, position);
            text.setOnClickListener(new MessageOrderClickListener(this, message));
            action.setOnClickListener(new MessageOrderSimpleClickListener(this, message));
            user.setOnClickListener(new MessageOwnerClickListener(this, message));
        }
    }

    static class UserMessageHolder extends Holder {
        UserMessageHolder(MessageListAdapter adapter, View row) {
            super(adapter, row);
        }

        @Override
        void bind(Message message, int position) {
            super.bind(message, position);
            text.setOnClickListener(new MessageProductClickListener(this, message));
            user.setOnClickListener(new MessageSenderClickListener(this, message));
        }
    }

    static class RedPacketMessageHolder extends Holder {
        RedPacketMessageHolder(MessageListAdapter adapter, View row) {
            super(adapter, row);
        }

        /** The article id in the text links to that article. */
        @Override
        void bind(Message message, int position) {
            super.bind(message, position);
            // The span covers the first occurrence of the article id in the text; for the text
            // "read 42 now" and the id "42" it runs from 4 to 6.
            String articleId = message.getArticle().getId();
            SpannableString text = new SpannableString(message.getText());
            int start = message.getText().indexOf(articleId);
            // When the id does not appear in the text, no link is added and the plain text is
            // shown.
            if (start >= 0) {
                text.setSpan(new MessageTextLinkSpan(this, articleId), start, start + articleId.length(), 0);
            }
            this.text.setText(text);
            // Without LinkMovementMethod the TextView would ignore taps on the span.
            this.text.setMovementMethod(LinkMovementMethod.getInstance());
            action.setOnClickListener(new RedPacketClickListener(this, message));
            user.setOnClickListener(new MessageRedPacketUserListener(this, message));
        }
    }

    static class TopicMessageHolder extends Holder {
        TopicMessageHolder(MessageListAdapter adapter, View row) {
            super(adapter, row);
        }

        @Override
        void bind(Message message, int position) {
            super.bind(message, position);
            row.setOnClickListener(new MessageTopicClickListener(this, message, adapter.activity));
        }
    }

    static class ArticleUpdateHolder extends Holder {
        ArticleUpdateHolder(MessageListAdapter adapter, View row) {
            super(adapter, row);
        }

        @Override
        void bind(Message message, int position) {
            super.bind(message, position);
            // Only the user name gets a listener here; the text has none.
            user.setOnClickListener(new MessageUserProfileListener(this, message, adapter.activity));
        }
    }
}
