/*
 * Has no default methods, so every implementer handles progress, success and failure itself.
 */
package q1;

/**
 * Told how a video edit goes: its progress in percent, then success with the output path, or
 * failure.
 */
public interface a_2 {
    void onSuccess(String outputPath);

    void onFailure();

    void onProgress(int progress);
}
