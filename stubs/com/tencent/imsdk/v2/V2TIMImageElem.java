// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMImageElem: an image message's picture, kept on the IM relay
// (one file, offered as original, thumbnail and large image).
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    String path;
    String url;
    String uuid;
    int width;
    int height;
    int size;

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        List<V2TIMImage> list = new ArrayList<>();
        if (url != null) {
            for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
                list.add(new V2TIMImage(type));
            }
        }
        return list;
    }

    static void download(String url, String path, long size, V2TIMDownloadCallback callback) {
        RelayClient.async(() -> {
            RelayClient.download(url, path);
            return null;
        }, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    // Progress is reported once, as complete, and only after the whole file has
                    // been saved. The IM SDK reports progress while the download is still running.
                    callback.onProgress(new V2ProgressInfo(size, size));
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public class V2TIMImage implements Serializable {
        private final int type;

        V2TIMImage(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getUUID() {
            return uuid + "_" + type;
        }

        public String getUrl() {
            return RelayClient.absolute(url);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getSize() {
            return size;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            download(url, path, size, callback);
        }
    }
}
