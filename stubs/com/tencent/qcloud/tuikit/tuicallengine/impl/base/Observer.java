// Stand-in for TUICallEngine's Observer: told when a LiveData value changes.
package com.tencent.qcloud.tuikit.tuicallengine.impl.base;

public interface Observer<T> {
    void onChanged(T t);
}
