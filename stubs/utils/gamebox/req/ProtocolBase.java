package utils.gamebox.req;

import android.app.Activity;

/**
 * 替身：外部插件（不可获得）的请求，启动页 onStart 时调用，这里什么也不做
 */
public class ProtocolBase {
    public static void postRequest(Activity activity) {
    }
}
