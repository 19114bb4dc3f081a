/*
 * Clears Glide's disk image cache when run; Glide requires this call off the main thread.
 */
package com.online.common.glide;

import com.bumptech.glide.Glide;
import com.online.common.CommonAppContext;

public final class DiskCacheClearTask
    implements Runnable
{

    @Override
    public final void run()
    {
        Glide.get(CommonAppContext.getInstance()).clearDiskCache();
    }
}
