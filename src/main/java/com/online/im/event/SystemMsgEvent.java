package com.online.im.event;

/**
 * Posted when the system notices changed (a new one arrived or they were read).
 */
public class SystemMsgEvent {
}
