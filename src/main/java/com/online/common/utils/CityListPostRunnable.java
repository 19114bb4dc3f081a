/*
 * Runs on the handler's thread after a successful load and gives the loader's callback CityUtil's
 * full cities list, if a callback was supplied.
 */
package com.online.common.utils;

public final class CityListPostRunnable implements Runnable {

    public final CityJsonLoader loader;

    public CityListPostRunnable(final CityJsonLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.callback != null) {
            loader.callback.callback(loader.cityUtil.cities);
        }
    }
}
