/*
 * Streams an HTTP response body into a content Uri through the ContentResolver, in 8192-byte
 * chunks, and reports progress while a callback is set. It returns the same Uri it was given, so
 * the caller learns the destination rather than receiving a new file.
 */
package com.online.common.http;

import android.content.Context;
import android.net.Uri;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.IOUtils;

import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileUriConvert implements Converter<Uri> {
    public Callback callback;
    public final Uri uri;
    public final Context context;


    public FileUriConvert(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }


    public void setCallback(Callback<Uri> callback) {
        this.callback = callback;
    }

    @Override
    public Uri convertResponse(Response response) throws Throwable {
        String url = response.request().url().toString();
        byte[] buffer = new byte[8192];
        InputStream is = null;
        OutputStream out = null;
        try {
            ResponseBody body = response.body();
            // A null body writes nothing, yet the given uri is still returned.
            if (body != null) {
                is = body.byteStream();
                // contentLength is -1 when the server sends no length, so totalSize may be
                // unknown.
                long totalSize = body.contentLength();
                Progress progress = new Progress();
                progress.totalSize = totalSize;
                progress.status = Progress.LOADING;
                progress.url = url;
                // The request URL serves as both the url and the tag of the progress record.
                progress.tag = url;
                out = context.getContentResolver().openOutputStream(uri);
                int len;
                while ((len = is.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    if (callback != null)
                        Progress.changeProgress(progress, len, new ProgressDispatcher(this));
                }
                out.flush();
            }
        } finally {
            // Both streams are closed quietly here whether the copy finishes or throws, and any
            // exception still reaches the caller.
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(out);
        }
        return uri;
    }

}
