package IIHHYOKowWs;

/**
 * The database's multi-instance invalidation client, the target of ConnectionDispatcher mode 0.
 * The dispatcher only checks its type, so it has no members yet.
 */
public class rpOnEVYhRyA_2 {
}
