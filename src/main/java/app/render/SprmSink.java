package app.render;

import pdf.DataInput;

/**
 * Takes the sprms of a grpprl one at a time.
 */
public interface SprmSink {
    /**
     * Reads the operand of size bytes from data; returns false for a sprm it does not handle.
     */
    boolean handleSprm(int sprm, int operandType, int size, DataInput data);
}
