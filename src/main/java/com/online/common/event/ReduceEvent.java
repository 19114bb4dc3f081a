/*
 * Mutable holder of one message string, set in the constructor and replaceable through the setter.
 */
package com.online.common.event;

//余额变动事件
public class ReduceEvent {
        public String msg;
        public ReduceEvent(String msg) {
            this.msg=msg;
        }
        public String getMsg() {
            return msg;
        }
        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
