/*
 * Mutable holder whose int field carries the value.
 */
package app.render;

/**
 * A property value from 0 to 255.
 */
public final class ByteValue {
    public int value;
}
