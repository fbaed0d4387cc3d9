/* Stand-in for the support library's context helpers (not served under this name): hands on to the framework. */
package android.support.v4.b;

import android.content.Context;

public class a_2 {
    /** The colour of that resource id. */
    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
