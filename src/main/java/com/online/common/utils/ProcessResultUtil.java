/*
 * Adds a headless ProcessFragment to the given activity and forwards permission requests and
 * startActivityForResult calls to it, so each result reaches the callback passed with that call
 * rather than the activity's own overrides. The fragment is created in the constructor; release()
 * passes the release on to it when the page is done.
 */
package com.online.common.utils;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.online.common.fragment.ProcessFragment;
import com.online.common.interfaces.ActivityResultCallback;
import com.online.common.interfaces.CommonCallback;

/**
 * Activity处理 startActivityForResult 与 requestPermissions回调的辅助工具类
 */

public class ProcessResultUtil {

    protected ProcessFragment mFragment;

    /**
     * @param activity 传入对应页面的activity
     * **/
    public ProcessResultUtil(FragmentActivity activity){
        mFragment=new ProcessFragment();
        // The fragment has no view and is found by the tag "ProcessFragment"; commit() only
        // schedules the add, so the fragment is attached on a later pass of the main thread.
        activity.getSupportFragmentManager().beginTransaction().add(mFragment, "ProcessFragment").commit();
    }

    public void release(){
        if (mFragment!=null)
        mFragment.release();
    }

    /**请求权限***/
    public void requestPermissions(String[] permissions, CommonCallback<Boolean> commonCallback){
        mFragment.requestPermissions(permissions,commonCallback);
    }

    /**startActivityForResult***/
    public void startActivityForResult(Intent intent, ActivityResultCallback callback){
        mFragment.startActivityForResult(intent,callback);
    }

}
