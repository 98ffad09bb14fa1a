/*
 * Passes a cancel of the dialog this listener is registered on to the WebLoginDialog it holds, so
 * that dialog's own cancel() runs.
 */
package app.loginweb;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final WebLoginDialog dialog;
    public DialogCancelListener(final WebLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        this.dialog.cancel();
    }
}
