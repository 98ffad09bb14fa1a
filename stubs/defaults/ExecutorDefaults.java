// Stand-in for the Firestore SDK: its default executors.
package defaults;

import executors.CallbackExecutor;

public final class ExecutorDefaults {

    public static final CallbackExecutor CALLBACK = new CallbackExecutor();
}
