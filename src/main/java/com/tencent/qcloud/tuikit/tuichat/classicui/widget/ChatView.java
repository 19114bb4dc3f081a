/*
 * Builds the whole chat UI in code and routes every outgoing message through the hosting screen.
 * Text, voice and images go through sendChecked, which calls MessageBeforeSendListener.beforeSend
 * and creates the IM message only from the bundle it gets back. Gifts go through giftSend and are
 * sent as a custom JSON message. send hands the message to the presenter for chatInfo's peer and,
 * when the bundle carries msg_id, reports the outcome through MessageAfterSendListener. setup must
 * run before any button is used, since most handlers read chatInfo and presenter without checks.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.picker.PhotoAlbumPicker;
import com.online.common.utils.UriUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.MessageActionListener;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.MessageAfterSendListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.MessageBeforeSendListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnFaceClickListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SendMessageBeforeCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SendTruthListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore.GiftFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore.InputFaceFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore.InputVoiceFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.component.audio.AudioRecorder;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.DialogUtil;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * The chat body: a title bar (name, intimacy score, earnings), the message list and the input
 * bar with its panels (faces, voice, gifts). Each message passes the hosting screen's checks
 * before it is sent: beforeSend (text, voice, picture) or giftSend (gifts); checked messages
 * report the IM result back through afterSend / ErrorSend with the server's msg_id.
 */
public class ChatView extends LinearLayout {
    private static final String TAG = "ChatView";
    private final TextView titleText;
    private final TextView scoreText;
    private final TextView profitText;
    private final MessageRecyclerView messageLayout;
    private final EditText inputText;
    /**
     * The single container for every input panel; showPanel replaces its fragment, so at most one
     * panel is attached at a time.
     */
    private final FrameLayout panel;
    /**
     * The fragment whose child manager holds the panels; it stays null until setup, and while it
     * is null showPanel does nothing.
     */
    private Fragment host;
    /**
     * The same object the fragment holds, so the fragment's setters (block, follow, remark) are
     * seen here without another call.
     */
    private ChatInfo chatInfo;
    /**
     * Set in setup; send calls it without a null check, so setup must come before any send.
     */
    private C2CChatPresenter presenter;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        // The cast assumes the view was built with an Activity context, as TUIC2CChatFragment does
        // with requireActivity.
        titleBar.addView(button("‹", v -> ((Activity) getContext()).finish()));
        titleText = new TextView(context);
        // Zero width with weight 1 lets the title take whatever space the buttons leave.
        titleBar.addView(titleText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The partner's name opens the remark screen, the intimacy score its page.
        titleText.setOnClickListener(v -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/RemakeActivity")
                .withString("chatName", chatInfo.getChatName()).withString("chatRemarkName", chatInfo.getRemarkName())
                .withString("userID", chatInfo.getId()).navigation(getContext()));
        scoreText = new TextView(context);
        scoreText.setOnClickListener(v -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/IntimacyActivity")
                .withString("chatId", chatInfo.getId()).navigation(getContext()));
        titleBar.addView(scoreText);
        // The call button opens a dialog to choose between a video and a voice call, showing the
        // stored fees.
        titleBar.addView(button("📞", v -> chooseCall()));
        // The follow, profile and menu buttons all end in forward, which sends a TUICore event
        // carrying the peer id and this context.
        titleBar.addView(button("♡", v -> forward("action", "unfollow")));
        titleBar.addView(button("👤", v -> forward("eventForwardAct", "forwardUserHomeAct")));
        titleBar.addView(button("⋯", v -> showMenu()));
        addView(titleBar);
        profitText = new TextView(context);
        profitText.setVisibility(GONE);
        addView(profitText);
        messageLayout = new MessageRecyclerView(context);
        // The static method climbs from the list to its ChatView, so a click on the list hides the
        // open panel.
        messageLayout.setOnClickListener(ChatView::c);
        // Zero height with weight 1 gives the list all the height the bars leave, which keeps the
        // input bar at the bottom, above the panel.
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.addView(button("🎤", v -> showPanel(new InputVoiceFragment())));
        inputText = new EditText(context);
        inputBar.addView(inputText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The face panel's own send action reuses sendText; clicks on faces go to
        // faceClickListener.
        inputBar.addView(button("☺", v -> showPanel(new InputFaceFragment(x -> sendText(), faceClickListener))));
        inputBar.addView(button("🎁", v -> showGifts()));
        // Image picking needs an AppCompatActivity context; with any other context nothing
        // happens.
        inputBar.addView(button("🖼", v -> pickImages()));
        inputBar.addView(button("?", v -> {
            if (getContext() instanceof SendTruthListener) {
                ((SendTruthListener) getContext()).sendQuestion();
            }
        }));
        inputBar.addView(button("➤", v -> sendText()));
        addView(inputBar);
        panel = new FrameLayout(context);
        // A generated id is required because FragmentTransaction.replace finds its container by
        // id.
        panel.setId(View.generateViewId());
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private final OnFaceClickListener faceClickListener = new OnFaceClickListener() {
        @Override
        public void onFaceClick(String face, int resId) {
            // getSelectionStart returns -1 when the field has no cursor, and max turns that into
            // 0, so the face is inserted at the start.
            inputText.getText().insert(Math.max(inputText.getSelectionStart(), 0), face);
        }

        @Override
        public void onFaceDeleteClick() {
            // Deletes the one character before the cursor on each press; at the start of the text
            // nothing happens.
            int end = inputText.getSelectionStart();
            if (end > 0) {
                inputText.getText().delete(end - 1, end);
            }
        }
    };

    private Button button(String label, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(label);
        // Small enough that the title and input rows fit a 320 dp screen.
        float dp = getResources().getDisplayMetrics().density;
        // At density 2.0, 36 dp becomes 72 px and the 8 dp padding 16 px. Both minimum widths are
        // set because TextView and View each keep their own, and the larger one applies.
        button.setMinWidth(Math.round(36 * dp));
        button.setMinimumWidth(Math.round(36 * dp));
        button.setPadding(Math.round(8 * dp), 0, Math.round(8 * dp), 0);
        button.setOnClickListener(listener);
        return button;
    }

    /** Binds the view to its fragment (for the input panels), the chat and its presenter. */
    public void setup(Fragment host, ChatInfo chatInfo, C2CChatPresenter presenter) {
        this.host = host;
        this.chatInfo = chatInfo;
        this.presenter = presenter;
        // The list and its adapter share this view's presenter and chatInfo.
        messageLayout.setPresenter(presenter);
        messageLayout.getMessageAdapter().setChatInfo(chatInfo);
        // A non-empty remark name wins over chatName; e.g. an empty remark and the name Ann shows
        // Ann.
        setTitle(TextUtils.isEmpty(chatInfo.getRemarkName()) ? chatInfo.getChatName() : chatInfo.getRemarkName());
        // A null draft, or a draft with null text, leaves the input as it is.
        if (chatInfo.getDraft() != null && chatInfo.getDraft().getDraftText() != null) {
            inputText.setText(chatInfo.getDraft().getDraftText());
        }
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    /**
     * Raw, untrimmed text; the fragment posts it as the draft when it pauses.
     */
    public String getInputText() {
        return inputText.getText().toString();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setScore(int score) {
        scoreText.setText(String.valueOf(score));
    }

    public void setProfit(String totalProfit) {
        profitText.setText(totalProfit);
        // Null or empty text hides the row, so a host that returns an empty string shows no
        // earnings.
        profitText.setVisibility(TextUtils.isEmpty(totalProfit) ? GONE : VISIBLE);
    }

    /** Click on the message list: closes the open input panel of the chat holding the view. */
    public static void c(View view) {
        ViewParent parent = view.getParent();
        View current = view;
        // Stops at the first ChatView, or when the parent is no longer a View; if no ChatView is
        // found, the click does nothing.
        while (!(current instanceof ChatView) && parent instanceof View) {
            current = (View) parent;
            parent = parent.getParent();
        }
        if (current instanceof ChatView) {
            ((ChatView) current).hidePanel();
        }
    }

    /**
     * Only hides the container; the last panel fragment stays attached until the next showPanel
     * replaces it.
     */
    public void hidePanel() {
        panel.setVisibility(GONE);
    }

    private void showPanel(Fragment fragment) {
        // Skipped before setup or when the host fragment is not added, since its child manager
        // cannot commit then.
        if (host == null || !host.isAdded()) {
            return;
        }
        panel.setVisibility(VISIBLE);
        // commitNow applies the replace before returning, so the new panel fragment is attached
        // before its touch listener is set below.
        host.getChildFragmentManager().beginTransaction().replace(panel.getId(), fragment).commitNow();
        if (fragment instanceof InputVoiceFragment) {
            ((InputVoiceFragment) fragment).setOnTouchListener(this::onVoiceTouch);
        }
    }

    /**
     * A press starts recording, a release stops it and the clip arrives in onFinished, and a
     * cancel drops it. Without the microphone permission a press only asks for it and every event
     * is consumed, so nothing is recorded until the permission is granted.
     */
    private boolean onVoiceTouch(View v, MotionEvent event) {
        // As the app's other voice inputs do, the microphone is asked for before the first clip.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.RECORD_AUDIO)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                com.online.common.utils.PermissionHelper.requestPermission(com.online.common.utils.PermissionHelper.PERMISSION_MICROPHONE, null);
            }
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AudioRecorder.startRecord(new AudioRecorder.Callback() {
                @Override
                public void onFinished(String path, int durationMs) {
                    // The duration is passed on in milliseconds; sendSound turns it into whole
                    // seconds.
                    sendSound(path, durationMs);
                }

                @Override
                public void onFailed(String message) {
                    TUIChatLog.e(TAG, "record failed: " + message);
                }
            });
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            AudioRecorder.stopRecord();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            AudioRecorder.cancelRecord();
        }
        return true;
    }

    private void showGifts() {
        // Without a gift list in chatInfo, the gift button does nothing.
        if (chatInfo == null || chatInfo.getGiftListBean() == null) {
            return;
        }
        showPanel(new GiftFragment(chatInfo.getGiftListBean(), this::sendGift));
    }

    /** The chat's menu: report the peer, or block (unblock) them. */
    private void showMenu() {
        // Only the label of the second item depends on isBlack; either way, choosing it forwards
        // set_black.
        Integer[] items = {R.string.report, chatInfo.isBlack() ? R.string.chat_unblock : R.string.chat_block};
        DialogUtil.getStringArrayDialog(getContext(), items, (text, id) -> {
            if (id == R.string.report) {
                forward("eventForwardAct", "forwardSetReportAct");
            } else {
                forward("action", "set_black");
            }
        }).show();
    }

    /** Hands a title bar action (follow, report, profile, block) to the screen's listeners for the peer. */
    private void forward(String key, String subKey) {
        // Listeners registered for key and subKey receive the peer id as to_uid and this view's
        // context.
        java.util.Map<String, Object> param = new java.util.HashMap<>();
        param.put("to_uid", chatInfo.getId());
        param.put("context", getContext());
        com.tencent.qcloud.tuicore.TUICore.notifyEvent(key, subKey, param);
    }

    private void chooseCall() {
        if (chatInfo == null) {
            return;
        }
        // Fees are passed to the dialog exactly as stored, video fee first.
        DialogUtil.getCallArrayDialog(getContext(), chatInfo.getVideoFee(), chatInfo.getVoiceFee(), new DialogUtil.CallDialogCallback() {
            @Override
            public void onVideoClick() {
                makeCall("Video");
            }

            @Override
            public void onVoiceClick() {
                makeCall("Audio");
            }
        }).show();
    }

    private void makeCall(String type) {
        // Without a MessageActionListener host, choosing a call type does nothing.
        if (getContext() instanceof MessageActionListener) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "make_call");
            // The type is Video or Audio, as chosen in the dialog. The callback is null, so no
            // result comes back here.
            bundle.putString("make_call_type", type);
            ((MessageActionListener) getContext()).action(bundle, null);
        }
    }

    private void pickImages() {
        if (!(getContext() instanceof AppCompatActivity)) {
            return;
        }
        // Each picked item is resolved to a file path and sent as its own image message; items
        // with no path are skipped.
        new PhotoAlbumPicker().pickMedia((AppCompatActivity) getContext(), uris -> {
            for (Uri uri : uris) {
                String path = UriUtil.getFilePathFromUri(getContext(), uri);
                if (path != null) {
                    sendImage(path);
                }
            }
        });
    }

    public void sendText() {
        String text = getInputText().trim();
        // Input that is empty or only whitespace sends nothing and keeps the text.
        if (text.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        // The input is cleared inside the maker, that is, only after the check passed. The text
        // sent is the one in the returned bundle, which the host may have rewritten.
        sendChecked(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, bundle, checked -> {
            inputText.setText("");
            return V2TIMManager.getMessageManager().createTextMessage(checked.getString("text"));
        });
    }

    public void sendSound(String path, int durationMs) {
        Bundle bundle = new Bundle();
        // The check sees only this placeholder text; the clip itself is sent from path.
        bundle.putString("text", "[Voice]");
        // Whole seconds, at least 1: 2500 ms becomes 2, and 400 ms becomes 1.
        sendChecked(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, bundle,
                checked -> V2TIMManager.getMessageManager().createSoundMessage(path, Math.max(1, durationMs / 1000)));
    }

    public void sendImage(String path) {
        Bundle bundle = new Bundle();
        // The check receives this placeholder rather than the picture; the image message is built
        // from path only after the check passes.
        bundle.putString("text", "[Image]");
        sendChecked(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, bundle,
                checked -> V2TIMManager.getMessageManager().createImageMessage(path));
    }

    /** The gift is bought first (giftSend); its record ("gift_bean") is then sent as a custom message. */
    public void sendGift(String text, String giftId) {
        Bundle bundle = new Bundle();
        bundle.putString("toUid", chatInfo.getId());
        bundle.putString("gift_id", giftId);
        SendMessageBeforeCallback callback = new SendMessageBeforeCallback() {
            @Override
            public void onSuccess(int id, Bundle result) {
                // The host's result must carry gift_bean as JSON; a value that parses to null ends
                // here without sending anything.
                JSONObject gift = JSON.parseObject(result.getString("gift_bean"));
                if (gift == null) {
                    return;
                }
                // Ensures the custom payload always carries a businessID, defaulting to SEND_GIFT.
                if (!gift.containsKey("businessID")) {
                    gift.put("businessID", ChatMessageBuilder.SEND_GIFT);
                }
                hidePanel();
                // The result bundle goes to send, so a msg_id in it gets the IM outcome reported,
                // as for a checked text.
                send(V2TIMManager.getMessageManager().createCustomMessage(gift.toJSONString().getBytes()), result);
            }

            @Override
            public void onFailed(int id) {
            }
        };
        // With no MessageBeforeSendListener host, no gift is sent: unlike sendChecked, there is no
        // unchecked path.
        if (getContext() instanceof MessageBeforeSendListener) {
            ((MessageBeforeSendListener) getContext()).giftSend(Integer.parseInt(giftId), bundle, callback);
        }
    }

    private interface MessageMaker {
        V2TIMMessage make(Bundle checked);
    }

    private void sendChecked(int msgType, Bundle bundle, MessageMaker maker) {
        // Hosts without the listener send at once with the original bundle, which has no msg_id,
        // so no after-send report follows.
        if (!(getContext() instanceof MessageBeforeSendListener)) {
            send(maker.make(bundle), bundle);
            return;
        }
        ((MessageBeforeSendListener) getContext()).beforeSend(msgType, bundle, new SendMessageBeforeCallback() {
            @Override
            public void onSuccess(int id, Bundle result) {
                // The message is built from the returned bundle, not from the original one.
                send(maker.make(result), result);
            }

            @Override
            public void onFailed(int id) {
            }
        });
    }

    /** Sends to the chat's peer; a message the server checked ("msg_id") reports the IM result. */
    private void send(V2TIMMessage message, Bundle bundle) {
        // The presence of the key, not its value, marks a message as checked; a msg_id of 0 is
        // still reported.
        boolean checked = bundle.containsKey("msg_id");
        int msgId = bundle.getInt("msg_id", 0);
        presenter.sendMessage(message, chatInfo.getId(), new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage sent) {
                // sent.getMsgID() is the IM SDK's id for the message; msgId is the server's id
                // from the bundle.
                if (checked && getContext() instanceof MessageAfterSendListener) {
                    ((MessageAfterSendListener) getContext()).afterSend(sent.getMsgID(), msgId);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "send failed " + code + " " + desc);
                if (checked && getContext() instanceof MessageAfterSendListener) {
                    ((MessageAfterSendListener) getContext()).ErrorSend(msgId);
                }
            }
        });
    }
}
