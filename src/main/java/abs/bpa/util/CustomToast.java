/*
 * Shows a long toast from a string resource id or from plain text, building a new Toast on each
 * call.
 */
package abs.bpa.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows messages to the user as toasts.
 */
public class CustomToast {

    private CustomToast() {
    }

    public static void showLong(Context context, int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
