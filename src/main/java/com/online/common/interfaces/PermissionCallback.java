/*
 * onAllGranted must be implemented, while onResult is optional and empty by default. The
 * LinkedHashMap keeps its entries in the order they were put in.
 */
package com.online.common.interfaces;

import java.util.LinkedHashMap;

/**
 * onAllGranted when every requested permission was granted; onResult always gets the map
 * permission -> granted.
 */
public abstract class PermissionCallback {
    public abstract void onAllGranted();

    public void onResult(LinkedHashMap<String, Boolean> resultMap) {
    }
}
