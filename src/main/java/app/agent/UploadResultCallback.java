/*
 * Turns a media pick or upload result into a JSON list of SimpleUploadBean and opens the publish
 * screen with it. The type set at construction decides what obj must be. Type 0 expects a single
 * UploadBean, type 1 a list whose type names are also copied, and any other value a list that may
 * be null and whose entries may lack both a video URI and a file. Each output entry carries either
 * its video URI or its file's absolute path, never both, plus its type.
 */
package app.agent;

import com.alibaba.fastjson.JSON;
import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.SimpleUploadBean;
import com.online.common.upload.UploadBean;
import com.online.main.activity.DynamicPublishActivity;

import java.util.ArrayList;
import java.util.List;

public final class UploadResultCallback extends CommonCallback {

    public final int type;
    public final PublishPageFragment host;

    public UploadResultCallback(PublishPageFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void callback(Object obj) {
        switch (type) {
            case 0:
                // The single bean is wrapped in a one-element list so that the publish screen
                // always receives a JSON array.
                UploadBean uploadBean = (UploadBean) obj;
                List<SimpleUploadBean> list = new ArrayList<>();
                SimpleUploadBean simpleUploadBean = new SimpleUploadBean();
                // No video URI means a file-based item. In this branch getOriginFile must then be
                // non-null, unlike in the default branch.
                if (uploadBean.getVideoUri() == null) {
                    simpleUploadBean.setOriginFile(uploadBean.getOriginFile().getAbsolutePath());
                } else {
                    simpleUploadBean.setVideoUri(uploadBean.getVideoUri());
                }
                simpleUploadBean.setType(uploadBean.getType());
                list.add(simpleUploadBean);
                String infoToString = JSON.toJSONString(list);
                DynamicPublishActivity.forward(PublishPageFragment.getSingleUploadContext(host), infoToString);
                break;
            case 1:
                // Only this branch copies typeName, so type names reach the publish screen only
                // for type 1 results.
                List<UploadBean> list2 = (List<UploadBean>) obj;
                List<SimpleUploadBean> list3 = new ArrayList<>();
                for (UploadBean uploadBean2 : list2) {
                    SimpleUploadBean simpleUploadBean2 = new SimpleUploadBean();
                    if (uploadBean2.getVideoUri() == null) {
                        simpleUploadBean2.setOriginFile(uploadBean2.getOriginFile().getAbsolutePath());
                    } else {
                        simpleUploadBean2.setVideoUri(uploadBean2.getVideoUri());
                    }
                    simpleUploadBean2.setType(uploadBean2.getType());
                    simpleUploadBean2.setTypeName(uploadBean2.getTypeName());
                    list3.add(simpleUploadBean2);
                }
                String infoToString2 = JSON.toJSONString(list3);
                DynamicPublishActivity.forward(PublishPageFragment.getUploadListContext(host), infoToString2);
                break;
            default:
                List<UploadBean> list4 = (List<UploadBean>) obj;
                // A null list opens nothing. An entry with neither a URI nor a file is still sent
                // and carries only its type.
                if (list4 != null) {
                    List<SimpleUploadBean> list4_2 = new ArrayList<>();
                    for (UploadBean uploadBean2 : list4) {
                        SimpleUploadBean simpleUploadBean2 = new SimpleUploadBean();
                        if (uploadBean2.getVideoUri() == null) {
                            if (uploadBean2.getOriginFile() != null) {
                                simpleUploadBean2.setOriginFile(uploadBean2.getOriginFile().getAbsolutePath());
                            }
                        } else {
                            simpleUploadBean2.setVideoUri(uploadBean2.getVideoUri());
                        }
                        simpleUploadBean2.setType(uploadBean2.getType());
                        list4_2.add(simpleUploadBean2);
                    }
                    // For example, a list of two picked images yields a two-element JSON array,
                    // each element holding one file path and its type.
                    String infoToString3 = JSON.toJSONString(list4_2);
                    DynamicPublishActivity.forward(PublishPageFragment.getUploadResultContext(host), infoToString3);
                    return;
                }
        }
    }
}
