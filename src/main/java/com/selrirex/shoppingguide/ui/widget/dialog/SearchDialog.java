/*
 * The builder makes the dialog at once and each setter writes straight into it, so create returns
 * that same instance, and calling create twice gives one dialog, not two.
 */
package com.selrirex.shoppingguide.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The search's question dialog: a message with a positive and a negative button.
 */
public class SearchDialog extends AlertDialog {

    /**
     * Protected, so code outside this package gets a dialog through the builder or a subclass.
     */
    protected SearchDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final SearchDialog dialog;

        public Builder(Context context) {
            dialog = new SearchDialog(context);
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            // Setting a button again replaces the earlier text and listener for that slot.
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public SearchDialog create() {
            return dialog;
        }
    }
}
