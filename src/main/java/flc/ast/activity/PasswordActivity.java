/*
 * Guards AlbumPrivacyActivity with a six-character code, kept through SPUtil as isHavePassword,
 * myPassword and myAnswer. With no saved code, the user enters a code, repeats it, and then
 * answers a security question in a dialog; tapping ivCancel saves all three values and closes.
 * With a saved code, a matching entry opens AlbumPrivacyActivity. tvForget opens the same dialog,
 * and the right answer switches the screen back to setting a new code. Changes in etPassword go to
 * PasswordTextWatcher; applyPassword gives outside code access to setPassword, which draws the
 * dots and checks the code at six characters.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPasswordBinding;

import stark.common.basic.utils.SPUtil;

public class PasswordActivity extends BaseAc<ActivityPasswordBinding> {

    /**
     * True while a new code is being created; false while the saved code is being checked.
     */
    private boolean isSetPass = false;
    /**
     * True after the first entry in set mode, so the next six characters count as the
     * confirmation.
     */
    private boolean isAgain = false;
    /**
     * True while the dialog asks for the saved answer rather than a new one. It decides what
     * ivCancel does.
     */
    private boolean isForget = false;
    /**
     * Holds the first entry for comparison; it is saved as myPassword only when the answer is
     * submitted.
     */
    private String oldPass = "";
    private Dialog myPasswordDialog;
    private EditText dialogAnswer;
    private TextView dialogTitle;

    @Override
    public int onCreate() {
        return R.layout.activity_password;
    }

    @Override
    public void initData() {
        // Chooses the mode from whether a code was ever saved.
        if (SPUtil.getBoolean(mContext, "isHavePassword", false)) {
            isSetPass = false;
            mDataBinding.tvTip.setText(R.string.password_enter_tip);
            mDataBinding.tvForget.setVisibility(View.VISIBLE);
        } else {
            isSetPass = true;
            mDataBinding.tvTip.setText(R.string.password_set_tip);
            mDataBinding.tvForget.setVisibility(View.GONE);
        }

        mDataBinding.etPassword.addTextChangedListener(new PasswordTextWatcher(this));
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new ActivityClickListener(this, 13));
        mDataBinding.tvForget.setOnClickListener(this);

        // The dialog is built once and reused to set and check the answer. isRight and tvForget
        // need dialogTitle and dialogAnswer, so it must exist before either runs.
        passwordDialog();
    }

    private void passwordDialog() {
        myPasswordDialog = new Dialog(mContext, R.style.CommonDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_password, null);
        myPasswordDialog.setContentView(inflate);
        Window dialogWindow = myPasswordDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 90% of the screen width; for example, 1080 px gives 972.
        lp.width = (int) (dm.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);

        dialogTitle = inflate.findViewById(R.id.tvTitle);
        dialogAnswer = inflate.findViewById(R.id.etAnswer);

        ImageView dialogCancel = inflate.findViewById(R.id.ivCancel);
        // ivCancel works as the dialog's submit button; the answer is handled in onClickCallback.
        dialogCancel.setOnClickListener(this);

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivCancel) {
            String s = dialogAnswer.getText().toString();
            // An empty answer is refused in both modes.
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showShort(R.string.answer_empty);
                return;
            }
            if (isForget) {
                String myAnswer = SPUtil.getString(mContext, "myAnswer", "");
                // The right answer clears isAgain, so the next six characters count as a fresh
                // first entry. The old code stays saved until a new one is confirmed and its
                // answer submitted.
                if (myAnswer.equals(s)) {
                    isForget = false;
                    isAgain = false;
                    myPasswordDialog.dismiss();
                    isSetPass = true;
                    mDataBinding.tvTip.setText(R.string.password_set_tip);
                    mDataBinding.tvForget.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort(R.string.answer_wrong);
                }
            } else {
                // isForget is false only when isRight opened the dialog after a confirmed entry,
                // so oldPass holds the confirmed code here.
                SPUtil.putBoolean(mContext, "isHavePassword", true);
                SPUtil.putString(mContext, "myPassword", oldPass);
                SPUtil.putString(mContext, "myAnswer", s);
                ToastUtils.showShort(R.string.password_done);
                finish();
            }
        } else if (id == R.id.tvForget) {
            // Set before the dialog opens, so ivCancel checks the answer instead of saving one.
            isForget = true;
            dialogTitle.setText(R.string.question_answer_title);
            dialogAnswer.setText("");
            myPasswordDialog.show();
        }
    }

    public static void applyPassword(PasswordActivity passwordActivity, String value) {
        passwordActivity.setPassword(value);
    }

    // one filled dot per entered digit; the password is checked once all six are in
    private void setPassword(String password) {
        // Clearing first means a shorter entry shows only its own count; for example, going from 4
        // to 3 characters leaves dot4 empty.
        clearView();
        switch (password.length()) {
            case 1:
                mDataBinding.dot1.setBackgroundResource(R.drawable.shape_dot_filled);
                break;
            case 2:
                mDataBinding.dot1.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot2.setBackgroundResource(R.drawable.shape_dot_filled);
                break;
            case 3:
                mDataBinding.dot1.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot2.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot3.setBackgroundResource(R.drawable.shape_dot_filled);
                break;
            case 4:
                mDataBinding.dot1.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot2.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot3.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot4.setBackgroundResource(R.drawable.shape_dot_filled);
                break;
            case 5:
                mDataBinding.dot1.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot2.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot3.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot4.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot5.setBackgroundResource(R.drawable.shape_dot_filled);
                break;
            case 6:
                mDataBinding.dot1.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot2.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot3.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot4.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot5.setBackgroundResource(R.drawable.shape_dot_filled);
                mDataBinding.dot6.setBackgroundResource(R.drawable.shape_dot_filled);
                // Only an exact length of 6 triggers a check. A longer entry falls to default,
                // shows all dots empty and is never checked.
                isRight(password);
                break;
            default:
                break;
        }
    }

    private void clearView() {
        mDataBinding.dot1.setBackgroundResource(R.drawable.shape_dot_empty);
        mDataBinding.dot2.setBackgroundResource(R.drawable.shape_dot_empty);
        mDataBinding.dot3.setBackgroundResource(R.drawable.shape_dot_empty);
        mDataBinding.dot4.setBackgroundResource(R.drawable.shape_dot_empty);
        mDataBinding.dot5.setBackgroundResource(R.drawable.shape_dot_empty);
        mDataBinding.dot6.setBackgroundResource(R.drawable.shape_dot_empty);
    }

    /**
     * There are three cases: the first entry in set mode, the confirmation in set mode, and a
     * check against the saved code.
     */
    private void isRight(String password) {
        if (isSetPass) {
            if (isAgain) {
                // On a match, the code is not saved yet; the dialog asks for the security answer,
                // and the save happens on submit.
                if (oldPass.equals(password)) {
                    clearView();
                    mDataBinding.tvTip.setText(R.string.password_again_tip);

                    mDataBinding.etPassword.setText("");
                    dialogTitle.setText(R.string.question_set_title);
                    dialogAnswer.setText("");
                    myPasswordDialog.show();
                } else {
                    // On a mismatch, isAgain and oldPass stay as they are, so the next six
                    // characters are compared with the first entry again.
                    clearView();
                    mDataBinding.tvTip.setText(R.string.password_wrong_tip);
                    mDataBinding.etPassword.setText("");
                }
            } else {
                clearView();
                isAgain = true;
                // Keeps the first entry and switches to confirmation for the next six characters.
                oldPass = password;
                mDataBinding.tvTip.setText(R.string.password_again_tip);
                mDataBinding.etPassword.setText("");
            }
        } else {
            // The default is empty, and that never equals a six-character entry.
            String myPassword = SPUtil.getString(mContext, "myPassword", "");
            if (myPassword.equals(password)) {
                startActivity(AlbumPrivacyActivity.class);
                // Closing here means going back from the album does not return to this screen.
                finish();
            } else {
                clearView();
                mDataBinding.tvTip.setText(R.string.password_wrong_tip);
                mDataBinding.etPassword.setText("");
            }
        }
    }

}
