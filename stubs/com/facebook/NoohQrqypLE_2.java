// Stand-in for the Facebook SDK's settings (FacebookSdk): the app id, the auto-init flag, the logging behaviours and the SDK's executor.
package com.facebook;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class NoohQrqypLE_2 {

    // The application id the SDK works for.
    public static volatile String nZLUKlFHulR;
    // Whether the SDK may start by itself.
    public static volatile Boolean jZQYPmPekFH;
    // The logging behaviours switched on; callers only read it.
    public static final HashSet rpOnEVYhRyA = new HashSet();

    private static Executor executor;

    // The SDK runs its server requests off the main thread, on one shared pool made at first use;
    // its threads are daemons, so they never keep the process alive by themselves.
    public static synchronized Executor rpOnEVYhRyA() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(task -> {
                final Thread worker = new Thread(task, "facebook-sdk");
                worker.setDaemon(true);
                return worker;
            });
        }
        return executor;
    }
}
