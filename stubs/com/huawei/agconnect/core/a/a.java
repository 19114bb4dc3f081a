// Stands in for Huawei AGConnect core's instance holder (com.huawei.agconnect:agconnect-core, not
// served): the process-wide instance, made when the class is first used.
package com.huawei.agconnect.core.a;

public final class a {
    public static final a a = new a();

    private a() {
    }
}
