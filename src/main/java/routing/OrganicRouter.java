package routing;

import android.content.Intent;

import com.mivavik.pinnacle.pursuit.Hifw;
import com.mivavik.pinnacle.pursuit.cl.ViolerStart;

import java.util.Random;

/**
 * Sends an Organic visitor away from the web start screen to the puzzle game.
 */
public final class OrganicRouter {

    public static void openRoute(ViolerStart start) {
        Intent intent = new Intent(start, Hifw.class);
        // One of the four pictures, 0 to 3.
        intent.putExtra("imageId", new Random().nextInt(4));
        start.startActivity(intent);
        start.finish();
    }
}
