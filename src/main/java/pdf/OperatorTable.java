/*
 * Runs only the Type 2 charstring operators that matter for walking a glyph program. It counts
 * stem hints, skips hint-mask bytes, enters and leaves subroutines through the interpreter's
 * reader stack, and stops at endchar. Each operator reads the interpreter's shared operand list
 * and, except for subroutine calls and returns, clears it afterwards.
 */
package pdf;

/**
 * The Type 2 charstring operators, by code (escape operators 12 x as 1200 + x). Only what finding
 * the glyphs a charstring uses needs is run: stem hints are counted so hint masks can be skipped,
 * subroutines are called and returned from, and endchar ends the run; other operators just clear
 * the operands.
 */
public final class OperatorTable extends Operation {
    private static final OperatorTable[] TABLE = new OperatorTable[32];

    public final int code;

    private OperatorTable(int code) {
        this.code = code;
    }

    public static Operation forCode(int code) {
        // Only codes below 32 share one cached instance. Escape codes such as 1200 + x fall
        // outside the table and get a new instance on each call.
        if (code >= TABLE.length) {
            return new OperatorTable(code);
        }
        if (TABLE[code] == null) {
            TABLE[code] = new OperatorTable(code);
        }
        return TABLE[code];
    }

    @Override
    public final void execute(InterpreterState state) {
        IntList operands = state.operands;
        switch (this.code) {
            case 1:
            case 3:
            case 18:
            case 23:
                // hstem, vstem, hstemhm and vstemhm take one stem per operand pair. A leading
                // width operand is dropped by the integer division, so 5 operands count as 2
                // stems.
                state.stems += operands.size / 2;
                break;
            case 19:
            case 20: {
                // hintmask and cntrmask: operands before them are vstem hints; the mask has one bit
                // per stem.
                state.stems += operands.size / 2;
                CharStringReader reader = state.stack.peek();
                // The mask bytes follow the operator inline, so the reader skips them. With 9
                // stems it skips (9 + 7) / 8 = 2 bytes.
                reader.position += (state.stems + 7) / 8;
                break;
            }
            case 10:
            case 29: {
                IndexBlock subrs = this.code == 10 ? state.localSubrs : state.globalSubrs;
                if (subrs == null || operands.size == 0) {
                    state.failed = true;
                    state.finished = true;
                    return;
                }
                int count = subrs.items.size();
                // Adds the standard subroutine bias chosen by the count. With 100 subroutines, an
                // operand of -107 selects index 0; with 2000 subroutines the bias is 1131.
                int index = operands.get(operands.size - 1) + (count < 1240 ? 107 : count < 33900 ? 1131 : 32768);
                operands.removeAt(operands.size - 1);
                if (index < 0 || index >= count) {
                    state.failed = true;
                    state.finished = true;
                    return;
                }
                // Returns without clearing, so operands left before the call stay on the list for
                // the subroutine to use.
                state.stack.push(new CharStringReader(subrs.get(index)));
                return;
            }
            case 11:
                // Also returns without clearing, so values the subroutine pushed reach the caller.
                state.stack.pop();
                return;
            case 14:
                // endchar with adx ady bchar achar (and perhaps a width before them) is an accented
                // character.
                if (operands.size >= 4) {
                    // The last two operands are the bchar and achar codes; x and y receive those
                    // two codes.
                    state.width = true;
                    state.x = operands.get(operands.size - 2);
                    state.y = operands.get(operands.size - 1);
                }
                state.finished = true;
                break;
            default:
                break;
        }
        operands.clear();
    }
}
