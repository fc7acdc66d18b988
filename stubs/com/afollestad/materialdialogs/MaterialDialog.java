// Stand-in for material-dialogs 0.9.x (com.afollestad.material-dialogs:core): MaterialDialog and its Builder on android.app.AlertDialog
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Built on the platform AlertDialog here, so title, message, buttons and input use its stock
 * layout; the library's MaterialDialog draws its own layout on a plain Dialog.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    private final Builder builder;
    private EditText inputEditText;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.title != null) setTitle(builder.title);
        if (builder.content != null) setMessage(builder.content);
        setCancelable(builder.cancelable);
        if (builder.inputCallback != null) {
            inputEditText = new EditText(builder.context);
            inputEditText.setHint(builder.inputHint);
            inputEditText.setText(builder.inputPrefill);
            if (builder.inputType != -1) inputEditText.setInputType(builder.inputType);
            inputEditText.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override public void afterTextChanged(Editable s) { updatePositiveEnabled(); }
            });
            setView(inputEditText);
        }
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (d, w) -> {
                if (builder.onPositive != null) builder.onPositive.onClick(this, DialogAction.POSITIVE);
                if (builder.inputCallback != null) builder.inputCallback.onInput(this, inputEditText.getText());
            });
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (d, w) -> {
                if (builder.onNegative != null) builder.onNegative.onClick(this, DialogAction.NEGATIVE);
            });
        }
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The views exist once the dialog is created; colours go on them here.
        TextView message = findViewById(android.R.id.message);
        if (message != null && builder.contentColor != null) message.setTextColor(builder.contentColor);
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null && builder.positiveColor != null) positive.setTextColor(builder.positiveColor);
        Button negative = getButton(BUTTON_NEGATIVE);
        if (negative != null && builder.negativeColor != null) negative.setTextColor(builder.negativeColor);
        updatePositiveEnabled();
    }

    private void updatePositiveEnabled() {
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null && inputEditText != null && !builder.allowEmptyInput) {
            positive.setEnabled(inputEditText.getText().length() > 0);
        }
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title, content, positiveText, negativeText, inputHint, inputPrefill;
        protected Integer contentColor, positiveColor, negativeColor;
        protected boolean cancelable = true, allowEmptyInput = true;
        protected int inputType = -1;
        protected SingleButtonCallback onPositive, onNegative;
        protected InputCallback inputCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) { this.title = title; return this; }

        public Builder content(CharSequence content) { this.content = content; return this; }

        public Builder contentColor(int color) { contentColor = color; return this; }

        public Builder contentColorRes(int colorRes) { return contentColor(context.getColor(colorRes)); }

        public Builder positiveText(CharSequence text) { positiveText = text; return this; }

        public Builder negativeText(CharSequence text) { negativeText = text; return this; }

        public Builder positiveColor(int color) { positiveColor = color; return this; }

        public Builder positiveColorRes(int colorRes) { return positiveColor(context.getColor(colorRes)); }

        public Builder negativeColor(int color) { negativeColor = color; return this; }

        public Builder negativeColorRes(int colorRes) { return negativeColor(context.getColor(colorRes)); }

        public Builder cancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder onPositive(SingleButtonCallback callback) { onPositive = callback; return this; }

        public Builder onNegative(SingleButtonCallback callback) { onNegative = callback; return this; }

        /** Adds an input field; its text goes to the callback when the positive button is pressed. */
        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            this.allowEmptyInput = allowEmptyInput;
            inputCallback = callback;
            return this;
        }

        public Builder inputType(int type) { inputType = type; return this; }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
