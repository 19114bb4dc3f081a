/*
 * Builds the web page URLs by joining CommonAppConfig.HOST with paths taken from the loaded
 * config.
 */
package com.online.common;

public class HtmlConfig {
    /**
     * 关于我们
     */
    public static final String ABOUT_US = CommonAppConfig.HOST + CommonAppConfig.getInstance().getConfig().getAboutUsUrl();
    /**
     * 使用隐私
     */
    public static final String PRIVACY = CommonAppConfig.HOST+CommonAppConfig.getInstance().getConfig().getLoginPrivateUrl();
    /**
     * 使用服务
     */
    public static final String SERVICE = CommonAppConfig.HOST+CommonAppConfig.getInstance().getConfig().getLoginServiceUrl();

}
