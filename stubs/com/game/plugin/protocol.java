package com.game.plugin;

import android.app.Activity;

/** Stand-in for an outside plug-in that can't be had: the splash page calls it; it does nothing. */
public class protocol {
    public static void r(Activity activity) {
    }
}
