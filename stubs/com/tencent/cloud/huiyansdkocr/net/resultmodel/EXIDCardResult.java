// Stands in for the Tencent huiyan OCR SDK's ID card result (vendor AAR, not served): the fields
// read from the card's two sides, the paths of the cropped and full images, each side's code and
// warnings, and the order it belongs to.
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
    /** 0 both sides, 1 front side only, 2 back side only. */
    public int type;
    public String nation;
    public String birth;
    public String frontFullImageSrc;
    public String backFullImageSrc;
    public String frontWarning;
    public String frontMultiWarning;
    public String frontClarity;
    public String frontCode;
    public String frontMsg;
    public String frontIdcardForm;
    public String backWarning;
    public String backMultiWarning;
    public String backClarity;
    public String backCode;
    public String backMsg;
    public String backIdcardForm;
    public String sign;
    public String orderNo;
    public String ocrId;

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
        type = in.readInt();
        nation = in.readString();
        birth = in.readString();
        frontFullImageSrc = in.readString();
        backFullImageSrc = in.readString();
        frontWarning = in.readString();
        frontMultiWarning = in.readString();
        frontClarity = in.readString();
        frontCode = in.readString();
        frontMsg = in.readString();
        frontIdcardForm = in.readString();
        backWarning = in.readString();
        backMultiWarning = in.readString();
        backClarity = in.readString();
        backCode = in.readString();
        backMsg = in.readString();
        backIdcardForm = in.readString();
        sign = in.readString();
        orderNo = in.readString();
        ocrId = in.readString();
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
        dest.writeInt(type);
        dest.writeString(nation);
        dest.writeString(birth);
        dest.writeString(frontFullImageSrc);
        dest.writeString(backFullImageSrc);
        dest.writeString(frontWarning);
        dest.writeString(frontMultiWarning);
        dest.writeString(frontClarity);
        dest.writeString(frontCode);
        dest.writeString(frontMsg);
        dest.writeString(frontIdcardForm);
        dest.writeString(backWarning);
        dest.writeString(backMultiWarning);
        dest.writeString(backClarity);
        dest.writeString(backCode);
        dest.writeString(backMsg);
        dest.writeString(backIdcardForm);
        dest.writeString(sign);
        dest.writeString(orderNo);
        dest.writeString(ocrId);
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
