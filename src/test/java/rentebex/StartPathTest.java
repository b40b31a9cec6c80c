/*
 * Follows the start path from the splash page to the example game. It moves between activities by
 * taking each started Intent from the shadow and building the next activity from it. Main-looper
 * time is advanced by hand to get past the splash waits, and enter() fills in and confirms the
 * real-name form.
 */
package rentebex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rentebex.activitys.AuthenticationActivity;
import rentebex.activitys.StartupPageActivity;
import rentebex.baseframe.kengsdk.R;
import rentebex.demo.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /** The README's start command: splash, start ad, real-name page, the example game. */
    @Test
    public void startsIntoTheGame() {
        // With storage writes already granted, the splash asks for nothing and moves on after its
        // wait.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartupPageActivity start = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(start.isFinishing());
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        enter(auth, "张三", "11010519491231002X");
        Intent game = shadowOf(auth).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(auth.isFinishing());
        // A confirmed real-name entry keeps the ID in the kengsdk preferences under k_auth_id.
        assertEquals("11010519491231002X", auth.getSharedPreferences("kengsdk", Context.MODE_PRIVATE).getString("k_auth_id", null));
        Robolectric.buildActivity(GameActivity.class, game).setup();
    }

    @Test
    public void startGoesOnAfterThePermissionRequest() {
        StartupPageActivity start = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        assertNotNull(shadowOf(start).getLastRequestedPermission());
        // Robolectric records the permission request as a started activity, so it is taken off
        // here before checking what starts next.
        shadowOf(start).getNextStartedActivity(); // the permission request
        assertEquals("unclick", start.getSharedPreferences("kengsdk", Context.MODE_PRIVATE).getString("k_click_Notice", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // While the request is unanswered, five seconds pass without anything being started.
        assertNull(shadowOf(start).getNextStartedActivity());
        // Even a denial lets the start go on to the real-name page after the wait.
        start.onRequestPermissionsResult(1024, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void realNamePageRefusesEmptyNameOrBadId() {
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        rentebex.utils.Utils.init(auth);
        // Each pair breaks one rule: an empty name, a 17-character ID, or an ID with a letter
        // before its last character. Each must give a toast, leave the page open and start
        // nothing.
        for (String[] pair : new String[][]{{"", "110105194912310021"}, {"张三", "11010519491231002"}, {"张三", "1101051949123100Y1"}}) {
            enter(auth, pair[0], pair[1]);
            assertNotNull(ShadowToast.getLatestToast());
            assertFalse(auth.isFinishing());
            assertNull(shadowOf(auth).getNextStartedActivity());
        }
    }

    static void enter(Activity auth, String name, String id) {
        ((EditText) auth.findViewById(R.id.auth_name)).setText(name);
        ((EditText) auth.findViewById(R.id.auth_id)).setText(id);
        auth.findViewById(R.id.auth_confirm).performClick();
    }
}
