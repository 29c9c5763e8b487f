/*
 * Covers the path from a list tap into ShowView and back out. Helpers build ShowView from an
 * intent, make a minimal intent carrying only selectedValue, and read the WebView's last loaded
 * URL or the next started activity from Robolectric shadows. The back-press test reuses one
 * ShowView and changes the shadow ConnectivityManager's active network between presses to choose
 * between AdActivity and MainActivity.
 */
package com.prilevel.homeremedy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.ListView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ShowViewTest {

    /**
     * Page URLs are built from the title as html/<title>.html under the asset root, with spaces
     * kept as they are.
     */
    private static final String PAGE = "file:///android_asset/html/5 Home Remedy for Acne.html";

    private static ShowView open(Intent intent) {
        return Robolectric.buildActivity(ShowView.class, intent).setup().get();
    }

    private static Intent page() {
        return new Intent(RuntimeEnvironment.getApplication(), ShowView.class)
                .putExtra("selectedValue", "5 Home Remedy for Acne");
    }

    private static String lastLoadedUrl(ShowView showView) {
        WebView webView = showView.findViewById(R.id.my_webview);
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static String nextStarted(ShowView showView) {
        return shadowOf(showView).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tappingARowOpensItsBundledPage() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        // Opening and closing the asset for every row makes the test fail with an IOException if
        // any title lacks a matching html file.
        for (int i = 0; i < list.getCount(); i++) {
            activity.getAssets().open("html/" + list.getItemAtPosition(i) + ".html").close();
        }

        // Position 1 and id 1 stand for a tap on the second row, whose title is checked in the
        // extras below.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowView.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION, intent.getFlags());
        // The position travels as a String extra, not an int.
        assertEquals("1", intent.getStringExtra("position"));
        assertEquals("5 Home Remedy for Acne", intent.getStringExtra("selectedValue"));
        // The captured intent is fed straight into a new ShowView, so both ends of the hand-off
        // are tested together.
        assertEquals(PAGE, lastLoadedUrl(open(intent)));
    }

    @Test
    public void opensWithoutPosition() {
        ShowView showView = open(page());
        assertEquals(PAGE, lastLoadedUrl(showView));
        // With no position extra, ShowView still loads the page and logs "value: 0" under the tag
        // "ShowView:: ", trailing space included.
        assertTrue(ShadowLog.getLogsForTag("ShowView:: ").stream()
                .anyMatch(log -> log.msg.equals("value: 0")));
    }

    @Test
    public void backOpensTheAdScreenOnlyWhenConnected() {
        // The network state is left untouched here, so this first press leads to AdActivity.
        ShowView showView = open(page());
        showView.onBackPressed();
        assertEquals(AdActivity.class.getName(), nextStarted(showView));
        assertTrue(showView.isFinishing());

        ConnectivityManager connectivity = showView.getSystemService(ConnectivityManager.class);
        // A disconnected network and a null active network must both send back to MainActivity.
        // Each nextStarted call consumes the intent it reads, so every assertion sees only the
        // latest press.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
        showView.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(showView));

        shadowOf(connectivity).setActiveNetworkInfo(null);
        showView.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(showView));
    }
}
