/*
 * Hands startTask to the controller's handler thread, clearing pendingTask first. Posting it twice
 * is harmless because startTask returns when a session is already running.
 */
package verify.start;

public class TaskStarter implements Runnable {
    public final TaskController controller;

    public TaskStarter(TaskController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.handler.post(new Runnable() {
            @Override
            public void run() {
                controller.pendingTask = null;
                controller.startTask();
            }
        });
    }
}
