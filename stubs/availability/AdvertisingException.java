// Stand-in for Google Play services' GooglePlayServicesRepairableException: the service is there but needs repair.
package availability;

public final class AdvertisingException extends Exception {

    public AdvertisingException(String message) {
        super(message);
    }
}
