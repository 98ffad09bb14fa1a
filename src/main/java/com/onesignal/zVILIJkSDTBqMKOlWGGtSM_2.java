package com.onesignal;

/**
 * Marker type with no members, so implementing it requires nothing.
 */
public interface zVILIJkSDTBqMKOlWGGtSM_2 {

}
