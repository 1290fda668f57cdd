/*
 * Robolectric tests for the calls the game makes into UnityAndroidTools. They cover the country
 * from the default locale, the push token from the messaging service, analytics events read back
 * from the lines FirebaseAnalytics logs, and the install referrer broadcast forwarded to Unity.
 * The service and the receiver are found through the package manager rather than by class name, so
 * the tests also depend on the manifest declaring them.
 */
package com.altarel.bigwin.slots;

import static android.os.Looper.getMainLooper;
import static com.altarel.bigwin.slots.StartTest.launch;
import static com.altarel.bigwin.slots.StartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest
{
    @Test
    public void countryFollowsDefaultLocale()
    {
        // The default locale is JVM-wide, so it is restored in finally to keep later tests from
        // running in Korea or Brazil.
        Locale saved = Locale.getDefault();
        try
        {
            Locale.setDefault(Locale.KOREA);
            assertEquals("KR", new UnityAndroidTools().GetCountry());
            // The same call on the other package's UnityAndroidTools must give the same country.
            assertEquals("KR", new com.zalvibex.minecraftlibrary.UnityAndroidTools().GetCountry());
            Locale.setDefault(new Locale("pt", "BR"));
            assertEquals("BR", new UnityAndroidTools().GetCountry());
        }
        finally
        {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void tokenFromManifestServiceReachesGetToken() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        // Resolve the service registered for the messaging event action, as Firebase would, then
        // create it through Robolectric so its lifecycle runs.
        String serviceName = context.getPackageManager().resolveService(event, 0).serviceInfo.name;
        FirebaseMessagingService service = (FirebaseMessagingService)
                Robolectric.buildService(Class.forName(serviceName).asSubclass(FirebaseMessagingService.class)).create().get();

        // GetToken is static, so the token passed to onNewToken on this service instance must be
        // stored where that static call reads it.
        assertNull(UnityAndroidTools.GetToken());
        service.onNewToken("push-token-1");
        assertEquals("push-token-1", UnityAndroidTools.GetToken());
    }

    @Test
    public void eventsReachFirebaseAnalytics() throws Exception
    {
        launch();
        UnityAndroidTools.SetSpinEvent("spin_7", "classic");
        UnityAndroidTools.SetLevelUpEvent("12");
        UnityAndroidTools.SetPurchaseEvent("coins_100", "0.99");
        UnityAndroidTools.SetUserEvent("user_3", "login", "lobby");
        UnityAndroidTools.SetUserEvent("user_4", "logout", null);

        List<String> events = logs("FirebaseAnalytics");
        // Five calls must give exactly five logEvent lines. Each line reads "logEvent <name>
        // <bundle>", so each check matches the name prefix and key=value pairs in the bundle's
        // text.
        assertEquals(5, events.size());
        assertEvent(events.get(0), "Spin", "item_id=spin_7", "content_type=classic");
        assertEvent(events.get(1), "level_up", "item_id=12");
        assertEvent(events.get(2), "add_payment_info", "item_id=coins_100", "content_type=0.99");
        assertEvent(events.get(3), "login", "id=user_3", "place=lobby", "content_type=1");
        assertEvent(events.get(4), "logout", "id=user_4", "content_type=1");
        // A null place must leave the place key out rather than logging place=null.
        assertFalse(events.get(4).contains("place"));
    }

    private static void assertEvent(String logged, String name, String... params)
    {
        // The space after the name keeps a name from also matching a longer one, such as login
        // against login_x.
        assertTrue(logged, logged.startsWith("logEvent " + name + " "));
        for (String param : params) assertTrue(logged, logged.contains(param));
    }

    @Test
    public void installReferrerReachesUnity()
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(context.getPackageName());

        // A referrer extra must reach Start.GetSourceRe in Unity once the broadcast is delivered
        // on the main looper.
        context.sendBroadcast(new Intent(referrer).putExtra("referrer", "utm_source=ads"));
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("Start.GetSourceRe(\"utm_source=ads\")"), logs("Unity"));

        // The same action without the extra must send nothing more, so Unity still has one
        // message.
        context.sendBroadcast(referrer);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, logs("Unity").size());
    }
}
