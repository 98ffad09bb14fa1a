package com.onesignal;

public abstract class OSInAppMessagePrompt {

    public boolean prompted = false;

    @Override
    public final String toString() {
        String key;
        // Every instance must be an OSInAppMessageKindPrompt or this cast throws; code 0 prints
        // push, any other code prints location.
        switch (((OSInAppMessageKindPrompt) this).kind) {
            case 0:
                key = "push";
                break;
            default:
                key = "location";
                break;
        }

        return "OSInAppMessagePrompt{" +
            "key=" + key +
            " prompted=" + prompted +
            '}';
    }
}
