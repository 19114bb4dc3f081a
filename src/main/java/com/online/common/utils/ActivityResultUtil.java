/*
 * Launches an activity for a result through a ProcessFragment attached to the given activity,
 * which hands the result to the callback. An existing ProcessFragment is reused; otherwise one is
 * added and committed before the launch.
 */
package com.online.common.utils;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.online.common.fragment.ProcessFragment;
import com.online.common.interfaces.ActivityResultCallback;

import java.util.List;

public class ActivityResultUtil {

    public static void startActivityForResult(FragmentActivity activity, Intent intent, ActivityResultCallback callback) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        ProcessFragment fragment = null;
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment f : fragments) {
                if (f != null && f instanceof ProcessFragment) {
                    fragment = (ProcessFragment) f;
                    break;
                }
            }
        }
        if (fragment == null) {
            fragment = new ProcessFragment();
            // commitNow attaches the fragment at once, so the startActivityForResult call below
            // runs on an attached fragment; a plain commit would still be pending at that point.
            fragmentManager.beginTransaction().add(fragment, "ProcessFragment").commitNow();
        }
        fragment.startActivityForResult(intent, callback);
    }

}
