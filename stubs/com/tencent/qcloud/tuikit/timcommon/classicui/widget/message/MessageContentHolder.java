// Stands in for TUIKit TIMCommon's MessageContentHolder (not served): a user row with avatar and bubble.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * Builds the row in code: a centred system frame (getSysVariableLayout) and a user row made of the
 * two avatars around the bubble frame that holds getVariableLayout, which wraps its content.
 * Subclasses fill the bubble in layoutVariableViews.
 */
public abstract class MessageContentHolder extends MessageBaseHolder {
    public TextView unreadAudioText;
    protected FrameLayout msgContentFrame;
    protected FrameLayout sysMsgContentFrame;
    protected LinearLayout userRow;
    /** Takes the room between the avatars, so a bubble never pushes the other avatar out. */
    private LinearLayout bubbleSlot;
    protected ImageView leftUserIcon;
    protected ImageView rightUserIcon;

    public MessageContentHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(8 * dp, 6 * dp, 8 * dp, 6 * dp);
        sysMsgContentFrame = new FrameLayout(context);
        sysMsgContentFrame.setVisibility(View.GONE);
        column.addView(sysMsgContentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        userRow = new LinearLayout(context);
        userRow.setGravity(Gravity.TOP);
        leftUserIcon = new ImageView(context);
        rightUserIcon = new ImageView(context);
        unreadAudioText = new TextView(context);
        unreadAudioText.setBackgroundColor(Color.RED);
        unreadAudioText.setVisibility(View.GONE);
        msgContentFrame = new FrameLayout(context);
        LinearLayout.LayoutParams icon = new LinearLayout.LayoutParams(40 * dp, 40 * dp);
        LinearLayout.LayoutParams bubble = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubble.setMargins(8 * dp, 0, 8 * dp, 0);
        bubbleSlot = new LinearLayout(context);
        bubbleSlot.addView(msgContentFrame, bubble);
        userRow.addView(leftUserIcon, icon);
        userRow.addView(bubbleSlot, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        userRow.addView(unreadAudioText, new LinearLayout.LayoutParams(8 * dp, 8 * dp));
        userRow.addView(rightUserIcon, new LinearLayout.LayoutParams(icon));
        column.addView(userRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) itemView).addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflateInto(msgContentFrame, getVariableLayout());
        inflateInto(sysMsgContentFrame, getSysVariableLayout());
    }

    public int getSysVariableLayout() {
        return 0;
    }

    public boolean isNeedMessageBubble() {
        return true;
    }

    public boolean isSetMessageBubblePadding() {
        return true;
    }

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        currentMessageBean = msg;
        setUserMessageLayout();
        boolean self = msg.isSelf();
        bubbleSlot.setGravity(self ? Gravity.END : Gravity.START);
        leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        unreadAudioText.setVisibility(View.GONE);
        ImageView icon = self ? rightUserIcon : leftUserIcon;
        // With no face set, the avatar is a plain grey circle.
        GradientDrawable noFace = new GradientDrawable();
        noFace.setShape(GradientDrawable.OVAL);
        noFace.setColor(Color.LTGRAY);
        Glide.with(icon.getContext().getApplicationContext()).load(msg.getFaceUrl()).placeholder(noFace).circleCrop().into(icon);
        if (isNeedMessageBubble()) {
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(12 * icon.getResources().getDisplayMetrics().density);
            bg.setColor(self ? 0xFFFFD9E4 : 0xFFEEEEEE);
            msgContentFrame.setBackground(bg);
        } else {
            msgContentFrame.setBackground(null);
        }
        int pad = isSetMessageBubblePadding() ? Math.round(10 * icon.getResources().getDisplayMetrics().density) : 0;
        msgContentFrame.setPadding(pad, pad, pad, pad);
        layoutVariableViews(msg, position);
    }

    public void setMessageBubbleBackground(Drawable drawable) {
        msgContentFrame.setBackground(drawable);
    }

    /** Hides both avatars, as system-style rows show none. */
    public void setUserIconVis() {
        leftUserIcon.setVisibility(View.GONE);
        rightUserIcon.setVisibility(View.GONE);
    }

    /** Switches the row to the centred system frame. */
    public void setSystemMessageLayout() {
        userRow.setVisibility(View.GONE);
        sysMsgContentFrame.setVisibility(View.VISIBLE);
    }

    public void setSysMsgContentFrameVis() {
        sysMsgContentFrame.setVisibility(View.VISIBLE);
    }

    /** Switches the row back to the avatar-and-bubble layout. */
    public void setUserMessageLayout() {
        userRow.setVisibility(View.VISIBLE);
        sysMsgContentFrame.setVisibility(View.GONE);
    }

    public void removeRule(RelativeLayout.LayoutParams layoutParams, int verb) {
        layoutParams.removeRule(verb);
    }
}
