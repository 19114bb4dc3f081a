/*
 * Holds a lookup table from TaskCenterEvent.TaskType ordinals to small fixed ints, filled once
 * when the class is initialised. The table is sized to the enum's constant count at run time, and
 * eight named constants are given the values 1 through 8.
 */
package app.callback;

import com.online.common.event.TaskCenterEvent;

// Maps TaskType ordinals to switch case indices
public abstract class TaskTypeMap {
    /**
     * The table is indexed by ordinal(), and any constant not listed below keeps the default value
     * 0.
     */
    public static final int[] $SwitchMap$com$online$common$event$TaskCenterEvent$TaskType = new int[TaskCenterEvent.TaskType.values().length];

    static {
        // Each assignment is guarded on its own. A constant missing from the enum at run time
        // throws NoSuchFieldError, which leaves only its own slot at 0 while the remaining slots
        // are still filled.
        try {
            // For example, if LIKE_DYNAMIC had ordinal 4, slot 4 would hold 1.
            $SwitchMap$com$online$common$event$TaskCenterEvent$TaskType[TaskCenterEvent.TaskType.LIKE_DYNAMIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$online$common$event$TaskCenterEvent$TaskType[TaskCenterEvent.TaskType.VIDEO_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$online$common$event$TaskCenterEvent$TaskType[TaskCenterEvent.TaskType.VOICE_CALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$online$common$event$TaskCenterEvent$TaskType[TaskCenterEvent.TaskType.RETURN_HOME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$online$common$event$TaskCenterEvent$TaskType[TaskCenterEvent.TaskType.MSG_LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$online$common$event$TaskCenterEvent$TaskType[TaskCenterEvent.TaskType.MSG_RELATION_SAY_HELLO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$online$common$event$TaskCenterEvent$TaskType[TaskCenterEvent.TaskType.MSG_RELATION_ATTENTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$online$common$event$TaskCenterEvent$TaskType[TaskCenterEvent.TaskType.MSG_RELATION_FANS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
