/*
 * Input panel page for voice input that shows a record button and a tip line. The host wires the
 * button's touch handling and the tip text through the two setters.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.BaseInputFragment;

public class InputVoiceFragment extends BaseInputFragment {
    protected Button mSendAudioButton;
    protected TextView mTvVoiceInputTip;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_inputvoice_fragment, container, false);
        mSendAudioButton = (Button) view.findViewById(R.id.chat_voice_input);
        mTvVoiceInputTip = (TextView) view.findViewById(R.id.tv_voice_input_tip);
        return view;
    }

    /**
     * Views exist only after onCreateView, so a call made earlier is dropped and must be repeated
     * later.
     */
    public void setOnTouchListener(View.OnTouchListener listener) {
        if (mSendAudioButton != null) {
            mSendAudioButton.setOnTouchListener(listener);
        }
    }

    /**
     * Like setOnTouchListener, this does nothing before the view is created.
     */
    public void setSendAudioTip(String content) {
        if (mTvVoiceInputTip != null) {
            mTvVoiceInputTip.setText(content);
        }
    }
}
