package pdf;

/**
 * Settings of a string serializer.
 */
public final class SerializerSettings {
}
