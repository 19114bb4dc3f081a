// Stands in for the Tencent huiyan OCR SDK's vehicle licence recognition reply (vendor AAR, not
// served): the original page ("1") or the transcript page's fields.
package com.tencent.cloud.huiyansdkocr.net;

public class VehicleLicenseNetResult {
    public String code, msg, retry, orderNo, ocrId, sign, vehicleLicenseSide;
    public String plateNo, vehicleType, owner, address, useCharacter, model, vin, engineNo, registeDate,
            issueDate, licenseStamp;
    public String authorizedCarryCapacity, authorizedLoadQuality, fileNumber, total, inspectionRecord,
            externalDimensions, totalQuasiTractionMass, curbWeright, licensePlateNum;
}
