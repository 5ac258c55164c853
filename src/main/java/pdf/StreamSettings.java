package pdf;

/**
 * The settings a stream processor is made with.
 */
public class StreamSettings {
}
