/*
 * Describes a top-level voice comment row and adds nothing to the top-level comment holder it
 * extends.
 */
package com.online.main.adapter;

import android.view.View;

/** A top-level voice comment. */
class DynamicDetailsCommentAdapter$VoiceParentVh extends DynamicDetailsCommentAdapter$ParentVh {
    DynamicDetailsCommentAdapter$VoiceParentVh(DynamicDetailsCommentAdapter adapter, View itemView, int type) {
        super(adapter, itemView, type);
    }
}
