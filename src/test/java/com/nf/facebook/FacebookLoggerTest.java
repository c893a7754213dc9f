/*
 * Checks that events pushed on the Facebook_Logger channel reach the app events logger only after
 * Launch.start(), and that start turns back on the SDK collection and logging that were switched
 * off beforehand. The event pushed before start is not queued; after start, the plain, valued and
 * NFBundle variants land in order.
 */
package com.nf.facebook;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.nf.notification.NFNotification;
import com.nf.util.NFBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.SdkSettings;
import testing.Launch;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoggerTest {
    @Test
    public void loggerChannelLogsEventsOnlyAfterStart() {
        Bundle params = new Bundle();
        params.putString("k", "v");
        NFNotification.PushData("Facebook_Logger", "LogEvent", "early", params);
        SdkSettings.enableCollection(false);
        SdkSettings.enableLogging(false);

        Launch.start();
        assertTrue(SdkSettings.collectionEnabled && SdkSettings.loggingEnabled);
        // The last entry in created is the logger made during start.
        AppEventsLogger logger = AppEventsLogger.created.get(AppEventsLogger.created.size() - 1);
        assertTrue("nothing is queued from before start", logger.events.isEmpty());

        NFNotification.PushData("Facebook_Logger", "LogEvent", "plain", params);
        NFNotification.PushData("Facebook_Logger", "LogEvent", "valued", 2.5, params);
        NFNotification.PushData("Facebook_Logger", "LogEvent_NFBundle", "nf", NFBundle.withStringEvent("a", "b"));
        // A valued event shows its valueToSum before the params, and the NFBundle variant logs the
        // bundle's contents as a plain Bundle.
        assertEquals("[plain Bundle[{k=v}], valued valueToSum=2.5 Bundle[{k=v}], nf Bundle[{a=b}]]", logger.events.toString());
    }
}
