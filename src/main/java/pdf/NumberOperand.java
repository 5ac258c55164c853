/*
 * Pushes its constant onto the interpreter's operand list when it is executed.
 */
package pdf;

/**
 * A number in a charstring: it goes onto the operand stack.
 */
public final class NumberOperand extends Operation {
    public final int value;

    public NumberOperand(int value) {
        this.value = value;
    }

    @Override
    public final void execute(InterpreterState state) {
        // The int is boxed and added at the end of operands.
        state.operands.add(this.value);
    }
}
