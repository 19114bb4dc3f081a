/*
 * Plays the message sound once SoundPool has finished loading it, using the sound ID held by
 * TxImMessageUtil.
 */
package app.im;

import android.media.SoundPool;

import com.online.im.utils.TxImMessageUtil;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final TxImMessageUtil txImMessageUtil;

    public SoundLoadListener(TxImMessageUtil txImMessageUtil) {
        this.txImMessageUtil = txImMessageUtil;
    }

    @Override
    public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
        // A status of 0 means the load succeeded, and -1 means no sound ID is stored. The stored
        // ID is played rather than the sampleId passed in, at full left and right volume, priority
        // 1, no loop and normal rate.
        if (status == 0 && TxImMessageUtil.getSoundId(txImMessageUtil) != -1) {
            pool.play(TxImMessageUtil.getSoundId(txImMessageUtil), 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }
}
