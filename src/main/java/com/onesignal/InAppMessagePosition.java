package com.onesignal;

/**
 * Where an in-app message sits: top or bottom banner, centered modal, or full screen.
 */
public enum InAppMessagePosition {
    TOP_BANNER,
    BOTTOM_BANNER,
    CENTER_MODAL,
    FULL_SCREEN
}
