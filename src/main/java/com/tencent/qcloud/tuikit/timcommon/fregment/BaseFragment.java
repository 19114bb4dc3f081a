/*
 * Abstract fragment base that records its simple class name as a tag, keeps a weak handle to the
 * host activity once the view exists, and turns visibility changes pushed in through
 * setUserVisible into the two abstract callbacks.
 */
package com.tencent.qcloud.tuikit.timcommon.fregment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment {
    public String mTag;
    /**
     * Starts false, so a first setUserVisible(false) fires nothing.
     */
    private boolean isUserVisible;
    /**
     * Weak so the fragment does not keep the activity alive; null until onViewCreated runs, so
     * getWeakReferenceActivity can return null before then or after the activity is collected.
     */
    private WeakReference<Activity> mActivityRef;

    public Activity getWeakReferenceActivity() {
        return mActivityRef == null ? null : mActivityRef.get();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTag = this.getClass().getSimpleName();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivityRef = new WeakReference<>(requireActivity());
    }

    public abstract void onFragmentVisible();

    public abstract void onFragmentInvisible();

    public void loadData(){
    }

    public void setUserVisible(boolean isVisible){
        // Same-value calls return early, so each callback fires once per change: true, true, false
        // gives one visible call, then one invisible call.
        if(isUserVisible == isVisible){
            return;
        }
        isUserVisible = isVisible;
        if(isVisible){
            onFragmentVisible();
        }else{
            onFragmentInvisible();
        }
    }
}
