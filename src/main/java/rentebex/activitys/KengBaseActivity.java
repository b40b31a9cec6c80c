/*
 * Base activity that gives subclasses hideBottomUIMenu, which hides the navigation and status bars
 * in sticky immersive mode.
 */
package rentebex.activitys;

import android.app.Activity;
import android.view.View;

public class KengBaseActivity extends Activity {

    protected void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
