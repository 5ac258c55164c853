/*
 * A mutable record with no behaviour of its own. Whatever runs the charstring reads and writes
 * these public fields directly, and nothing here checks how they are set.
 */
package pdf;

/**
 * The state of a Type 2 charstring run: the readers, the operand stack, the subroutines and the
 * stem hints counted so far. A run that ends with an accented-character endchar sets width, with
 * the base character code in x and the accent's in y.
 */
public final class InterpreterState {
    public ReaderStack stack;
    public IntList operands;
    public int[] transientArray;
    public IndexBlock localSubrs;
    public IndexBlock globalSubrs;
    public int stems;
    public boolean finished;
    public boolean failed;
    public boolean width;
    public int x;
    public int y;
}
