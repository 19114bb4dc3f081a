/*
 * Subclasses must handle success; the failure hook and the raw-result hook do nothing unless
 * overridden.
 */
package com.online.common.interfaces;

import android.content.Intent;

/**
 * Result of an activity started for a result: RESULT_OK goes to onSuccess, anything else to onFailure.
 */
public abstract class ActivityResultCallback {
    public abstract void onSuccess(Intent intent);

    public void onFailure() {
    }

    public void onResult(int resultCode, Intent intent) {
    }
}
