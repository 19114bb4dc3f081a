/*
 * Adapts DataStoreUtil's two preference readers to an RxJava Function for a fixed key, so a stream
 * of Preferences snapshots can be mapped to results for that key. Opcode 0 calls
 * readPreferenceValue; any other opcode calls readPreferenceEntry.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import androidx.datastore.preferences.core.Preferences;

/* Maps a Preferences snapshot through DataStoreUtil for one key, selected by opcode. */
public final class PreferenceKeyMapper implements io.reactivex.rxjava3.functions.Function {
    public final int opcode;
    public final Preferences.Key key;

    public PreferenceKeyMapper(Preferences.Key key, int opcode) {
        this.opcode = opcode;
        this.key = key;
    }

    @Override // functions.AvatarListAdapter
    public final Object apply(Object preferences) {
        switch (this.opcode) {
            case 0:
                return DataStoreUtil.readPreferenceValue(key, (Preferences) preferences);
            default:
                return DataStoreUtil.readPreferenceEntry(key, (Preferences) preferences);
        }
    }
}
