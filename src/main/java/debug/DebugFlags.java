package debug;

/**
 * App-wide debug switch; MyService sets it on start from the device's adb_enabled setting.
 */
public final class DebugFlags {
    public static boolean enabled;
}
