/*
 * Drives AdActivity through Robolectric and checks both of its behaviours in one test: after setup
 * the banner view has a background, and a back press starts MainActivity and finishes the screen.
 */
package com.prilevel.homeremedy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @Test
    public void showsABannerAndBackOpensTheList() {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        // The ad stand-in paints its place once loadAd is called.
        assertNotNull(activity.findViewById(R.id.adView).getBackground());

        // onBackPressed is called directly rather than through a key event, so only the activity's
        // override is exercised.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
