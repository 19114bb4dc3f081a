/*
 * Builds the dialog for subclasses that supply only a layout id, a style, a cancel flag and window
 * placement, and keeps the inflated root so views can be looked up later.
 */
package com.online.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog whose content is the layout of getLayoutId(), in the style of getDialogStyle();
 * setWindowAttributes places the window.
 */
public abstract class AbsDialogFragment extends DialogFragment {

    public Context mContext;
    public View mRootView;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity is used rather than the application, so the inflated views get the
        // activity's theme; requireActivity throws if the fragment is not attached.
        mContext = requireActivity();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        // The single canCancel value governs both the back key and a touch outside the window.
        dialog.setCanceledOnTouchOutside(canCancel());
        Window window = dialog.getWindow();
        if (window != null) {
            // Runs after setContentView, so the subclass adjusts a window that already holds the
            // content.
            setWindowAttributes(window);
        }
        return dialog;
    }

    public abstract int getLayoutId();

    public abstract int getDialogStyle();

    public abstract boolean canCancel();

    public abstract void setWindowAttributes(Window window);

    /**
     * Returns null until onCreateDialog has run; the result is cast to whatever T the caller
     * expects.
     */
    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }
}
