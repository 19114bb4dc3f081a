/*
 * Abstract fragment base that tags itself with its class's simple name, holds its host activity
 * weakly once its view exists, and turns visibility pushed in through setUserVisible into
 * onFragmentVisible or onFragmentInvisible calls.
 */
package com.online.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment {
    private WeakReference<Activity> mActivityRef;
    protected String mTag;

    /**
     * Returns null before onViewCreated has run, or after the referenced activity has been
     * garbage-collected.
     */
    public Activity getWeakReferenceActivity() {
        if (mActivityRef == null) {
            return null;
        }
        return mActivityRef.get();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTag = getClass().getSimpleName();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivityRef = new WeakReference<Activity>(requireActivity());
    }

    private boolean isUserVisible;

    public void setUserVisible(boolean isVisible) {
        // A callback fires only on a real change; the flag starts false, so a first
        // setUserVisible(false) does nothing.
        if (isUserVisible != isVisible) {
            isUserVisible = isVisible;
            if (isUserVisible) {
                onFragmentVisible();
            } else {
                onFragmentInvisible();
            }
        }
    }

    public void loadData(){
    }

    public abstract void onFragmentVisible();

    public abstract void onFragmentInvisible();
}
