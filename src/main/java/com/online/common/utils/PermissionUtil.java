/*
 * Sends permission requests through a headless fragment attached to the activity, reusing one that
 * is already there. Two fragment types are kept apart: ProcessFragment serves the
 * CommonCallback<Boolean> form and ProcessFragmentNew serves the PermissionCallback form. On API
 * 29 and up, both request methods report success at once without asking.
 */
package com.online.common.utils;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.online.common.fragment.ProcessFragment;
import com.online.common.fragment.ProcessFragmentNew;
import com.online.common.interfaces.CommonCallback;
import com.online.common.interfaces.PermissionCallback;

public class PermissionUtil {


    public static void request(FragmentActivity activity, CommonCallback<Boolean> callback, String... permissions) {
        if (Build.VERSION.SDK_INT >= 29) {
            callback.callback(true);
            return;
        }
        ProcessFragment fragment = null;
        FragmentManager fm = activity.getSupportFragmentManager();
        // Searching the attached fragments lets repeated calls on one activity share a single
        // fragment instead of stacking new ones.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ProcessFragment) {
                fragment = (ProcessFragment) f;
                break;
            }
        }
        if (fragment == null) {
            fragment = new ProcessFragment();
            // Commits immediately so the fragment is attached before requestPermissions runs on
            // it; allowing state loss lets the commit go through even after the activity has saved
            // its state.
            fm.beginTransaction().add(fragment, "ProcessFragment").commitNowAllowingStateLoss();
        }
        fragment.requestPermissions(permissions, callback);
    }

    public static void request(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        if (Build.VERSION.SDK_INT >= 29) {
            // callback may be null in this overload.
            if (callback != null) {
                callback.onAllGranted();
            }
            return;
        }
        processFragmentNew(activity).requestPermissions(callback, permissions);
    }

    /** The activity's ProcessFragmentNew, attached on first use. */
    public static ProcessFragmentNew processFragmentNew(FragmentActivity activity) {
        ProcessFragmentNew fragment = null;
        FragmentManager fm = activity.getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ProcessFragmentNew) {
                fragment = (ProcessFragmentNew) f;
                break;
            }
        }
        // The same commit-now add as above, so the returned fragment is attached and ready for
        // requestPermissions.
        if (fragment == null) {
            fragment = new ProcessFragmentNew();
            fm.beginTransaction().add(fragment, "ProcessFragmentNew").commitNowAllowingStateLoss();
        }
        return fragment;
    }

}
