/*
 * Serializer that behaves like its base but writes every serialized font string and every encoded
 * text to the context log before returning it, and reports itself as logging.
 */
package pdf;

public final class LoggingStringSerializer extends StringSerializer {
    public SerializerSettings settings;
    public SerializerContext context;
    public StringPool pool;

    @Override
    public final String serialize(FontFace f) {
        String result = this.serializeCore(f);
        // The result is logged, then returned unchanged.
        this.context.log.write(LogContext.current(), result, false);
        return result;
    }

    @Override
    public final EncodedString encode(byte[] value, EncodeOptions encodeOptions) {
        EncodedString result = super.encode(value, encodeOptions);
        this.context.log.write(LogContext.current(), result.text, false);
        return result;
    }

    @Override
    public final boolean isLogging() {
        return true;
    }

    public LoggingStringSerializer(String name, int size, ExportOptions settings,
        boolean encodeRaw) {
        super(name, size, settings, encodeRaw);
    }
}
