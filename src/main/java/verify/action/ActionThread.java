/*
 * Starts one action off the calling thread. Unless the session has stopped, it lets the listener
 * prompt the user, then arms the session's verifier and timeout.
 */
package verify.action;

public class ActionThread extends Thread {
    public final VerifySession session;
    public ActionThread(VerifySession session) {
        this.session = session;
    }

    @Override
    public void run() {
        super.run();
        if (session.stopped) {
            return;
        }

        session.listener.readyToAction(session.actionIndex, session.semaphore);

        session.startAction();
    }

}
