/*
 * Lets text code read a character and get its lower-case or upper-case form as another CharValue.
 */
package pdf;

/**
 * A character that can change case.
 */
public interface CharValue extends TextUnit {
    char getChar();

    CharValue toLower();

    CharValue toUpper();
}
