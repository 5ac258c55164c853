/*
 * Callback that is given each property record with the text range it covers.
 */
package app.render;

/**
 * Receives the property record that covers the text from start to end.
 */
public interface ObjectCallback {
    void onObject(int start, int end, PrefixedBytesRecord record);
}
