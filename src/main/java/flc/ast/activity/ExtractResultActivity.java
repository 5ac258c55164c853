/*
 * Shows and plays the audio file at the static resultPath, and lets the user rename it and then
 * save it. The rename dialog is built once in initView and reused; confirming a non-empty name
 * stores it in newName and shows it. Saving shows a progress dialog and runs
 * ExtractAudioExportTask through RxUtil.create, which can read the chosen name through getNewName.
 * The player follows the lifecycle: paused in onPause, resumed in onResume, stopped in onDestroy.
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

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityExtractResultBinding;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.RxUtil;

public class ExtractResultActivity extends BaseAc<ActivityExtractResultBinding> {

    /**
     * When empty, initData returns early, leaving mAudioPlayer null and newName empty.
     */
    public static String resultPath = "";
    /**
     * Null until initData finds a path, so every use checks for null first.
     */
    private IAudioPlayer mAudioPlayer;
    private Dialog myRenameDialog;
    private EditText dialogRename;
    /**
     * The name shown in tvExtractName: the work file's name, then the last confirmed rename. The
     * export task reads it through getNewName.
     */
    private String newName = "";

    /**
     * Static so the export task can read the private name from outside the class.
     */
    public static String getNewName(ExtractResultActivity activity) {
        return activity.newName;
    }

    /**
     * Builds the dialog once and wires its three buttons to this activity. It is centred and sized
     * to 80% of the screen width; for example, 1080 px gives 864 px.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.CommonDialog);
        View renameDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(renameDialogView);
        Window dialogWindow = myRenameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);
        dialogRename = renameDialogView.findViewById(R.id.etRename);
        ImageView clearName = renameDialogView.findViewById(R.id.ivClearRename);
        TextView dialogCancel = renameDialogView.findViewById(R.id.tvRenameCancel);
        TextView dialogConfirm = renameDialogView.findViewById(R.id.tvRenameSure);
        clearName.setOnClickListener(this);
        dialogCancel.setOnClickListener(this);
        dialogConfirm.setOnClickListener(this);
    }

    private void saveMusic() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new ExtractAudioExportTask(this));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_extract_result;
    }

    @Override
    public void initView() {
        mDataBinding.ivExtractBack.setOnClickListener(new ActivityClickListener(this, 5));
        mDataBinding.ivExtractSave.setOnClickListener(this);
        mDataBinding.ivExtractRename.setOnClickListener(this);
        mDataBinding.ivMusicPlay.setOnClickListener(this);
        // The dialog must exist before any click, because the rename case shows it without
        // building it.
        renameDialog();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(resultPath)) return;
        // The extension is dropped, so "/x/track.mp3" shows "track".
        newName = com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(resultPath);
        mDataBinding.tvExtractName.setText(newName);
        mAudioPlayer = new AudioPlayerImpl();
        // Playback starts as soon as the data loads.
        mAudioPlayer.setListener(new ExtractResultPlayerListener(this));
        mAudioPlayer.play(resultPath);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivExtractSave:
                saveMusic();
                break;
            case R.id.ivExtractRename:
                // The field is refilled from resultPath each time, so it shows the original file
                // name, not the last confirmed rename.
                dialogRename.setText(com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(resultPath));
                myRenameDialog.show();
                break;
            case R.id.ivMusicPlay:
                // Returns early when nothing was loaded, so the toggle never touches a null
                // player.
                if (mAudioPlayer == null) return;
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                } else {
                    mAudioPlayer.resume();
                }
                break;
            case R.id.ivClearRename:
                dialogRename.setText("");
                break;
            case R.id.tvRenameCancel:
                myRenameDialog.dismiss();
                break;
            // An empty name shows a toast and returns with the dialog still open; otherwise the
            // name is stored, shown and the dialog closed.
            case R.id.tvRenameSure:
                String name = dialogRename.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.name_empty);
                    return;
                } else {
                    newName = name;
                    mDataBinding.tvExtractName.setText(newName);
                    myRenameDialog.dismiss();
                    break;
                }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null)
            mAudioPlayer.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null)
            mAudioPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null)
            mAudioPlayer.resume();
    }
}
