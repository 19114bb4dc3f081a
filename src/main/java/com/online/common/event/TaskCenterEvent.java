/*
 * Carries one TaskType value, fixed at construction, naming which task the event concerns; the
 * nested enum declares nine task kinds.
 */
package com.online.common.event;

public class TaskCenterEvent {

    public TaskCenterEvent(TaskType taskType) {
        this.taskType = taskType;
    }

    public final TaskType taskType;


    public TaskType getTaskType() {
        return taskType;
    }

    /**
     * Constants keep declaration order, so inserting an entry shifts the ordinals of those after
     * it.
     */
    public enum TaskType {
        LIKE_DYNAMIC,//点赞动态
        PRIVATE_MSG,//私信
        VIDEO_CALL,//视频通话
        VOICE_CALL,//语音
        RETURN_HOME,//回访首页
        MSG_LIST,//回顾聊天列表
        MSG_RELATION_SAY_HELLO,//回复聊天关系列表->打招呼
        MSG_RELATION_ATTENTION,//回访聊天关系列表->关注
        MSG_RELATION_FANS//回访聊天关系列表->新粉丝
    }
}
