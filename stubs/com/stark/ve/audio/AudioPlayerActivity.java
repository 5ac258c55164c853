// Stand-in for the stark video editor's AudioPlayerActivity (com.stark.ve, not in any registry): plays
// one audio file and saves it to public storage under a name the user may change.
package com.stark.ve.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.ui.AudioCompletionListener;
import app.ui.AudioErrorListener;
import app.ui.AudioPreparedListener;
import app.ui.AudioSaveCallback;

import com.stark.ve.VeBaseActivity;

import java.io.IOException;

import stark.common.basic.utils.RxUtil;

public class AudioPlayerActivity extends VeBaseActivity {
    private static final String TAG = "AudioPlayerActivity";
    private static final String EXTRA_PATH = "path";
    public String mAudioPath;
    /** The name to save under, without extension; empty means the source file's name. */
    public String mNewName;
    private MediaPlayer mPlayer;
    private boolean mPlaying;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, AudioPlayerActivity.class).putExtra(EXTRA_PATH, path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The saved file's Uri comes back under "ret_uri" with RESULT_OK. */
    public static void startForRet(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, AudioPlayerActivity.class).putExtra(EXTRA_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAudioPath = getIntent().getStringExtra(EXTRA_PATH);
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new AudioPreparedListener(this));
        mPlayer.setOnCompletionListener(new AudioCompletionListener(this));
        mPlayer.setOnErrorListener(new AudioErrorListener(this));
        try {
            // Playback starts by itself once prepared.
            mPlayer.setDataSource(mAudioPath);
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot open " + mAudioPath, e);
        }
    }

    /** Records whether the audio is playing now. */
    public void playStateChange(boolean playing) {
        mPlaying = playing;
    }

    public static void onBackClick(AudioPlayerActivity activity, View v) {
        activity.finish();
    }

    /** Pauses while playing, else plays. */
    public static void onPlayClick(AudioPlayerActivity activity, View v) {
        if (activity.mPlaying) {
            activity.mPlayer.pause();
            activity.playStateChange(false);
        } else {
            activity.mPlayer.start();
            activity.playStateChange(true);
        }
    }

    public static void onRenameClick(AudioPlayerActivity activity, View v) {
        new AudioRenameDialog(activity).show();
    }

    /** Copies the file to public storage off the main thread, then finishes. */
    public static void onSaveClick(AudioPlayerActivity activity, View v) {
        activity.showDialog("Saving...");
        RxUtil.create(new AudioSaveCallback(activity));
    }

    @Override
    protected void onDestroy() {
        mPlayer.release();
        super.onDestroy();
    }
}
