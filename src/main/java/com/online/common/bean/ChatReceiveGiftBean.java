package com.online.common.bean;

/**
 * A gift received in a chat message (carried by ImMessageBean; no fields are read).
 */
public class ChatReceiveGiftBean {
}
