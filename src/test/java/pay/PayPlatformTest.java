/*
 * Launches the app and takes the pay platform from the library manager. It checks that pay,
 * buyInApp and buySubs each answer with an unpaid OnPayCallBack carrying their number, and that
 * checkSubs answers with an empty OnPaySubInfo, in call order.
 */
package pay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformManager;
import testing.Launch;

@RunWith(RobolectricTestRunner.class)
public class PayPlatformTest {
    @Test
    public void billingAnswersUnpaidAndNoSubscription() {
        Launch.start();
        PayPlatform billing = PlatformManager.getLibManager().getPayPlatform();
        int n = Launch.scriptCount();
        billing.pay(1);
        billing.buyInApp(2);
        billing.buySubs(3);
        billing.checkSubs();
        String unpaid = "PlatformMgr.OnPayCallBack(\"%d##0#billing unavailable\");";
        // The three unpaid scripts use the same template, filled with 1, 2 and 3 in turn.
        assertEquals(String.format("[" + unpaid + ", " + unpaid + ", " + unpaid + ", PlatformMgr.OnPaySubInfo(\"\");]", 1, 2, 3),
                Launch.scriptsSince(n).toString());
    }
}
