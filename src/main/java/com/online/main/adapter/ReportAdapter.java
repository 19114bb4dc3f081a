/*
 * Lists report reasons and gathers attachments for a report against the user in toUid. Picked
 * media is queued in uploadList, and uploadFiles shows a loading dialog and hands that list to
 * FileUploadManager. submitReport reads remote names from the uploadList entries, so attachments
 * are only sent once those entries carry them. The server reply goes to MultiActionHttpCallback
 * type 3, which toasts the message and, on success, finishes the hosting activity, so mContext
 * must be an AppCompatActivity.
 */
package com.online.main.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.CommonAppConfig;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.upload.FileUploadManager;
import com.online.common.upload.UploadBean;
import com.online.main.R;
import com.online.main.bean.ReportBean;
import com.tencent.qcloud.tuikit.tuichat.util.DialogUtil;
import app.player.CallbackWrapper;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReportAdapter extends RefreshAdapter<ReportBean> {

    /**
     * Holds UploadBean entries; getRemoteFileName looks them up by their type code.
     */
    public final ArrayList uploadList;
    public String toUid;
    public ImageView imageView;
    public ReportBean report;
    public RecyclerView recyclerView;
    public String reason;
    /**
     * Both dialogs are created on first use and then reused.
     */
    public Dialog pickDialog;
    public Dialog loadingDialog;
    public final TypedClickListener pickCallback;

    public ReportAdapter(Context context, ArrayList list) {
        super(context,list);
        this.uploadList = new ArrayList();
        this.pickCallback = new TypedClickListener(10, this);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the second-to-last row uses view type 0. With five items that is position 3, and
        // with a single item no row matches.
        return position == this.mList.size() - 2 ? 0 : 1;
    }

    /**
     * Clears every selected row and selects each row whose id equals the clicked one, notifying
     * each change. Re-clicking the selected row clears and then sets it again in the same pass, so
     * it stays selected.
     */
    public final void selectReport(ReportBean clickData) {
        for (int i = 0; i < mList.size(); i++) {
            if (((ReportBean) mList.get(i)).isSelect()) {
                ((ReportBean) mList.get(i)).setSelect(false);
                this.notifyItemChanged(i);
            }
            if (((ReportBean) mList.get(i)).getId() == clickData.getId()) {
                ((ReportBean) this.mList.get(i)).setSelect(true);
                this.notifyItemChanged(i);
            }
        }
    }

    /**
     * Returns the remote name of the first upload with the given type, or an empty string when
     * none matches or the list is empty.
     */
    public final String getRemoteFileName(int uploadType) {
        Iterator iterator = this.uploadList.iterator();
        String remoteFileName;
        UploadBean fileUploadBean;

        do {
            if (!iterator.hasNext()) {
                return "";
            }
            fileUploadBean = (UploadBean) iterator.next();
        } while (fileUploadBean.getType() != uploadType);

        remoteFileName = fileUploadBean.getRemoteFileName();
        return remoteFileName;
    }



    public final void submitReport(String content) {
        String toUID = this.toUid;
        // Type 1 fills the image parameter and type 2 the video parameter; a missing attachment is
        // sent as an empty string.
        String remoteFileName = getRemoteFileName(1);
        String remoteFileName2 = this.getRemoteFileName(2);
        MultiActionHttpCallback httpCallback = new MultiActionHttpCallback(3, this);
        String language = BaseHttpUtil.getLanguage();
        HttpClient.getInstance().post("App.User.setReport", "App.User.setReport")
                .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])
                .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])
                .params("language", language, new boolean[0])
                .params("touid", toUID, new boolean[0])
                .params("content", content, new boolean[0])
                .params("image", remoteFileName, new boolean[0])
                .params("video", remoteFileName2, new boolean[0])
                .execute(httpCallback);
    }

    public final void uploadFiles() {
        if (this.loadingDialog == null) {
            this.loadingDialog = com.online.common.utils.DialogUtil.loadingDialog(mContext);
        }

        this.loadingDialog.show();

        // The upload works on the live uploadList, and its result is delivered to the
        // CallbackWrapper holding this adapter.
        FileUploadManager.getInstance().uploadFile(mContext, this.uploadList, new CallbackWrapper(16, this));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the binding, matching the two kinds built in
        // onCreateViewHolder.
        if (holder instanceof ReportAdapter$Vh) {
            ((ReportAdapter$Vh) holder).setData(this.mList.get(position));
        } else if (holder instanceof ReportAdapter$OtherVh) {
            ((ReportAdapter$OtherVh) holder).setData(this.mList.get(position));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ReportAdapter$OtherVh(this, mInflater.inflate(R.layout.others_item_main_mine, parent, false));
        } else {
            return new ReportAdapter$Vh(this, this.mInflater.inflate(R.layout.item_main_mine, parent, false));
        }
    }

    /**
     * The dialog offers camera, album and video in that order, and MediaPickCallback receives the
     * choice. It is built once per adapter.
     */
    public static void showPickDialog(ReportAdapter adapterContext) {
        if (adapterContext.pickDialog == null) {
            adapterContext.pickDialog = DialogUtil.getStringArrayDialog(adapterContext.mContext,
                    new Integer[]{com.tencent.qcloud.tuikit.tuichat.R.string.camera,
                            com.tencent.qcloud.tuikit.tuichat.R.string.album,
                            com.tencent.qcloud.tuikit.tuichat.R.string.video2},
                    new MediaPickCallback(adapterContext));
        }
        adapterContext.pickDialog.show();
    }

    /**
     * These six accessors all return the same mContext and differ only by name.
     */
    public static Context getReportContext(ReportAdapter adapterContext) {
        return adapterContext.mContext;
    }

    public static Context getDialogContext(ReportAdapter adapterContext) {
        return adapterContext.mContext;
    }

    public static Context getUploadContext(ReportAdapter adapterContext) {
        return adapterContext.mContext;
    }

    public static Context getRequestContext(ReportAdapter adapterContext) {
        return adapterContext.mContext;
    }

    public static Context getLikeContext(ReportAdapter adapterContext) {
        return adapterContext.mContext;
    }

    public static Context getFinishContext(ReportAdapter adapterContext) {
        return adapterContext.mContext;
    }
}
