// Stand-in for EpMedia's EpEditor (VideoHandle, a JitPack AAR no registry here serves): runs Debian's
// ffmpeg on a worker thread, one job after another, and reports progress and the outcome on the main
// thread. The output format follows the output file's extension.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.basic.utils.MediaUtil;

public class EpEditor {
    private static final String TAG = "EpEditor";
    private static final Handler sMain = new Handler(Looper.getMainLooper());
    private static final ExecutorService sWorker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "EpEditor");
        thread.setDaemon(true);
        return thread;
    });

    public static class OutputOption {
        /**
         * Only the output path is kept here; EpMedia's OutputOption also holds settings such as
         * output width, height, frame rate and bit rate.
         */
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Writes the video with its edits to the output path. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.getVideoPath()));
        if (video.getFilter() != null) {
            args.add("-vf");
            args.add(video.getFilter());
        }
        args.addAll(encodeArgs(option.outPath));
        args.add(option.outPath);
        execCmd(args, MediaUtil.getDuration(video.getVideoPath()), listener);
    }

    /** Converts an audio file (or the sound of a video) to the format of the output's extension. */
    public static void audioFormatConvert(String inPath, String outPath, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", inPath, "-vn"));
        args.addAll(encodeArgs(outPath));
        args.add(outPath);
        execCmd(args, MediaUtil.getDuration(inPath), listener);
    }

    /**
     * Runs ffmpeg with the arguments (inputs, filters, codecs, the output path last). Progress is the
     * output time against durationMs, the length the output will have.
     */
    public static void execCmd(List<String> args, long durationMs, OnEditorListener listener) {
        String outPath = args.get(args.size() - 1);
        sWorker.execute(() -> {
            boolean ok = run(args, durationMs, listener);
            File out = new File(outPath);
            if (!ok || !out.isFile() || out.length() == 0) {
                out.delete();
                sMain.post(listener::onFailure);
            } else {
                sMain.post(() -> {
                    listener.onProgress(1f);
                    listener.onSuccess();
                });
            }
        });
    }

    /** The encoder arguments for the output's container, chosen so that each one works with ffmpeg 5. */
    public static List<String> encodeArgs(String outPath) {
        String name = new File(outPath).getName().toLowerCase(Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "mp4":
            case "mov":
            case "m4v":
            case "mkv":
            case "3gp":
                return Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p",
                        "-c:a", "aac");
            case "avi":
                return Arrays.asList("-c:v", "mpeg4", "-q:v", "3", "-c:a", "libmp3lame");
            case "mp3":
                return Arrays.asList("-c:a", "libmp3lame");
            case "aac":
            case "m4a":
                return Arrays.asList("-c:a", "aac");
            case "flac":
                return Arrays.asList("-c:a", "flac");
            case "wav":
                return Arrays.asList("-c:a", "pcm_s16le");
            default:
                return new ArrayList<>();
        }
    }

    private static boolean run(List<String> args, long durationMs, OnEditorListener listener) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-hide_banner",
                "-loglevel", "error", "-nostats", "-progress", "pipe:1"));
        command.addAll(args);
        StringBuilder errors = new StringBuilder();
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("out_time_us=")) {
                        reportProgress(line.substring(line.indexOf('=') + 1), durationMs, listener);
                    } else if (!line.contains("=")) {
                        errors.append(line).append('\n');
                    }
                }
            }
            int code = process.waitFor();
            if (code != 0) {
                Log.e(TAG, "ffmpeg " + command + " exited with " + code + ":\n" + errors);
            }
            return code == 0;
        } catch (Exception e) {
            Log.e(TAG, "ffmpeg " + command + " failed", e);
            return false;
        }
    }

    private static void reportProgress(String microseconds, long durationMs, OnEditorListener listener) {
        if (durationMs <= 0) {
            return;
        }
        try {
            float progress = Math.min(1f, Long.parseLong(microseconds.trim()) / 1000f / durationMs);
            if (progress >= 0) {
                sMain.post(() -> listener.onProgress(progress));
            }
        } catch (NumberFormatException ignored) {
            // "N/A" before the first frame
        }
    }
}
