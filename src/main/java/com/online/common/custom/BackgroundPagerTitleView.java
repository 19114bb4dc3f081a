/*
 * Pager title view that swaps its whole background between two drawable resource ids as the
 * indicator selects or leaves its tab, on top of the text changes the base title view makes.
 */
package com.online.common.custom;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BackgroundPagerTitleView extends SimplePagerTitleView {
    /**
     * Both ids start at 0, so until a setter runs, each selection change calls
     * setBackgroundResource(0), which clears the background.
     */
    protected int mSelectedBackgroundRes;
    protected int mNormalBackgroundRes;

    public BackgroundPagerTitleView(Context context) {
        super(context);
    }

    public int getNormalBackgroundRes() {
        return mNormalBackgroundRes;
    }

    public int getSelectedBackgroundRes() {
        return mSelectedBackgroundRes;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackgroundResource(mNormalBackgroundRes);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setBackgroundResource(mSelectedBackgroundRes);
    }

    public void setNormalBackgroundRes(int normalBackgroundRes) {
        mNormalBackgroundRes = normalBackgroundRes;
    }

    public void setSelectedBackgroundRes(int selectedBackgroundRes) {
        mSelectedBackgroundRes = selectedBackgroundRes;
    }
}
