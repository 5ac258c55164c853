// Stand-in for the stark video editor (com.stark.ve, not in any registry; the app names the obfuscated
// class editor.VideoEditor): cut, format conversion, speed change, colour filter and audio extraction,
// each a real ffmpeg run into a fresh work file. Listeners are called on the main thread.
package editor;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import VideoHandle.EpEditor;
import callback.ExecCallback;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;
import videoedit.VideoProcessListener;

public class VideoEditor {
    private static final int CUT = 1;
    private static final int CONVERT = 2;
    private static final int SPEED = 3;
    private static final int FILTER = 4;
    private static final int EXTRACT_AUDIO = 5;
    /** How far the colour filter pulls each pixel toward the colour (0 to 1). */
    private static final float FILTER_STRENGTH = 0.35f;

    /** Keeps the part from startMs to endMs, in the source's format. */
    public void cutVideo(String path, long startMs, long endMs, VideoProcessListener listener) {
        String outPath = WorkPathUtil.generateVideoFilePath(path);
        List<String> args = new ArrayList<>(Arrays.asList("-i", path,
                "-ss", seconds(startMs), "-to", seconds(endMs)));
        run(args, outPath, Math.max(0, endMs - startMs), CUT, listener);
    }

    /** Writes the video again in another container. */
    public void convertFormat(String path, VideoFormat format, VideoProcessListener listener) {
        String outPath = WorkPathUtil.generateVideoFilePath("out." + format.getExtension());
        run(new ArrayList<>(Arrays.asList("-i", path)), outPath, MediaUtil.getDuration(path), CONVERT, listener);
    }

    /**
     * Plays picture and sound speed times as fast (0.5 half speed, 2 double), at the source's frame
     * rate (frames dropped or repeated).
     */
    public void changeSpeed(String path, float speed, VideoProcessListener listener) {
        String outPath = WorkPathUtil.generateVideoFilePath(path);
        List<String> args = new ArrayList<>(Arrays.asList("-i", path,
                "-filter:v", "setpts=PTS/" + number(speed) + ",fps=source_fps", "-filter:a", atempo(speed)));
        run(args, outPath, (long) (MediaUtil.getDuration(path) / speed), SPEED, listener);
    }

    /** Tints the picture toward the colour ("#RRGGBB"), by the brightness of each pixel. */
    public void applyFilter(String path, String colorHex, VideoProcessListener listener) {
        int color = Color.parseColor(colorHex);
        float[] tint = {Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f};
        float[] luma = {0.299f, 0.587f, 0.114f};
        String[] rows = {"r", "g", "b"};
        String[] cols = {"r", "g", "b"};
        StringBuilder mixer = new StringBuilder("colorchannelmixer=");
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                float value = FILTER_STRENGTH * tint[row] * luma[col] + (row == col ? 1 - FILTER_STRENGTH : 0);
                if (row + col > 0) {
                    mixer.append(':');
                }
                mixer.append(rows[row]).append(cols[col]).append('=').append(number(value));
            }
        }
        String outPath = WorkPathUtil.generateVideoFilePath(path);
        List<String> args = new ArrayList<>(Arrays.asList("-i", path, "-vf", mixer.toString()));
        run(args, outPath, MediaUtil.getDuration(path), FILTER, listener);
    }

    /** Writes the sound of the video to an mp3 work file. */
    public void extractAudio(String path, VideoProcessListener listener) {
        String outPath = WorkPathUtil.generateAudioFilePathByName("audio_" + System.currentTimeMillis() + ".mp3");
        run(new ArrayList<>(Arrays.asList("-i", path, "-vn")), outPath, MediaUtil.getDuration(path),
                EXTRACT_AUDIO, listener);
    }

    private void run(List<String> args, String outPath, long durationMs, int type, VideoProcessListener listener) {
        args.addAll(EpEditor.encodeArgs(outPath));
        args.add(outPath);
        EpEditor.execCmd(args, durationMs, new ExecCallback(this, listener, outPath, type));
    }

    /** ffmpeg's atempo takes 0.5 to 2 per step, so other speeds are a chain of steps. */
    private static String atempo(float speed) {
        List<String> steps = new ArrayList<>();
        float rest = speed;
        while (rest > 2f) {
            steps.add("atempo=2");
            rest /= 2f;
        }
        while (rest < 0.5f) {
            steps.add("atempo=0.5");
            rest /= 0.5f;
        }
        steps.add("atempo=" + number(rest));
        return String.join(",", steps);
    }

    private static String seconds(long ms) {
        return number(ms / 1000f);
    }

    private static String number(float value) {
        return String.format(Locale.US, "%.4f", value);
    }
}
