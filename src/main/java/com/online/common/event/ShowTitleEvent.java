/*
 * Has no fields; the empty constructor only creates the object, carrying no data.
 */
package com.online.common.event;

/**
 * 匹配类、打招呼-开始匹配后，隐藏其他view只显示“开始匹配”标题
 */
public class ShowTitleEvent {

    public ShowTitleEvent(){}
}
