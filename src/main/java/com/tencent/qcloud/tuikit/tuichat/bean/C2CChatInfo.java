/*
 * Fixes the type to TYPE_C2C at construction; every field comes from ChatInfo.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

/** A one-to-one chat. */
public class C2CChatInfo extends ChatInfo {
    public C2CChatInfo() {
        setType(TYPE_C2C);
    }
}
