/*
 * Works one char at a time through Character.toUpperCase, so a letter whose uppercase form needs
 * two chars comes back unchanged.
 */
package pdf;

/**
 * Letter case helpers.
 */
public abstract class Letters {
    public static char toUpperCase(char c) {
        return Character.toUpperCase(c);
    }
}
