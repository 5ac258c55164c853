package pdf;

/**
 * A character that can change case.
 */
public interface CharValue {
    char getChar();

    CharValue toLower();

    CharValue toUpper();
}
