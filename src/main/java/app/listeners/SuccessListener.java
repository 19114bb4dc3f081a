package app.listeners;

import tasks.TaskListener;

/** Told the result of a task that succeeded. */
public interface SuccessListener extends TaskListener {
}
