// Stand-in for TUICallKit's recent calls page: its "clear" action empties the call record.
package com.tencent.qcloud.tuikit.tuicallkit.extensions.recents;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

public class RecentCallsFragment extends Fragment {
    public static void f(View v) {
        TUICallKit.createInstance(v.getContext()).callRecords.clear();
    }
}
