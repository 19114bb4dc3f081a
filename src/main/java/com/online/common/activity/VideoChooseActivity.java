/*
 * Shows local videos in a four-column grid and returns the chosen one's absolute path as
 * "videoPath" and its duration as "videoDuration" with RESULT_OK. VideoLocalUtil loads the list in
 * main and passes it to a VideoChooseCallback bound to this activity; onDestroy releases the util
 * and drops the view references.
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

public class VideoChooseActivity extends AbsActivity implements OnItemClickListener<VideoChooseBean> {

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
        // Defaults to 15 * 1000 = 15000 when the caller sent no "videoDuration" extra.
        long videoDuration = intent.getLongExtra("videoDuration", 15 * 1000);

        mNoDataView = findViewById(R.id.no_data);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Four columns, vertical scrolling, not reversed.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        ItemDecoration itemDecoration = new ItemDecoration(mContext, 0, 1, 1);
        // The decoration only spaces items and draws no dividers.
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerView.addItemDecoration(itemDecoration);

        mVideoLocalUtil = new VideoLocalUtil();
        mVideoLocalUtil.getLocalVideoList(new VideoChooseCallback(this));


    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before main created the util.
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
        intent.putExtra("videoPath", videoChooseBean.getVideoFile().getAbsolutePath());
        // Unlike LocalVideoChooseActivity, this screen also returns the bean's duration, so
        // callers can read both extras.
        intent.putExtra("videoDuration", videoChooseBean.getDuration());
        setResult(RESULT_OK, intent);
        finish();
    }
}
