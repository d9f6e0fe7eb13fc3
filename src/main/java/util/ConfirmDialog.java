package util;

import app.util.ConfirmDialogs;

/**
 * The confirm dialog's listener under the name ConfirmDialog; the dialog itself is
 * ConfirmDialogs.
 */
public class ConfirmDialog {

    public interface ConfirmListener extends ConfirmDialogs.ConfirmListener {
    }
}
