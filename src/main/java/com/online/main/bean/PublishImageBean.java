/*
 * Pairs an image Uri with its File and an optional action tag; the only tag this class recognises
 * is the delete marker.
 */
package com.online.main.bean;

import android.net.Uri;

import java.io.File;

public class PublishImageBean {

    private Uri uri;
    private File file;
    private String action;//标示操作  删除

    public static final String ACTION_DELETE = "del";

    public PublishImageBean(Uri uri, File file) {
        this.uri = uri;
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Compares from the constant side, so a null action, which is the initial state, reads as
     * false rather than throwing.
     */
    public boolean isDelAction() {
        return ACTION_DELETE.equals(action);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionDel() {
        this.action = ACTION_DELETE;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
