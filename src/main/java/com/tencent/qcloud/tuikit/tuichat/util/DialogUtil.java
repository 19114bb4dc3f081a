/*
 * Builds three dialogs from layouts: a call-type picker, a list of string resources, and a gift
 * confirmation. Every click is routed through a small static helper that notifies the caller's
 * callback, when there is one, and then dismisses the dialog. getCallArrayDialog and
 * getStringArrayDialog return the dialog without showing it, so the caller must call show().
 * showSendGiftDialog shows its dialog itself and returns nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftListBean;

public class DialogUtil {

    /**
     * Only one of these two methods is called for each option click, and it is called just before
     * the dialog closes.
     */
    public interface CallDialogCallback {
        void onVideoClick();

        void onVoiceClick();
    }

    public interface SendGiftDialogCallback {
        void onSendGiftClick(String str);
    }

    public interface StringArrayDialogCallback {
        void onItemClick(String str, int i);
    }

    /**
     * str fills the video price and str2 fills the voice price, each through the minute_num format
     * string. callback must not be null, because the option helpers call it without a check.
     */
    public static Dialog getCallArrayDialog(Context context, String str, String str2, final CallDialogCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_call_array);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and 80 is Gravity.BOTTOM, so the window spans the
        // full width, fits its content's height, sits at the bottom of the screen and slides in
        // with bottomToTopAnim.
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = 80;
        window.setAttributes(attributes);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.ll_video);
        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.ll_voice);
        TextView textView = (TextView) dialog.findViewById(R.id.video_coins_minute);
        TextView textView2 = (TextView) dialog.findViewById(R.id.voice_coins_minute);
        textView.setText(String.format(context.getString(R.string.minute_num), str));
        textView2.setText(String.format(context.getString(R.string.minute_num), str2));
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DialogUtil.onVideoOptionClick(callback, dialog, view);
            }
        });
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DialogUtil.onVoiceOptionClick(callback, dialog, view);
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DialogUtil.dismissCallArrayOnClick(dialog, view);
            }
        });
        return dialog;
    }

    /**
     * Each Integer in numArr is a string resource id and becomes one row. The callback may be
     * null; the dialog then just closes when a row is tapped.
     */
    public static Dialog getStringArrayDialog(Context context, Integer[] numArr, StringArrayDialogCallback stringArrayDialogCallback) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_string_array);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = 80;
        window.setAttributes(attributes);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.container);
        // One listener serves every row; onStringItemClick tells the rows apart by the tapped
        // view's text and tag.
        View.OnClickListener stringItemClickListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DialogUtil.onStringItemClick(stringArrayDialogCallback, dialog, view);
            }
        };
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_dialog);
        int length = numArr.length;
        for (int i = 0; i < length; i++) {
            TextView textView = new TextView(context);
            // Each row is full width and 50dp tall, with 14sp centred text.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, ScreenUtil.dp2px(context, 50.0f));
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(context.getResources().getColor(R.color.color_64_white));
            textView.setTextSize(2, 14.0f);
            textView.setGravity(Gravity.CENTER);
            textView.setBackground(drawable);
            // The int overload of setText looks the value up as a string resource, so every entry
            // must be a valid resource id or the lookup throws.
            textView.setText(numArr[i].intValue());
            // The id is kept as the tag so the click handler can report it together with the
            // resolved text.
            textView.setTag(numArr[i]);
            textView.setOnClickListener(stringItemClickListener);
            linearLayout.addView(textView);
            // Dividers 1dp high go only between rows: three ids give three rows and two dividers.
            // An empty array gives no rows, leaving only the cancel button.
            if (i != length - 1) {
                View view = new View(context);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, ScreenUtil.dp2px(context, 1.0f));
                view.setLayoutParams(layoutParams2);
                view.setBackgroundColor(context.getResources().getColor(R.color.color_e9));
                linearLayout.addView(view);
            }
        }
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                DialogUtil.dismissStringArrayOnClick(dialog, view2);
            }
        });
        return dialog;
    }

    /**
     * The callback runs before dismiss(); if it throws, the dialog stays open.
     */
    public static void onVideoOptionClick(CallDialogCallback callback, Dialog dialog, View view) {
        callback.onVideoClick();
        dialog.dismiss();
    }

    /**
     * Same order as the video option: notify first, then close.
     */
    public static void onVoiceOptionClick(CallDialogCallback callback, Dialog dialog, View view) {
        callback.onVoiceClick();
        dialog.dismiss();
    }

    public static void dismissSendGiftOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissCallArrayOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * view must be one of the TextView rows built in getStringArrayDialog, since its tag is cast
     * to Integer. The callback receives the displayed text and that row's resource id.
     */
    public static void onStringItemClick(StringArrayDialogCallback callback, Dialog dialog, View view) {
        TextView textView = (TextView) view;
        if (callback != null) {
            callback.onItemClick(textView.getText().toString(), ((Integer) view.getTag()).intValue());
        }
        dialog.dismiss();
    }

    public static void dismissStringArrayOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * str is shown as the unit label beside the coin count. The dialog cannot be cancelled by the
     * back key or by touching outside it, so only the close icon or the send button dismisses it.
     */
    public static void showSendGiftDialog(Context context, final GiftListBean.GiftBean giftBean, String str, final SendGiftDialogCallback sendGiftDialogCallback) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_send_gift);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_send_gift);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_gift_title);
        TextView textView2 = (TextView) dialog.findViewById(R.id.tv_gift_content);
        TextView textView3 = (TextView) dialog.findViewById(R.id.tv_gift_num);
        TextView textView4 = (TextView) dialog.findViewById(R.id.tv_gift_num_unit);
        TextView textView5 = (TextView) dialog.findViewById(R.id.tv_send_gift);
        ImageView imageView2 = (ImageView) dialog.findViewById(R.id.iv_send_gift_close);
        textView.setText(giftBean.getName());
        textView2.setText(giftBean.getTitle());
        // The coin value is converted to a String so it is shown as text.
        textView3.setText(String.valueOf(giftBean.getNeedcoin()));
        textView4.setText(str);
        // Glide loads the thumbnail into the image view after the dialog is already built.
        Glide.with(context).asBitmap().load(giftBean.getThumb()).into(imageView);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DialogUtil.dismissSendGiftOnClick(dialog, view);
            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // The whole gift bean is serialised to JSON with Gson and handed to the callback,
                // and the dialog is dismissed afterwards. A null callback would throw here and
                // leave the dialog open.
                Gson gson = new Gson();
                sendGiftDialogCallback.onSendGiftClick(gson.toJson(giftBean));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
