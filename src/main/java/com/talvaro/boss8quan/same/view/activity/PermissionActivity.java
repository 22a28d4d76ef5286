/*
 * Requests the runtime permissions named in the launching intent's "permissions" extra, using its
 * "requestCode" extra, which defaults to 42. It passes the user's answer on to the
 * PermissionHelper singleton and then closes itself.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.talvaro.boss8quan.same.util.PermissionHelper;

/**
 * Programmatic Activity Permission Handling
 */

public class PermissionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation requests. A recreated instance with saved state does not prompt
        // again.
        if (savedInstanceState == null) {
            onNewIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Also runs when an existing instance receives a new intent, so each such intent triggers
        // its own request.
        ActivityCompat.requestPermissions(this,
                intent.getStringArrayExtra("permissions"),
                intent.getIntExtra("requestCode", 42));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is forwarded before finish(), so PermissionHelper sees it while the activity
        // still exists.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        finish();
    }
}
