/*
 * Runs the activity under Robolectric, fakes the operator name and the phone-state grant, then
 * delivers a granted result and checks that the newest toast shows the faked carrier.
 */
package org.cocos2dx.javascript;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void showsCarrierOnceGranted() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        // The name must be set before the result is delivered, because the toast text is read at
        // that moment.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Carrier");
        shadowOf(activity).grantPermissions(READ_PHONE_STATE);
        activity.onRequestPermissionsResult(0, new String[]{READ_PHONE_STATE}, new int[]{PERMISSION_GRANTED});
        // Only the most recent toast is checked, so any toast shown earlier during setup does not
        // affect the result.
        assertEquals("Carrier", ShadowToast.getTextOfLatestToast());
    }
}
