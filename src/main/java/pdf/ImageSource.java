package pdf;

/**
 * Where an image's bytes come from.
 */
public interface ImageSource {
}
