/*
 * Builds the SDK's dialogs from one shared layout. create fills the title and message and makes
 * the sure button dismiss; showDialog then hides the cancel button, while showEditDialog reveals
 * the input field and rewires both buttons to the listener. showLogList joins the log lines into a
 * plain dialog.
 */
package rentebex.handler;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import rentebex.activitys.AlertDialog;
import rentebex.baseframe.kengsdk.R;
import rentebex.listeners.DialogListener;
import rentebex.utils.Utils;

/** Plain, edit and log dialogs. */
public class DialogHandler {
    private static DialogHandler mDialogHandler;

    public static DialogHandler getInstance() {
        if (mDialogHandler == null) {
            mDialogHandler = new DialogHandler();
        }
        return mDialogHandler;
    }

    public AlertDialog showDialog(String title, String msg) {
        AlertDialog dialog = create(title, msg);
        dialog.currentView.findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
        dialog.show();
        return dialog;
    }

    public AlertDialog showEditDialog(String title, String hint, String sure, String cancel, final DialogListener listener) {
        // A null message leaves the message view empty, so only the title and the input field show
        // content.
        final AlertDialog dialog = create(title, null);
        EditText edit = dialog.currentView.findViewById(R.id.dialog_edit);
        edit.setVisibility(View.VISIBLE);
        edit.setHint(hint);
        Button sureBtn = dialog.currentView.findViewById(R.id.dialog_sure);
        sureBtn.setText(sure);
        sureBtn.setOnClickListener(v -> {
            // The dialog is dismissed before the callback, but its views remain, so onSure can
            // still read getEditMsg.
            dialog.dismiss();
            listener.onSure(dialog);
        });
        Button cancelBtn = dialog.currentView.findViewById(R.id.dialog_cancel);
        cancelBtn.setText(cancel);
        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onChannel();
        });
        dialog.show();
        return dialog;
    }

    public AlertDialog showLogList(String title, List<String> logs) {
        // Each entry becomes one line; an empty list gives an empty message.
        return showDialog(title, TextUtils.join("\n", logs));
    }

    private AlertDialog create(String title, String msg) {
        // Uses the activity stored by Utils.init, which must have run before any dialog is built.
        final AlertDialog dialog = new AlertDialog(Utils.getContext()).builder(R.layout.rentebex_dialog);
        ((TextView) dialog.currentView.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) dialog.currentView.findViewById(R.id.dialog_msg)).setText(msg);
        dialog.currentView.findViewById(R.id.dialog_sure).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
