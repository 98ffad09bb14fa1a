/*
 * Runs one of two jobs, chosen by taskId, and casts target and payload to whatever that job needs.
 * With taskId 0, it fetches the advertising id for the host through AdInfoHelper, writes the
 * result into the shared ObjectRef, logs it, and saves it to the host's shared storage under
 * "ADVERST_ID". Any other taskId passes an ActionData's key and value to ActionHelper.dispatch.
 */
package ads;

import android.util.Log;

import com.mivavik.pinnacle.pursuit.cl.ViolerStart;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.bridge.MultiWrapper;

public final class AdIdFetcher implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object payload;

    public AdIdFetcher(Object target, int taskId, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects the id job; every other value, including a mistyped one, falls through to
        // the dispatch branch.
        switch (this.taskId) {
            case 0:
                // Reads the advertising id and stores it in the shared storage.
                Ref.ObjectRef idResult = (Ref.ObjectRef) this.target;
                ViolerStart hostRef = (ViolerStart) this.payload;
                Intrinsics.checkNotNullParameter(idResult, "$id");
                Intrinsics.checkNotNullParameter(hostRef, "this$0");
                try {
                    // String.valueOf turns a null adId object into the text "null", which is the
                    // same marker the catch block writes.
                    idResult.element = String.valueOf(adinfo.AdInfoHelper.fetchInfo(hostRef).adId);
                    Log.d("ID SASSA", (String) idResult.element);
                    MultiWrapper shared = hostRef.shared;
                    // A null store ends in throw null, so the id is saved only when the store exists.
                    if (shared != null) {
                        shared.saveToFile((String) idResult.element, "ADVERST_ID");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("shared");
                        throw null;
                    }
                } catch (IOException | availability.AdvertisingException | availability.LookupException e) {
                    e.printStackTrace();
                    // On failure nothing is saved, and the ref still ends up holding a string
                    // rather than null.
                    idResult.element = "null";
                    return;
                }
            default:
                // The casts assume the constructor was given an ActionHelper and an ActionData;
                // other types throw ClassCastException here.
                action.ActionHelper helper = (action.ActionHelper) this.target;
                action.ActionData actionData = (action.ActionData) this.payload;
                helper.dispatch(actionData.key, actionData.value);
                return;
        }
    }
}
