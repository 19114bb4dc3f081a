/*
 * Declares no methods; CheckableLabelAdapter only checks its field for null.
 */
package com.online.main.adapter;

public interface LabelClickListener {
}
