// Stand-in for the stark video editor's AudioRenameDialog (com.stark.ve, not in any registry): asks for
// the name the played audio is saved under.
package com.stark.ve.audio;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.AudioRenameClickListener;

public class AudioRenameDialog extends Dialog {
    private final AudioPlayerActivity mActivity;
    private final EditText mNameEdit;

    public AudioRenameDialog(AudioPlayerActivity activity) {
        super(activity);
        mActivity = activity;
        mNameEdit = new EditText(activity);
        mNameEdit.setText(activity.mNewName);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new AudioRenameClickListener(this, 0));
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new AudioRenameClickListener(this, 1));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(mNameEdit);
        layout.addView(cancel);
        layout.addView(confirm);
        setContentView(layout);
    }

    public static void onCancelClick(AudioRenameDialog dialog, View v) {
        dialog.dismiss();
    }

    /** Takes the entered name, if any, for the next save. */
    public static void onConfirmClick(AudioRenameDialog dialog, View v) {
        String name = dialog.mNameEdit.getText().toString().trim();
        if (!name.isEmpty()) {
            dialog.mActivity.mNewName = name;
        }
        dialog.dismiss();
    }

    public static void onCloseClick(AudioRenameDialog dialog, View v) {
        dialog.dismiss();
    }
}
