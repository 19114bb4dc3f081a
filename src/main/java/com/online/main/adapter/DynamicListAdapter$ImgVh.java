/*
 * Binds a feed row that shows a grid of image thumbnails, on top of the header, counters and voice
 * view bound by its parent classes.
 */
package com.online.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.common.bean.DynamicBean;
import com.online.common.custom.ItemDecoration;

import java.util.ArrayList;

class DynamicListAdapter$ImgVh extends DynamicListAdapter$VoiceVh {

    RecyclerView mRecyclerView;
    final DynamicListAdapter adapter;

    public DynamicListAdapter$ImgVh(DynamicListAdapter adapter, View itemView, int i) {
        this(adapter, itemView);
    }

    private DynamicListAdapter$ImgVh(DynamicListAdapter adapter, View itemView) {
        super(adapter, itemView, 0);
        this.adapter = adapter;
        mRecyclerView = itemView.findViewById(R.id.recyclerView);
        // The grid starts with three columns; setData resets the span count for each bound item.
        mRecyclerView.setLayoutManager(new GridLayoutManager(DynamicListAdapter.getDataContext(adapter), 3, GridLayoutManager.VERTICAL, false));
        ItemDecoration itemDecoration = new ItemDecoration(DynamicListAdapter.getHostContext(adapter), 0, 3f, 3f);
        // The decoration only spaces the grid cells and draws nothing.
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void setData(DynamicBean bean, int position, Object payload) {
        super.setData(bean, position, payload);
        GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();

        // One thumbnail gets a single full-width column, and any other count uses three columns,
        // so five thumbnails fill a row of three and a row of two.
        layoutManager.setSpanCount(bean.getThumbs().size() == 1 ? 1 : 3);
        // A fresh image adapter is built on every bind. This local name shadows the field, so
        // this.adapter is needed to reach the list adapter.
        DynamicImgAdapter adapter = new DynamicImgAdapter(DynamicListAdapter.getViewContext(this.adapter));
        adapter.itemClickListener = new DynamicImageClickListener(this, bean);
        mRecyclerView.setAdapter(adapter);
        ArrayList<String> thumbs = bean.getThumbs();
        if (adapter.items == null)
            adapter.items = new ArrayList<>();
        else
            adapter.items.clear();
        adapter.items.addAll(thumbs);
        adapter.notifyDataSetChanged();
    }
}
