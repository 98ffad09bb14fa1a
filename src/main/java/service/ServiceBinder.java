package service;

import android.os.Binder;

/**
 * The binder the app's own service hands to a ConnectionDispatcher of any mode but 0. Nothing
 * binds to it yet, so it carries nothing beyond Binder.
 */
public class ServiceBinder extends Binder {
}
