/*
 * Describes a voice reply row; everything it shows and handles comes from the reply row holder it
 * extends.
 */
package com.online.main.adapter;

import android.view.View;

/** A voice reply. */
class DynamicDetailsCommentAdapter$VoiceChildVh extends DynamicDetailsCommentAdapter$ChildVh {
    DynamicDetailsCommentAdapter$VoiceChildVh(DynamicDetailsCommentAdapter adapter, View itemView, int type) {
        super(adapter, itemView, type);
    }
}
