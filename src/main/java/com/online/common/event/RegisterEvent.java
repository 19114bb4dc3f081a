/*
 * Has no fields; the empty constructor only creates the object, carrying no data.
 */
package com.online.common.event;

public class RegisterEvent {
    public RegisterEvent(){
    }
}
