// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMSoundElem: a voice message's file, kept on the IM relay.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    String path;
    String url;
    String uuid;
    int duration;
    int dataSize;

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDuration() {
        return duration;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        String u = RelayClient.absolute(url);
        RelayClient.main(() -> {
            if (u == null) {
                callback.onError(6001, "sound not uploaded");
            } else {
                callback.onSuccess(u);
            }
        });
    }

    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        V2TIMImageElem.download(url, path, dataSize, callback);
    }
}
