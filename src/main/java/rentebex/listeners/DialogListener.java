/*
 * Edit dialog buttons: onSure receives the dismissed dialog, and onChannel the cancel press.
 */
package rentebex.listeners;

import rentebex.activitys.AlertDialog;

public interface DialogListener {
    void onSure(AlertDialog dialog);

    void onChannel();
}
