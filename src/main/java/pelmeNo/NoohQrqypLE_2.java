package pelmeNo;

/**
 * The multi-instance invalidation service's interface descriptor, the name its binder answers
 * queryLocalInterface with.
 */
public final class NoohQrqypLE_2 {
    public static final String efFmoxYcfpK = "androidx.room.IMultiInstanceInvalidationService";
}
