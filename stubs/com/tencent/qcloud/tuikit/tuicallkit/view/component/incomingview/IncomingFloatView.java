// Stand-in for TUICallKit's incoming-call banner: accept / reject buttons acting on the call engine
// stand-in; the banner goes away when the call ends.
package com.tencent.qcloud.tuikit.tuicallkit.view.component.incomingview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuicallengine.i.SingleCallEngine;

import java.util.Map;

public class IncomingFloatView extends FrameLayout {
    public IncomingFloatView(Context context) {
        super(context);
        setOnClickListener(new IncomingFloatClickListener(this, 2));
        LinearLayout buttons = new LinearLayout(context);
        addView(buttons);
        String[] labels = {"接听", "拒绝"};
        for (int i = 0; i < labels.length; i++) {
            Button b = new Button(context);
            b.setText(labels[i]);
            b.setOnClickListener(new IncomingFloatClickListener(this, i));
            buttons.addView(b);
        }
    }

    /** A calling event: any end of the call hides the banner. */
    public static void c(IncomingFloatView view, String key, String subKey, Map param) {
        view.setVisibility(View.GONE);
    }

    public static void onPrimaryButtonClick(IncomingFloatView view, View v) {
        SingleCallEngine.getInstance().accept();
        view.setVisibility(View.GONE);
    }

    public static void onSecondaryButtonClick(IncomingFloatView view, View v) {
        SingleCallEngine.getInstance().reject();
        view.setVisibility(View.GONE);
    }

    /** A tap on the banner itself opens the call: here it answers it. */
    public static void onViewClick(IncomingFloatView view, View v) {
        onPrimaryButtonClick(view, v);
    }
}
