// Stands in for the Tencent huiyan OCR SDK's driving licence recognition result
// (vendor AAR, not served); it travels in a Parcel as a Serializable.
package com.tencent.cloud.huiyansdkocr.net.resultmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ResultOfDriverLicense implements Parcelable, Serializable {
    public String code, msg, retry, orderNo, ocrId, sign;
    public String address, imageSrc;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResultOfDriverLicense> CREATOR = new Creator<ResultOfDriverLicense>() {
        @Override
        public ResultOfDriverLicense createFromParcel(Parcel in) {
            return (ResultOfDriverLicense) in.readSerializable();
        }

        @Override
        public ResultOfDriverLicense[] newArray(int size) {
            return new ResultOfDriverLicense[size];
        }
    };
}
