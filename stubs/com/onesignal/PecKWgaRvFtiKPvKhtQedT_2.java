// Stand-in for the push SDK's in-app message prompt: UOasaJeWfhv is its kind, 0 for the push
// permission prompt, any other for the location one.
package com.onesignal;

public final class PecKWgaRvFtiKPvKhtQedT_2 extends wglGIzyOccn_2 {
    public final int UOasaJeWfhv;

    public PecKWgaRvFtiKPvKhtQedT_2(int kind) {
        this.UOasaJeWfhv = kind;
    }
}
