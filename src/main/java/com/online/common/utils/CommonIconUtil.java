package com.online.common.utils;

import com.online.common.AppResources;

/**
 * 通用图标工具类
 */
public class CommonIconUtil {

    /**
     * 获取性别图标
     *
     * @param sex 性别(1:男,其他:女)
     * @return 图标ID
     */
    public static int getSexIcon(int sex) {
        // Any value other than 1, including 0, gives the female icon.
        return sex == 1 ? AppResources.mipmap.icon_sex_male_1 : AppResources.mipmap.icon_sex_female_1;
    }
}
