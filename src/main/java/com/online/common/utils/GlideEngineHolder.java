/*
 * Holds the single eagerly created GlideEngine that createGlideEngine returns.
 */
package com.online.common.utils;

public abstract class GlideEngineHolder {
    public static final GlideEngine instance = new GlideEngine();
}
