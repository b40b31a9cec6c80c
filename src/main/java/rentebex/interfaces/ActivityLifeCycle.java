package rentebex.interfaces;

import android.content.Intent;

/**
 * 游戏页面的生命周期
 */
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
