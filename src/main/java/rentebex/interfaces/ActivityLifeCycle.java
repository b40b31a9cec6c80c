/*
 * Activity callbacks a module can receive; PayHandler forwards start, resume, pause, stop and
 * destroy of the game activity to pay modules that implement it.
 */
package rentebex.interfaces;

import android.content.Intent;

public interface ActivityLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();

    void onStart();

    void onRestart();

    void onNewIntent(Intent intent);

    void onStop();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
