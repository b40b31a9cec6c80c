package rentebex.activitys;

import android.app.Activity;
import android.view.View;

/**
 * SDK 页面基类
 */
public class KengBaseActivity extends Activity {

    /**
     * 隐藏虚拟按键，沉浸式全屏
     */
    protected void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
