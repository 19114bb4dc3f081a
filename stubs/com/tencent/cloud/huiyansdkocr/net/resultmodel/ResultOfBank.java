// Stands in for the Tencent huiyan OCR SDK's bank card recognition result
// (vendor AAR, not served); it travels in a Parcel as a Serializable.
package com.tencent.cloud.huiyansdkocr.net.resultmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ResultOfBank implements Parcelable, Serializable {
    public String code, msg, retry, orderNo, ocrId, sign;
    public String bankcardNo, bankcardName, bankcardType, bankcardInfo;
    /** The card number's crop as Base64 image data, and where it and the full photo were saved. */
    public String bankcardNoPhoto, bankcardNoPhotoSrc, bankcardFullPhotoSrc;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResultOfBank> CREATOR = new Creator<ResultOfBank>() {
        @Override
        public ResultOfBank createFromParcel(Parcel in) {
            return (ResultOfBank) in.readSerializable();
        }

        @Override
        public ResultOfBank[] newArray(int size) {
            return new ResultOfBank[size];
        }
    };
}
