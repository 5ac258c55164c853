/*
 * Sends every edit of the password field to PasswordActivity.applyPassword, reading the field's
 * whole current text rather than the changed range, so each keystroke reapplies the full value;
 * the other two hooks do nothing.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class PasswordTextWatcher implements TextWatcher {
    public final PasswordActivity activity;

    public PasswordTextWatcher(PasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        PasswordActivity passwordActivity = this.activity;
        PasswordActivity.applyPassword(passwordActivity, passwordActivity.mDataBinding.etPassword.getText().toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
