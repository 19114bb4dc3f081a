/*
 * The executor runs each runnable at once inside execute, with no queue and no thread switch.
 */
package tasks;

import java.util.concurrent.Executor;

/** Holds the executor that runs task listeners on the thread that completes the task. */
public final class AgeRangeChangeListener {
    public static final Executor executor = Runnable::run;

    private AgeRangeChangeListener() {
    }
}
