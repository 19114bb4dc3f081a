/*
 * Fragment that inflates fragment_home and logs, under the onFragment tag, each visibility
 * callback plus pause, resume, stop and view-destroy, each message prefixed with its class's
 * simple name.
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
 * 首页
 */
public class HomeFragment extends com.tencent.qcloud.tuikit.timcommon.fregment.BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onFragmentVisible() {
        // Class name and event are concatenated with no separator, for example
        // HomeFragmentonFragmentVisible.
        Log.i("onFragment", this.getClass().getSimpleName()+"onFragmentVisible");
    }

    @Override
    public void onFragmentInvisible() {
        Log.i("onFragment", this.getClass().getSimpleName()+"onFragmentInvisible");
    }

    @Override
    public void onPause() {
        // Super is called before logging; androidx fragments throw if a lifecycle override skips
        // it.
        super.onPause();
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
        // Logs after the view is torn down; no view references are held here that would need
        // releasing.
        Log.i("onFragment", this.getClass().getSimpleName()+"onDestroyView");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("onFragment", this.getClass().getSimpleName()+"onStop");
    }
}
