/* Stand-in for the support library's compat alert dialog (not served under this name): a plain AlertDialog. */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;

public class c extends AlertDialog {
    protected c(Context context) {
        super(context);
    }
}
