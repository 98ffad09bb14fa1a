package com.onesignal;

public abstract class wglGIzyOccn_2 {

    public boolean rpOnEVYhRyA = false;

    @Override
    public final String toString() {
        String str;
        // Every instance must be a PecKWgaRvFtiKPvKhtQedT_2 or this cast throws; code 0 prints
        // push, any other code prints location.
        switch (((PecKWgaRvFtiKPvKhtQedT_2) this).UOasaJeWfhv) {
            case 0:
                str = "push";
                break;
            default:
                str = "location";
                break;
        }

        return "OSInAppMessagePrompt{" +
            "key=" + str +
            " prompted=" + rpOnEVYhRyA +
            '}';
    }
}
