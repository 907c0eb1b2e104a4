/*
 * Checks NativeFunction's device helpers on a launched app: network availability by transport,
 * opening the store page, and the system region. It also checks their defaults after init is given
 * null. Each test launches first so that NativeFunction has the activity, except the last, which
 * replaces that activity with null.
 */
package com.seltarel.flint;

import static com.seltarel.flint.AppActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NativeFunctionTest {

    private static boolean netAvailableOn(ConnectivityManager manager, int transport) {
        // Gives the active network just one transport, so each call tests that transport on its
        // own.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        return NativeFunction.IsNetAvailable();
    }

    @Test
    public void netIsAvailableOnWifiOrCellularOnly() {
        // No ad fill is needed here; launch only supplies an initialised activity and its
        // ConnectivityManager.
        ConnectivityManager manager = launch(null, null).getSystemService(ConnectivityManager.class);

        assertTrue(netAvailableOn(manager, NetworkCapabilities.TRANSPORT_WIFI));
        assertTrue(netAvailableOn(manager, NetworkCapabilities.TRANSPORT_CELLULAR));
        // Ethernet does not count, even though the network is active.
        assertFalse(netAvailableOn(manager, NetworkCapabilities.TRANSPORT_ETHERNET));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(NativeFunction.IsNetAvailable());
    }

    @Test
    public void storePageOpensInThePlayStoreElseInTheBrowser() {
        AppActivity activity = launch(null, null);
        NativeFunction.GotoGPDetail();
        // Robolectric lets any activity start by default, so the Play Store intent, pinned to
        // com.android.vending, is the one recorded.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.seltarel.flint"), store.getData());
        assertEquals("com.android.vending", store.getPackage());

        // With checkActivities only the browser, registered here, can be started.
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.seltarel.flint"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(page, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        NativeFunction.GotoGPDetail();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getData(), started.getData());
        // The browser fallback names no package, so any handler of the https page may open it.
        assertNull(started.getPackage());

        for (Intent intent : new Intent[]{store, started}) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // getFlags is compared whole, so each intent must carry FLAG_ACTIVITY_NEW_TASK and no
            // other flag.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        }
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void regionIsTheFirstLocalesCountry() {
        launch(null, null);
        // The de-rDE qualifier makes German in Germany the first locale, so the region is its
        // country code, DE.
        assertEquals("DE", NativeFunction.GetSysRegion());
    }

    @Test
    public void withoutActivityEveryCallGivesItsDefault() {
        // Clearing the activity sends each helper down its no-activity path; this test never
        // launches.
        NativeFunction.init(null);

        assertFalse(NativeFunction.IsNetAvailable());
        // The region default is an empty string, not null.
        assertEquals("", NativeFunction.GetSysRegion());
        NativeFunction.GotoGPDetail();
        // No intent is started at all, neither the store page nor the browser fallback.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
