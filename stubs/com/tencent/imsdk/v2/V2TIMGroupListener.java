// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMGroupListener: group events (custom data pushed to a group).
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
