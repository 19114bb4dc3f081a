/*
 * Base for reusable view pieces. The constructor calls the subclass hooks in a fixed order and
 * keeps the context, the parent and the inflated view in public fields. Attaching and detaching
 * the view are left to the caller.
 */
package com.online.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A piece of screen built from getLayoutId(): the arguments are taken first, then the layout is
 * inflated and init() runs; addToParent puts it into the parent view.
 */
public abstract class AbsViewHolder {

    public Context mContext;
    public ViewGroup mParentView;
    public View mContentView;

    public AbsViewHolder(Context context, ViewGroup parentView, Object... args) {
        mContext = context;
        mParentView = parentView;
        // This runs inside the superclass constructor, so field initializers in a subclass have
        // not run yet and would overwrite anything set here.
        processArguments(args);
        // attachToRoot false: the parent only supplies layout params, and addToParent attaches the
        // view later.
        mContentView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        init();
    }

    public void processArguments(Object... args) {
    }

    public abstract int getLayoutId();

    public abstract void init();

    public View getContentView() {
        return mContentView;
    }

    public final <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void addToParent() {
        // The getParent check keeps a repeated call from adding the same view twice.
        if (mParentView != null && mContentView != null && mContentView.getParent() == null) {
            mParentView.addView(mContentView);
        }
    }

    public void removeFromParent() {
        // Removes the view from whichever parent holds it, not only mParentView; a detached view
        // is left alone.
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        if (parent != null) {
            parent.removeView(mContentView);
        }
    }

    public void release() {
    }
}
