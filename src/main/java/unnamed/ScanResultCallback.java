/*
 * Activity-result callback shared by two of the scan activity's launchers, with kind choosing how
 * the result is read. Kind 0 reads the result as the camera-permission Boolean and either launches
 * the camera scan screen or reports a denial. Any other kind reads it as an ActivityResult, parses
 * its code and data, and passes the outcome to handleScanResult.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brivelix.common.scan.ScanActivity;
import com.brivelix.common.scan.ScanCameraActivity;

public final class ScanResultCallback implements ActivityResultCallback {
   public final int kind;
   public final ScanActivity activity;

   public ScanResultCallback(ScanActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      ScanActivity activity = this.activity;
      switch (this.kind) {
      case 0:
         // Camera permission result
         if ((Boolean) result) {
            activity.scanLauncher.launch(new Intent(activity, ScanCameraActivity.class));
         } else {
            activity.handleScanResult(PermissionDeniedResult.INSTANCE);
         }

         return;
      default:
         ActivityResult activityResult = (ActivityResult) result;
         activity.handleScanResult(ScanResultParser.parse(activityResult.getResultCode(), activityResult.getData()));
      }
   }
}
