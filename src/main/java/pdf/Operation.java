/*
 * Base of charstring steps, each run against a shared interpreter state.
 */
package pdf;

/**
 * One step of a Type 2 charstring: an operand or an operator.
 */
public abstract class Operation {
    public abstract void execute(InterpreterState state);
}
