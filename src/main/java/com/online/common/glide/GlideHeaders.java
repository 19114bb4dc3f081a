/*
 * Supplies the shared CommonAppConfig.HEADER map as the request headers for Glide image loads.
 */
package com.online.common.glide;

import com.bumptech.glide.load.model.Headers;
import com.online.common.CommonAppConfig;

import java.util.Map;

public final class GlideHeaders
    implements Headers
{

    @Override
    public final Map getHeaders()
    {
        return CommonAppConfig.HEADER;
    }
}
