package task;

/**
 * The key ActionHelper's work is known by; only read.
 */
public final class TaskKey {
}
