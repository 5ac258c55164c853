// Stand-in for the stark framework's AudioPlayerImpl (stark.common.basic, not in any registry): an
// IAudioPlayer on android.media.MediaPlayer that reports play state changes and, while playing, the
// play time every half second, on the main thread.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AudioPlayerImpl implements IAudioPlayer {
    private static final String TAG = "AudioPlayerImpl";
    private static final long TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            reportTime();
            handler.postDelayed(this, TICK_MS);
        }
    };
    private IListener listener;
    private MediaPlayer player;
    private boolean prepared;
    /** Whether playback should run once the player is ready (pause/resume before that are kept). */
    private boolean wantPlay;

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    @Override
    public void play(String path) {
        release();
        wantPlay = true;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (wantPlay) {
                start();
            } else {
                reportTime();
            }
        });
        mp.setOnCompletionListener(p -> {
            handler.removeCallbacks(ticker);
            reportTime();
            notifyPlayChange(false);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            Log.e(TAG, "playback error " + what + "/" + extra + " for " + path);
            handler.removeCallbacks(ticker);
            notifyPlayChange(false);
            return true;
        });
        try {
            mp.setDataSource(path);
            mp.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + path, e);
            release();
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public void pause() {
        wantPlay = false;
        if (isPlaying()) {
            player.pause();
            handler.removeCallbacks(ticker);
            notifyPlayChange(false);
        }
    }

    @Override
    public void resume() {
        wantPlay = true;
        if (player != null && prepared && !player.isPlaying()) {
            start();
        }
    }

    @Override
    public void stop() {
        boolean wasPlaying = isPlaying();
        release();
        if (wasPlaying) {
            notifyPlayChange(false);
        }
    }

    private void start() {
        player.start();
        notifyPlayChange(true);
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    private void release() {
        handler.removeCallbacks(ticker);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        wantPlay = false;
    }

    private void reportTime() {
        if (listener != null && player != null && prepared) {
            listener.onUpdatePlayTime(player.getCurrentPosition(), player.getDuration());
        }
    }

    private void notifyPlayChange(boolean playing) {
        if (listener != null) {
            listener.onPlayChange(playing);
        }
    }
}
