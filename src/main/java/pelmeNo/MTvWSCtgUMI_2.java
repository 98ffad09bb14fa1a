package pelmeNo;

import android.os.IInterface;

/**
 * The multi-instance invalidation service as its clients see it, local or through a binder.
 */
public interface MTvWSCtgUMI_2 extends IInterface {
}
