/*
 * Has no fields; the empty constructor only creates the object, so instances carry no data.
 */
package com.online.common.event;

public class LoginSuccessEvent {
    public LoginSuccessEvent() {
    }

}
