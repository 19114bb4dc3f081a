/*
 * Describes a top-level comment row; finding the views, binding the data and both click listeners
 * all come from the shared comment row holder it extends.
 */
package com.online.main.adapter;

import android.view.View;

/** A top-level comment. */
class DynamicDetailsCommentAdapter$ParentVh extends DynamicDetailsCommentAdapter$Vh {
    DynamicDetailsCommentAdapter$ParentVh(DynamicDetailsCommentAdapter adapter, View itemView, int type) {
        super(adapter, itemView, type);
    }
}
