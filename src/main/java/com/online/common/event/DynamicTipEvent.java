/*
 * Immutable pair of strings, an id and a tip text, both set at construction and never changed
 * afterwards; null is accepted for either.
 */
package com.online.common.event;

public class DynamicTipEvent {
    public final String dynamicId;
    public final String tips;
    public DynamicTipEvent(String dynamicId,String tips) {
        this.dynamicId = dynamicId;
        this.tips = tips;
    }


    public String getDynamicId() {
        return dynamicId;
    }

    public String getTips() {
        return tips;
    }
}
