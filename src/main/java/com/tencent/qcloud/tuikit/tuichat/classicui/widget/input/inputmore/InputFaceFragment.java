/*
 * Input panel page for picking emoji. FacePagerAdapter builds the pages and this fragment adds one
 * RadioButton per page as an indicator. Swiping to a page checks the button with the same index.
 * The optional send listener is attached to the send button, and face taps and delete taps go to
 * the OnFaceClickListener passed to FacePagerAdapter.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnFaceClickListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.BaseInputFragment;

public class InputFaceFragment extends BaseInputFragment {

    public InputFaceFragment() {}

    public InputFaceFragment(View.OnClickListener onClickListener , OnFaceClickListener onFaceClickListener) {
        mOSendClickListener = onClickListener;
        mOnFaceClickListener = onFaceClickListener;
    }

    public View.OnClickListener mOSendClickListener;

    public OnFaceClickListener mOnFaceClickListener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_inputface_fragment, container, false);
        // The send button keeps no listener when none was given.
        if (mOSendClickListener != null) {
            view.findViewById(R.id.btn_send).setOnClickListener(mOSendClickListener);
        }
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // Keeps up to 10 pages on each side of the current one attached, so they are not detached
        // while swiping.
        viewPager.setOffscreenPageLimit(10);
        // Uses the container's context, so container must not be null here.
        FacePagerAdapter pagerAdapter = new FacePagerAdapter(container.getContext(), mOnFaceClickListener);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The indicator at index i matches page i because one button is added per page, in
                // page order.
                RadioButton child = (RadioButton) radioGroup.getChildAt(i);
                child.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            RadioButton child = (RadioButton) inflater.inflate(R.layout.view_chat_indicator, radioGroup, false);
            // Ids start at 10000; these indicator ids run from 10000 upward, one per page.
            child.setId(i + 10000);
            if (i == 0) {
                child.setChecked(true);
            }
            radioGroup.addView(child);
        }
        return view;
    }

}
