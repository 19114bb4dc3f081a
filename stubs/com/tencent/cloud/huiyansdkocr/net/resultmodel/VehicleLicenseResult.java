// Stands in for the Tencent huiyan OCR SDK's vehicle licence result, original and transcript pages
// (vendor AAR, not served); it travels in a Parcel as a Serializable.
package com.tencent.cloud.huiyansdkocr.net.resultmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VehicleLicenseResult implements Parcelable, Serializable {
    public String orderNo, ocrId, sign, retry;
    public String plateNo, vehicleType, owner, address, useCharacter, model, vin, engineNo, registeDate,
            issueDate, licenseStamp, originalImageSrc, originalCode, originalMsg;
    public String authorizedCarryCapacity, authorizedLoadQuality, fileNumber, total, inspectionRecord,
            externalDimensions, totalQuasiTractionMass, curbWeright, licensePlateNum, transcriptImageSrc,
            transcriptCode, transcriptMsg;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VehicleLicenseResult> CREATOR = new Creator<VehicleLicenseResult>() {
        @Override
        public VehicleLicenseResult createFromParcel(Parcel in) {
            return (VehicleLicenseResult) in.readSerializable();
        }

        @Override
        public VehicleLicenseResult[] newArray(int size) {
            return new VehicleLicenseResult[size];
        }
    };
}
