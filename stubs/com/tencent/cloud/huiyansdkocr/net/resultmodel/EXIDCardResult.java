// Stands in for the Tencent huiyan OCR SDK's ID card result (vendor AAR, not served): the fields
// read from the card's two sides, and the paths of the cropped images.
package com.tencent.cloud.huiyansdkocr.net.resultmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class EXIDCardResult implements Parcelable {
    public String name = "";
    public String sex = "";
    public String cardNum = "";
    public String address = "";
    public String office = "";
    public String validDate = "";
    public String frontCropSrc = "";
    public String backCropSrc = "";

    public EXIDCardResult() {
    }

    protected EXIDCardResult(Parcel in) {
        name = in.readString();
        sex = in.readString();
        cardNum = in.readString();
        address = in.readString();
        office = in.readString();
        validDate = in.readString();
        frontCropSrc = in.readString();
        backCropSrc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(cardNum);
        dest.writeString(address);
        dest.writeString(office);
        dest.writeString(validDate);
        dest.writeString(frontCropSrc);
        dest.writeString(backCropSrc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EXIDCardResult> CREATOR = new Creator<EXIDCardResult>() {
        @Override
        public EXIDCardResult createFromParcel(Parcel in) {
            return new EXIDCardResult(in);
        }

        @Override
        public EXIDCardResult[] newArray(int size) {
            return new EXIDCardResult[size];
        }
    };
}
