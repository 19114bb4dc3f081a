/*
 * Fragment that inflates fragment_dynamic and logs, under the tag onFragment, each visibility
 * callback and each pause, resume, stop and view-destroy event, prefixing the message with its
 * class's simple name.
 */
package com.online.main.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.main.R;

/**
 * 动态
 */

public class DynamicFragment extends com.tencent.qcloud.tuikit.timcommon.fregment.BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dynamic, container, false);
    }

    @Override
    public void onFragmentVisible() {
        // Name and event are joined with no space, giving for example
        // DynamicFragmentonFragmentVisible.
        Log.i("onFragment", this.getClass().getSimpleName()+"onFragmentVisible");
    }

    @Override
    public void onFragmentInvisible() {
        Log.i("onFragment", this.getClass().getSimpleName()+"onFragmentInvisible");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The superclass call comes first; androidx fragments throw if a lifecycle override skips
        // it.
        Log.i("onFragment", this.getClass().getSimpleName()+"onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("onFragment", this.getClass().getSimpleName()+"onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("onFragment", this.getClass().getSimpleName()+"onDestroyView");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("onFragment", this.getClass().getSimpleName()+"onStop");
    }
}
