// Stand-in for the Facebook SDK's settings (FacebookSdk): the app id, the auto-init flag and the SDK's executor.
package com.facebook;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {

    // The application id the SDK works for.
    public static volatile String applicationId;
    // Whether the SDK may start by itself.
    public static volatile Boolean autoInitEnabled;

    private static Executor executor;

    // The SDK runs its server requests off the main thread, on one shared pool made at first use;
    // its threads are daemons, so they never keep the process alive by themselves.
    public static synchronized Executor getExecutor() {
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
