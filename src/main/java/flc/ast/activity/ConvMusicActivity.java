/*
 * Plays an audio file passed in through the static musicPath and converts it to MP3, WAV, FLAC or
 * AAC with EpEditor under a name the user chooses. initData starts playback; the play button
 * toggles pause and resume, and the lifecycle hooks pause, resume and stop the player. The format
 * chips set selFormat and the rename dialog sets newName, and converting is refused until newName
 * is non-empty. startConv builds the output path from newName plus selFormat and passes it to
 * ConvMusicCallback, which reads both back through the static accessors.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.app.Dialog;
import android.graphics.Color;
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
import flc.ast.databinding.ActivityConvMusicBinding;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.WorkPathUtil;

public class ConvMusicActivity extends BaseAc<ActivityConvMusicBinding> {

    /**
     * Set by the caller before this activity starts; if it is empty, no player is created.
     */
    public static String musicPath = "";

    /**
     * Stays null when musicPath is empty, so every use checks for null first.
     */
    private IAudioPlayer mAudioPlayer;
    private Dialog myRenameDialog;
    /**
     * Holds the leading dot, because it is appended directly to the name.
     */
    private String selFormat = ".mp3";
    private EditText dialogRename;
    /**
     * Empty until the rename dialog is confirmed, so the user must confirm a name, even the
     * prefilled original, before converting.
     */
    private String newName = "";

    @Override
    public int onCreate() {
        return R.layout.activity_conv_music;
    }

    @Override
    public void initView() {
        mDataBinding.ivConvMusicBack.setOnClickListener(new ActivityClickListener(this, 3));
        mDataBinding.ivMusicConvert.setOnClickListener(this);
        mDataBinding.ivRename.setOnClickListener(this);
        mDataBinding.ivMusicPlay.setOnClickListener(this);
        mDataBinding.clMp3.setOnClickListener(this);
        mDataBinding.clWav.setOnClickListener(this);
        mDataBinding.clFlac.setOnClickListener(this);
        mDataBinding.clAac.setOnClickListener(this);
        // The dialog must exist before any click, since ivRename shows it and fills its field.
        renameDialog();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(musicPath)) return;
        mDataBinding.tvConvMusicName.setText(com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(musicPath));
        mAudioPlayer = new AudioPlayerImpl();
        // The listener gets this activity, and playback starts at once.
        mAudioPlayer.setListener(new AudioPlayerListener(this));
        mAudioPlayer.play(musicPath);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ivMusicPlay:
                // With no file loaded there is no player to toggle.
                if (mAudioPlayer == null) break;
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                } else {
                    mAudioPlayer.resume();
                }
                break;
            // Each chip resets all chips, highlights itself and stores its extension.
            case R.id.clFlac:
                clearView();
                mDataBinding.clFlac.setBackgroundResource(R.drawable.shape_gradient1_r10);
                mDataBinding.clFlac.setTextColor(Color.WHITE);
                selFormat = ".flac";
                break;
            case R.id.clMp3:
                clearView();
                mDataBinding.clMp3.setBackgroundResource(R.drawable.shape_gradient1_r10);
                mDataBinding.clMp3.setTextColor(Color.WHITE);
                selFormat = ".mp3";
                break;
            case R.id.clAac:
                clearView();
                mDataBinding.clAac.setBackgroundResource(R.drawable.shape_gradient1_r10);
                mDataBinding.clAac.setTextColor(Color.WHITE);
                selFormat = ".aac";
                break;
            case R.id.clWav:
                clearView();
                mDataBinding.clWav.setBackgroundResource(R.drawable.shape_gradient1_r10);
                mDataBinding.clWav.setTextColor(Color.WHITE);
                selFormat = ".wav";
                break;
            case R.id.ivMusicConvert:
                if (TextUtils.isEmpty(newName)) {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.input_tip);
                    break;
                }
                startConv();
                break;
            case R.id.ivRename:
                // The rename field is prefilled with the value FileUtils.getFileNameNoExtension returns for the source path,
                // which is also what initData displays.
                dialogRename.setText(com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(musicPath));
                myRenameDialog.show();
                break;
            case R.id.ivClearRename:
                dialogRename.setText("");
                break;
            case R.id.tvRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvRenameSure:
                // newName is stored before it is checked, so confirming an empty field clears
                // newName and blocks conversion until a real name is confirmed.
                newName = dialogRename.getText().toString();
                if (TextUtils.isEmpty(newName)) {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.input_tip);
                    break;
                }
                // The shown title changes only once a non-empty name is confirmed.
                mDataBinding.tvConvMusicName.setText(newName);
                myRenameDialog.dismiss();
                break;
        }
    }

    /**
     * Resets all four format chips to the unselected background and green text.
     */
    private void clearView() {
        mDataBinding.clMp3.setBackgroundResource(R.drawable.shape_gradient_r10);
        mDataBinding.clWav.setBackgroundResource(R.drawable.shape_gradient_r10);
        mDataBinding.clFlac.setBackgroundResource(R.drawable.shape_gradient_r10);
        mDataBinding.clAac.setBackgroundResource(R.drawable.shape_gradient_r10);
        mDataBinding.clMp3.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.clWav.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.clFlac.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.clAac.setTextColor(Color.parseColor("#34A755"));
    }

    /**
     * Builds the rename dialog centred at 80% of the screen width; its clear, cancel and confirm
     * buttons route to onClickCallback.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window dialogWindow = myRenameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);

        dialogRename = inflate.findViewById(R.id.etRename);

        ImageView ivClearRename = inflate.findViewById(R.id.ivClearRename);

        TextView tvRenameCancel = inflate.findViewById(R.id.tvRenameCancel);
        TextView tvRenameSure = inflate.findViewById(R.id.tvRenameSure);

        ivClearRename.setOnClickListener(this);
        tvRenameCancel.setOnClickListener(this);
        tvRenameSure.setOnClickListener(this);
    }

    private void startConv() {
        showDialog(getString(R.string.convert_loading));
        // With name "song" and ".wav" selected, the file name "song.wav" is passed to WorkPathUtil
        // to build the output path.
        String audioPath = WorkPathUtil.generateAudioFilePathByName(newName + selFormat);
        // Converts from the source path to the built output path; the callback gets both this
        // activity and that path.
        EpEditor.audioFormatConvert(musicPath, audioPath, new ConvMusicCallback(this, audioPath));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback when the screen returns to the front; the null check covers a missing
        // musicPath.
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback while another screen is in front.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback once the activity is destroyed.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    // Accessors used by the conversion callback.
    public static String getNewName(ConvMusicActivity activity) {
        return activity.newName;
    }

    /**
     * Returns the chosen extension including its dot, for example ".mp3".
     */
    public static String getSelFormat(ConvMusicActivity activity) {
        return activity.selFormat;
    }
}
