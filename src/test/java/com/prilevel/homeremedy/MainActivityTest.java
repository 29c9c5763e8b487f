/*
 * Checks MainActivity's launch and exit behaviour under Robolectric. Each test builds the activity
 * from the package's launcher intent via launch(), then inspects the list, the banner, the
 * permission requests recorded by the shadow activity, and the toasts and intents that back
 * presses produce. Permission state lives in the shared ShadowApplication, so tests grant
 * permissions before launching. The exit test also swaps the JVM security manager and restores it
 * in a finally block.
 */
package com.prilevel.homeremedy;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Starts MainActivity with the package's launcher intent, as a home-screen tap would, and
     * setup() takes it through create, start and resume before returning it.
     */
    private static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prilevel.homeremedy");
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void launchShowsEveryTitleLoadsTheAdAndAsksForPermissions() {
        MainActivity activity = launch();

        ListView list = activity.findViewById(R.id.list);
        // The list holds 245 titles. Positions 0, 3 and 244 pin the first, a middle and the last
        // entry, so a reordered or truncated title array fails here.
        assertEquals(245, list.getCount());
        assertEquals("5 Home Remedy for Acidity", list.getItemAtPosition(0));
        assertEquals("5 Home Remedy for Abdominal Pain", list.getItemAtPosition(3));
        assertEquals("Home Remedy for Anti Social personality disorder", list.getItemAtPosition(244));
        // The ad stand-in paints its place once loadAd is called.
        assertNotNull(activity.findViewById(R.id.adView).getBackground());

        // With nothing granted, the last recorded request names WRITE_EXTERNAL_STORAGE alone, with
        // request code 1.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(1, request.requestCode);
    }

    /**
     * Grants permissions one at a time on the shared application and relaunches after each grant.
     * The request moves from ACCESS_NETWORK_STATE to INTERNET and then stops, so each missing
     * permission is requested in a single-item array and granted ones are skipped.
     */
    @Test
    public void onlyMissingPermissionsAreAskedForEachOnItsOwn() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        application.grantPermissions(WRITE_EXTERNAL_STORAGE);
        assertArrayEquals(new String[]{ACCESS_NETWORK_STATE},
                shadowOf(launch()).getLastRequestedPermission().requestedPermissions);
        application.grantPermissions(ACCESS_NETWORK_STATE);
        assertArrayEquals(new String[]{INTERNET},
                shadowOf(launch()).getLastRequestedPermission().requestedPermissions);
        application.grantPermissions(INTERNET);
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeavesTheApp() {
        // With every permission granted, no permission request is among the started activities.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(INTERNET, ACCESS_NETWORK_STATE, WRITE_EXTERNAL_STORAGE);
        MainActivity activity = launch();
        // System.exit(0) is turned into an exception so that the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            // checkPermission is left empty so every other check passes, and only the exit is
            // refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onBackPressed();
            assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
            // Idling the main looper for three seconds runs any delayed work posted up to then, so
            // the arming from the first press has lapsed before the next press.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Disarmed again: this press only arms the exit once more.
            activity.onBackPressed();
            assertEquals(2, ShadowToast.shownToastCount());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());

            // No looper time passes before this third press, so it falls inside the window and
            // reaches System.exit(0), which surfaces here as the SecurityException.
            try {
                activity.onBackPressed();
                fail("the process was not ended");
            } catch (SecurityException expected) {
                assertEquals("exit 0", expected.getMessage());
            }
        } finally {
            // Removing the manager restores normal exit handling for later tests in the same JVM.
            System.setSecurityManager(null);
        }
        // The home intent was recorded before the exit call, so it can be read after the
        // exception. It must carry only FLAG_ACTIVITY_CLEAR_TOP, and the activity must already be
        // finishing.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(activity.isFinishing());
    }
}
