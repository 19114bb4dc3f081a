/*
 * Posted after an IOException while reading city.json; it reports the failure by passing null to
 * the loader's callback, if one is set.
 */
package com.online.common.utils;

public final class CityLoadFailPostRunnable implements Runnable {

    public final CityJsonLoader loader;

    public CityLoadFailPostRunnable(final CityJsonLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.callback != null) {
            loader.callback.callback(null);
        }
    }
}
