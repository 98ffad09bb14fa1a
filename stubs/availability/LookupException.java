// Stand-in for Google Play services' GooglePlayServicesNotAvailableException: the service is missing.
package availability;

public final class LookupException extends Exception {

    public LookupException(String message) {
        super(message);
    }
}
