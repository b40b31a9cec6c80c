package com.game.plugin;

import android.app.Activity;

/**
 * 替身：外部插件（不可获得），启动页创建时调用，这里什么也不做
 */
public class protocol {
    public static void r(Activity activity) {
    }
}
