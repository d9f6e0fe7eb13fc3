// Stand-in for Rong IM kit ConversationFragment: the chat screen (message list and text box) of one conversation of the in-process IM.
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment implements RongIMClient.MessageObserver {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private ListView listView;
    private EditText input;

    public ConversationFragment() {
    }

    /** rong://<package>/conversation/<type>?targetId=<id> */
    public void setUri(Uri uri) {
        if (uri == null) return;
        try {
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        } catch (RuntimeException e) {
            conversationType = Conversation.ConversationType.PRIVATE;
        }
        targetId = uri.getQueryParameter("targetId");
        reload();
    }

    /**
     * All stored history is loaded at once on every reload; this stub has no paging of older
     * messages as the library's chat screen does.
     */
    private void reload() {
        messages.clear();
        if (conversationType != null && targetId != null) {
            messages.addAll(RongIMClient.getInstance().getHistoryMessages(conversationType, targetId));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            listView.setSelection(Math.max(0, messages.size() - 1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (6 * density);
        bar.setPadding(pad, pad, pad, pad);
        bar.setBackgroundColor(Color.parseColor("#F4F4F4"));
        // Only plain text can be typed and sent here; the emoji, voice and plugin panels of the
        // library's chat screen are absent.
        input = new EditText(context);
        input.setHint("请输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RongIMClient.getInstance().addMessageObserver(this);
        reload();
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeMessageObserver(this);
        super.onDestroyView();
    }

    private void sendText() {
        final String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text) || conversationType == null || targetId == null) return;
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, text, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                input.setText("");
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "发送失败：" + errorCode.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onMessage(Message message) {
        if (message.getConversationType() == conversationType && TextUtils.equals(message.getTargetId(), targetId)) {
            messages.add(message);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                listView.setSelection(messages.size() - 1);
            }
        }
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            final Message message = messages.get(position);
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(sent ? Gravity.END : Gravity.START);
            int pad = (int) (8 * density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            // Received rows show the sender's name, falling back to the user id, but no avatar.
            // The library's chat screen shows portraits.
            if (!sent) {
                io.rong.imlib.model.UserInfo info = RongIM.getInstance().getUserInfo(message.getSenderUserId());
                TextView name = new TextView(context);
                name.setTextSize(12);
                name.setTextColor(Color.GRAY);
                name.setText(info != null && info.getName() != null ? info.getName() : message.getSenderUserId());
                row.addView(name);
            }
            final IContainerItemProvider.MessageProvider<?> provider = message.getContent() == null ? null
                    : RongIM.getInstance().getTemplate(message.getContent().getClass());
            if (provider != null) {
                final UIMessage ui = new UIMessage(message);
                final View v = provider.newView(context, row);
                provider.bindView(v, position, ui);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        click(provider, view, position, ui);
                    }
                });
                row.addView(v);
            } else {
                // This stub has no built-in row views: without a registered template, any content
                // but a TextMessage shows as a fixed placeholder bubble.
                TextView bubble = new TextView(context);
                bubble.setTextSize(15);
                bubble.setPadding(pad + pad / 2, pad, pad + pad / 2, pad);
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(6 * density);
                bg.setColor(sent ? Color.parseColor("#9FE658") : Color.WHITE);
                bubble.setBackground(bg);
                bubble.setTextColor(Color.BLACK);
                bubble.setText(message.getContent() instanceof TextMessage
                        ? ((TextMessage) message.getContent()).getContent() : "[消息]");
                row.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return row;
        }
    }

    @SuppressWarnings("unchecked")
    private static <K extends io.rong.imlib.model.MessageContent> void click(IContainerItemProvider.MessageProvider<K> provider,
                                                                          View view, int position, UIMessage ui) {
        provider.onItemClick(view, position, (K) ui.getContent(), ui);
    }
}
