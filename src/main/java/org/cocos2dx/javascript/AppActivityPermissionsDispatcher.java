/*
 * Gates the activity's phone-carrier lookup behind the READ_PHONE_STATE runtime permission.
 * getPhoneCarrierWithPermissionCheck runs the lookup at once, hands the activity a request object
 * for showing a rationale, or asks the system directly. The system's answer must be routed back
 * through onRequestPermissionsResult with the same request code, which then runs the lookup or
 * reports the denial.
 */
package org.cocos2dx.javascript;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AppActivityPermissionsDispatcher {
    /**
     * Request code 0 ties the system callback to this permission; onRequestPermissionsResult
     * ignores any other code.
     */
    private static final int REQUEST_GETPHONECARRIER = 0;

    private static final String[] PERMISSION_GETPHONECARRIER = new String[]{"android.permission.READ_PHONE_STATE"};

    private AppActivityPermissionsDispatcher() {
    }

    static void getPhoneCarrierWithPermissionCheck(AppActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPHONECARRIER)) {
            target.getPhoneCarrier();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPHONECARRIER)) {
            target.showRationaleForReadPhoneState(new AppActivityGetPhoneCarrierPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETPHONECARRIER, REQUEST_GETPHONECARRIER);
        }
    }

    static void onRequestPermissionsResult(AppActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
        case REQUEST_GETPHONECARRIER:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.getPhoneCarrier();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPHONECARRIER)) {
                target.showNeverAskForReadPhoneState();
            } else {
                target.showDeniedForReadPhoneState();
            }
            break;
        default:
            break;
        }
    }

    private static final class AppActivityGetPhoneCarrierPermissionRequest implements PermissionRequest {
        /**
         * A weak reference lets the activity be collected while the rationale is pending; proceed
         * and cancel then do nothing.
         */
        private final WeakReference<AppActivity> weakTarget;

        private AppActivityGetPhoneCarrierPermissionRequest(AppActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AppActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PERMISSION_GETPHONECARRIER, REQUEST_GETPHONECARRIER);
            }
        }

        @Override
        public void cancel() {
            AppActivity target = this.weakTarget.get();
            if (target != null) {
                target.showDeniedForReadPhoneState();
            }
        }
    }

}
