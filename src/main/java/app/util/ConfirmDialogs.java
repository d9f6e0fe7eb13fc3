/*
 * Shows a confirm dialog built from a DialogConfig and reports the choice to an optional
 * ConfirmListener. In single-button mode the only button reports onConfirm, whatever its label; in
 * two-button mode the buttons report onConfirm and onCancel. Each click handler calls the listener
 * first and then dismisses the dialog.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import dialog.DialogConfig;
import dialog.MessageDialog;

public class ConfirmDialogs {
	private static final int DIALOG_WIDTH = 200;

	public static void showConfirmDialog(Activity context, DialogConfig config, ConfirmDialogs.ConfirmListener listener) {
		// A null config or context shows nothing and calls no listener.
		if(config == null || context == null) return;
		MessageDialog dialog = MessageDialog.create(context);
		dialog.title(null)
                .message(config.getMessage())
                .width(DIALOG_WIDTH)
                .applyStyle(config.getMessageStyle())
                .applyStyle(config.getButtonStyle());
		String cancelText = config.getCancelText();
		String confirmText = config.getConfirmText();
		// The single button takes its label from cancelText, yet pressing it reports onConfirm,
		// not onCancel.
		if(config.isSingleButton()){
            dialog.singleButtonText(cancelText);
            dialog.confirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onConfirm();
                    }
                    dialog.dismiss();
                }
            })
                    .show();
        } else {
            // Labels are set only when the text is non-empty; otherwise the dialog keeps whatever
            // label MessageDialog gives by default.
            if(!TextUtils.isEmpty(cancelText))
                dialog.cancelButtonText(cancelText + "");
            if(!TextUtils.isEmpty(confirmText))
                dialog.confirmButtonText(confirmText);
            dialog.confirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(listener != null){
                                listener.onConfirm();
                            }
                            dialog.dismiss();
                        }
                    })
                    .cancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(listener != null){
                                listener.onCancel();
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

	}

    /**
     * onCancel is reported only in two-button mode.
     */
    public interface ConfirmListener{
        public void onConfirm();
        public void onCancel();
    }
}
