/*
 * View holder that only wraps a given item view and adds no binding or fields.
 */
package com.online.common.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HeadVh extends RecyclerView.ViewHolder {

    public HeadVh(@NonNull View itemView) {
        super(itemView);
    }
}
