/*
 * An OkGo callback that saves a response body into a content Uri by delegating to a
 * FileUriConvert. It registers itself with the converter so progress can be reported, and it
 * closes the response once the copy returns.
 */
package com.online.common.http;

import android.content.Context;
import android.net.Uri;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

public abstract class FileUriCallback extends AbsCallback<Uri> {

    public final FileUriConvert convert;

    public FileUriCallback(Context context, final Uri uri) {
        convert = new FileUriConvert(context, uri);
        convert.setCallback(this);
    }

    @Override
    public Uri convertResponse(Response response) throws Throwable {
        Uri dstUri = convert.convertResponse(response);
        response.close();
        return dstUri;
    }
}
