/*
 * An Operation whose execute either pops the interpreter's stack or sets finished, chosen by code.
 */
package pdf;

/**
 * What running off the end of a charstring does: code 5 returns from a subroutine, any other code
 * ends the run.
 */
public final class ImplicitOperation extends Operation {
    public final int code;

    public ImplicitOperation(int code) {
        this.code = code;
    }

    @Override
    public final void execute(InterpreterState state) {
        if (this.code == 5) {
            state.stack.pop();
        } else {
            // Any code but 5, 0 for example, stops the run.
            state.finished = true;
        }
    }
}
