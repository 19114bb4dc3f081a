/*
 * Wraps one UserBean fixed at construction; the reference is stored as given, not copied.
 */
package com.online.common.event;

import com.online.common.bean.UserBean;

/**
 * 更新用户信息事件
 */
public class UpdateUserEvent {
    public final UserBean userBean;
    public UpdateUserEvent(UserBean u) {
        userBean = u;
    }


    public UserBean getUserBean() {
        return userBean;
    }
}
