/*
 * Dialog click listener that dismisses the dialog on every click, since both branches of the
 * switch on which do the same.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int which;

    public DismissDialogListener(int which) {
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (which) {
            case 0 -> dialog.dismiss();
            default -> dialog.dismiss();
        }
    }
}
