/*
 * Splits the full emoji list from FaceUtil into pages for a ViewPager. Every page is a
 * RecyclerView in a 7-column grid, built once in the constructor and kept in mViewList.
 * instantiateItem and destroyItem only attach and detach these prebuilt views and never create new
 * ones.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.qcloud.tuikit.timcommon.util.FaceUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnFaceClickListener;

import java.util.ArrayList;
import java.util.List;

public class FacePagerAdapter extends PagerAdapter {
    /**
     * Number of emoji per page; with the delete key a page has 21 cells, which fill exactly 3 rows
     * of 7.
     */
    private static final int FACE_COUNT = 20;

    private List<View> mViewList;

    public FacePagerAdapter(Context context, OnFaceClickListener onFaceClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mViewList = new ArrayList<>();
        List<String> allFace = FaceUtil.getFaceList();
        // For example 45 faces give 2 full pages with 5 left over, so pageCount becomes 3 and 15
        // empty strings are added to fill the third page.
        int pageCount = allFace.size() / FACE_COUNT;
        int last = allFace.size() % FACE_COUNT;
        if (last > 0) {
            pageCount = pageCount + 1;
            // pad the last page with empty slots
            int compensatoryCount = pageCount * FACE_COUNT - allFace.size();
            for (int i = 0; i < compensatoryCount; i++) {
                // The padding is added to the list returned by FaceUtil.getFaceList.
                allFace.add("");
            }
        }
        int temp = 0;
        // temp carries on across pages, so page i takes entries i*20 to i*20+19.
        for (int i = 0; i < pageCount; i++) {
            RecyclerView root =
                (RecyclerView) inflater.inflate(R.layout.view_chat_face_page, null, false);
            root.setHasFixedSize(true);
            root.setLayoutManager(new GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false));
            int end = temp + FACE_COUNT;
            ArrayList<String> splitList = new ArrayList<>();
            while (temp < end) {
                splitList.add(allFace.get(temp));
                temp++;
            }
            // delete key at the end of every page
            splitList.add("<");
            FaceAdapter faceAdapter = new FaceAdapter(splitList, inflater, onFaceClickListener);
            root.setAdapter(faceAdapter);
            mViewList.add(root);
        }
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@Nullable View view, @Nullable Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(@Nullable ViewGroup view, int position) {
        // Returns the view itself as the key object, which is what isViewFromObject compares
        // against.
        View child = mViewList.get(position);
        view.addView(child);
        return child;
    }

    @Override
    public void destroyItem(@Nullable ViewGroup view, int position, @Nullable Object object) {
        // Only detaches the view, so the same page can be added again later.
        view.removeView(mViewList.get(position));
    }
}
