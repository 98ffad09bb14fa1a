// Stand-in for the push SDK's in-app message prompt: kind 0 is the push permission prompt, any
// other the location one.
package com.onesignal;

public final class OSInAppMessageKindPrompt extends OSInAppMessagePrompt {
    public final int kind;

    public OSInAppMessageKindPrompt(int kind) {
        this.kind = kind;
    }
}
