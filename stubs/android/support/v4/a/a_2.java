/* Stand-in for the support library's permission helpers (not served under this name): hands on to the framework. */
package android.support.v4.a;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    /** Whether the permission is held: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
