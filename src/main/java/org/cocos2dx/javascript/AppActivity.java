/*
 * Shows the device's network operator name as a long toast, starting at activity creation by
 * handing the lookup to AppActivityPermissionsDispatcher together with this activity. Permission
 * results come back through onRequestPermissionsResult and go to the same dispatcher. The
 * remaining methods give the user feedback: a rationale dialog, and short toasts for the denied
 * and never-ask cases.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import permissions.dispatcher.PermissionRequest;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityPermissionsDispatcher.getPhoneCarrierWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code and grant results are forwarded; the permission names array is not
        // used.
        AppActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void getPhoneCarrier() {
        // The Class overload of getSystemService needs API level 23 or higher.
        TelephonyManager telephonyManager = getSystemService(TelephonyManager.class);
        Toast.makeText(this, telephonyManager.getNetworkOperatorName(), Toast.LENGTH_LONG).show();
    }

    void showRationaleForReadPhoneState(PermissionRequest request) {
        // OK continues the pending request and Cancel abandons it; dismissing the dialog with Back
        // calls neither.
        new AlertDialog.Builder(this)
                .setMessage("It is needed to show your carrier.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.proceed())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.cancel())
                .show();
    }

    void showDeniedForReadPhoneState() {
        Toast.makeText(this, "Phone state permission denied", Toast.LENGTH_SHORT).show();
    }

    void showNeverAskForReadPhoneState() {
        Toast.makeText(this, "Phone state permission: never ask", Toast.LENGTH_SHORT).show();
    }
}
