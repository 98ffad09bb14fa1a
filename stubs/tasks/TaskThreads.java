// Stand-in for the Firestore SDK (its task library): the shared executors for task listeners.
package tasks;

import threads.MainExecutor;

public final class TaskThreads {

    public static final MainExecutor MAIN = new MainExecutor();
}
