// Stand-in for the Firestore SDK: completes a one-time document read with the first snapshot or error.
package store;

import tasks.CompletionSource;

public final class ResultListener {

    public final CompletionSource documentSource;
    // Gets the registration; a lookup here answers once, so nothing needs removing.
    public final CompletionSource registrationSource;

    public ResultListener(CompletionSource documentSource, CompletionSource registrationSource) {
        this.documentSource = documentSource;
        this.registrationSource = registrationSource;
    }

    public void onEvent(DocumentSnapshot snapshot, Exception error) {
        if (error != null) {
            documentSource.fail(error);
        }
        else {
            documentSource.complete(snapshot);
        }
    }
}
