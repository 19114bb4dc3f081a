// Stands in for TUIKit TUIChat's BaseInputFragment (not served): base of the chat input panels.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import androidx.fragment.app.Fragment;

public class BaseInputFragment extends Fragment {
}
