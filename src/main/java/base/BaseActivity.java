package base;

import android.app.Activity;

/**
 * The base every screen of the app extends.
 */
public class BaseActivity extends Activity {
}
