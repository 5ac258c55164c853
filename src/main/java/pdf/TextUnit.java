package pdf;

/**
 * One character of a text run.
 */
public interface TextUnit {
    char getChar();
}
