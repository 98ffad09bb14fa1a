// Stand-in for Google Play services' advertising-id client: answers from the system property
// pursuit.adId, the device's advertising id; with none set the service is missing.
package adinfo;

import android.content.Context;

import availability.AdvertisingException;
import availability.LookupException;

import java.io.IOException;

public final class AdInfoHelper {

    public static final class Info {
        public final String adId;

        public Info(String adId) {
            this.adId = adId;
        }
    }

    // The real client may also fail with IOException or AdvertisingException; the stand-in never does.
    public static Info fetchInfo(Context context) throws IOException, AdvertisingException, LookupException {
        final String adId = System.getProperty("pursuit.adId");
        if (adId == null) {
            throw new LookupException("Google Play services is not available");
        }
        return new Info(adId);
    }
}
