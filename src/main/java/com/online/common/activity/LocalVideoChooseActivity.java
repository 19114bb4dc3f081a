/*
 * Shows the device's local videos in a four-column grid and returns the chosen file's absolute
 * path as "videoPath" with RESULT_OK. Loading starts in main through VideoLocalUtil with a
 * LocalVideoChooseCallback bound to this activity; onDestroy releases the util and drops the view
 * references.
 */
package com.online.common.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.common.bean.VideoChooseBean;
import com.online.common.custom.ItemDecoration;
import com.online.common.interfaces.OnItemClickListener;
import com.online.common.utils.VideoLocalUtil;
import com.online.common.utils.WordUtil;

public class LocalVideoChooseActivity extends AbsActivity implements OnItemClickListener<VideoChooseBean> {

    public RecyclerView mRecyclerView;
    public View mNoDataView;
    public VideoLocalUtil mVideoLocalUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_choose;
    }

    @Override
    public void main() {
        setTitle(WordUtil.getString(R.string.video_local));
        Intent intent = getIntent();
        long videoDuration = intent.getLongExtra("videoDuration", 15 * 1000);

        mNoDataView = findViewById(R.id.no_data);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Four columns per row, scrolling vertically, not reversed.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        ItemDecoration itemDecoration = new ItemDecoration(mContext, 0, 1, 1);
        // The decoration only spaces the items and draws nothing.
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerView.addItemDecoration(itemDecoration);

        mVideoLocalUtil = new VideoLocalUtil();
        mVideoLocalUtil.getLocalVideoList(new LocalVideoChooseCallback(this));
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy before main created the util.
        if (mVideoLocalUtil != null) {
            mVideoLocalUtil.release();
        }
        mVideoLocalUtil = null;
        mRecyclerView = null;
        mNoDataView = null;
        super.onDestroy();
    }


    @Override
    public void onItemClick(VideoChooseBean videoChooseBean, int position) {
        Intent intent = new Intent();
        // Only the path is returned; the caller receives no duration from this screen.
        intent.putExtra("videoPath", videoChooseBean.getVideoFile().getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
