/*
 * Receives media-picker results and, by mode, either fills a ReportAdapter's uploadList and shows
 * a preview in its imageView, or treats the target as a DynamicImageClickListener. Modes 0 to 2
 * first clear uploadList, so it holds only the latest selection, then reset the preview's layout
 * params to -1, -1 before loading an image. Any other mode resumes the adapter's paused video view
 * if one exists.
 */
package com.online.main.adapter;

import com.online.common.custom.VideoPlayView;
import com.online.common.glide.ImgLoader;
import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;
import com.online.common.utils.ViewUtil;

import java.util.List;

public final class UploadResultCallback extends CommonCallback {

    public final int mode;
    public final Object target;

    public UploadResultCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void callback(Object t) {
        switch (mode) {
            case 0:
                // Mode 0 expects a single UploadBean, otherwise the cast throws.
                UploadBean bean0 = (UploadBean) t;
                ((ReportAdapter) target).uploadList.clear();
                ((ReportAdapter) target).uploadList.add(bean0);
                ViewUtil.resetViewLayoutParams(((ReportAdapter) target).imageView, -1, -1);
                ImgLoader.display(ReportAdapter.getDialogContext((ReportAdapter) target), bean0.getOriginFile(), ((ReportAdapter) target).imageView);
                break;
            case 1:
                List<UploadBean> list1 = (List<UploadBean>) t;
                ((ReportAdapter) target).uploadList.clear();
                ((ReportAdapter) target).uploadList.addAll(list1);
                // uploadList is updated either way, but the preview loads only when getUploadBean
                // returns a bean.
                UploadBean bean1 = UploadBean.getUploadBean(list1, 1);
                if (bean1 != null) {
                    ViewUtil.resetViewLayoutParams(((ReportAdapter) target).imageView, -1, -1);
                    ImgLoader.display(ReportAdapter.getUploadContext((ReportAdapter) target), bean1.getOriginFile(), ((ReportAdapter) target).imageView);
                }
                break;
            case 2:
                List<UploadBean> list = (List<UploadBean>) t;
                ((ReportAdapter) target).uploadList.clear();
                ((ReportAdapter) target).uploadList.addAll(list);
                UploadBean bean = UploadBean.getUploadBean(list, 1);
                if (bean != null) {
                    ViewUtil.resetViewLayoutParams(((ReportAdapter) target).imageView, -1, -1);
                    // A one-item selection previews the bean's video uri; longer selections
                    // preview its origin file.
                    if (list.size() == 1) {
                        ImgLoader.display(ReportAdapter.getRequestContext((ReportAdapter) target), bean.getVideoUri(), ((ReportAdapter) target).imageView);
                    } else {
                        ImgLoader.display(ReportAdapter.getLikeContext((ReportAdapter) target), bean.getOriginFile(), ((ReportAdapter) target).imageView);
                    }
                }
                break;
            default:
                Boolean bb = (Boolean) t;
                // The video view is reached through the listener's holder and that holder's
                // adapter.
                VideoPlayView videoPlayView = ((DynamicImageClickListener) target).holder.adapter.videoPlayView;
                if (videoPlayView != null) {
                    videoPlayView.resumePlay();
                }
                break;
        }
    }
}
