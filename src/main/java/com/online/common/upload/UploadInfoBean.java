/*
 * Plain holder with public fields, filled through the full constructor or set one by one after the
 * empty one.
 */
package com.online.common.upload;

/**
 * Storage settings from Upload.getCosInfo: endpoint url, bucket, key pair and token.
 */
public class UploadInfoBean {
    public String url;
    public String bucketName;
    public String secretId;
    public String secretKey;
    public String token;

    public UploadInfoBean() {
    }

    public UploadInfoBean(String url, String bucketName, String secretId, String secretKey, String token) {
        this.url = url;
        this.bucketName = bucketName;
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
    }
}
