/*
 * Dialog without a title bar whose content view is inflated from a layout by builder and kept in
 * currentView, which later lookups such as getEditMsg read.
 */
package rentebex.activitys;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import rentebex.baseframe.kengsdk.R;

/** The SDK's dialog; builder inflates its layout. */
public class AlertDialog extends Dialog {
    /**
     * Null until builder runs, so getEditMsg and any caller that finds child views need builder
     * called first.
     */
    public View currentView;

    public AlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public AlertDialog builder(int layout) {
        currentView = LayoutInflater.from(getContext()).inflate(layout, null);
        setContentView(currentView);
        return this;
    }

    public String getEditMsg() {
        return ((EditText) currentView.findViewById(R.id.dialog_edit)).getText().toString();
    }
}
