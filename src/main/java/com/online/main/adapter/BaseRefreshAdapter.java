/*
 * Base for refresh adapters that always passes null to the RefreshAdapter constructor.
 */
package com.online.main.adapter;

import com.online.common.adapter.RefreshAdapter;

public abstract class BaseRefreshAdapter extends RefreshAdapter {
    protected BaseRefreshAdapter() {
        super(null);
    }
}
