// Stand-in for the stark framework's IAudioPlayer (stark.common.basic, not in any registry): plays one
// audio file and reports its state.
package stark.common.basic.media.audio;

public interface IAudioPlayer {
    void setListener(IListener listener);

    void play(String path);

    boolean isPlaying();

    void pause();

    void resume();

    void stop();

    interface IListener {
        void onPlayChange(boolean isPlaying);

        /** Both times in milliseconds. */
        void onUpdatePlayTime(int playedTime, int totalTime);
    }
}
