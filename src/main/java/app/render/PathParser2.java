/*
 * Turns path text into commands and values in two buffered steps: characters collect in buffer,
 * then flushNumber parses them as a value or flushCommand as a command name. flushCommand sets the
 * previous command's point count from the numbers counted since it, then starts a new command. For
 * the codes r, v and t it sets flagPending, so later numbers are added to the last stored x (even
 * position) or y (odd position). count and the pending pair are shared by both methods.
 */
package app.render;

import java.util.ArrayList;
import pdf.BitUtil;
import pdf.ControlWordTable;
import pdf.ListUtil;
import pdf.NumberParser;
import pdf.Strings;

public final class PathParser2 {
    public static final ControlWordTable TYPE_CODES = new ControlWordTable(new String[]{"r", "v", "t"});
    public StringBuilder buffer;
    public int count;
    public ArrayList segments;
    public ArrayList output;
    public PathCommand[] commandArray;
    public ParsedSegment[] segmentArray;
    public boolean flagPending;
    public int pendingA;
    public int pendingB;

    public final void flushNumber() {
        StringBuilder sb = this.buffer;
        String text = sb.toString();
        sb.setLength(0);
        ValueFlag parsed = parseValue(text);
        boolean odd = BitUtil.isOdd(this.count);
        int value = parsed.value;
        // In relative mode the value is offset by the stored pair and its marker is dropped; e.g.
        // pendingA 10 and pendingB 20 turn the pair 3, 4 into 13, 24. Otherwise the value is kept
        // and remembered as the new base.
        if (this.flagPending) {
            if (odd) {
                parsed = new ValueFlag(value + this.pendingB, false);
            } else {
                parsed = new ValueFlag(value + this.pendingA, false);
            }
        } else if (odd) {
            this.pendingB = value;
        } else {
            this.pendingA = value;
        }
        ListUtil.add(this.output, parsed);
        this.count++;
    }

    public final void flushCommand() {
        ArrayList list = this.segments;
        if (list.size() > 0) {
            PathCommand pathCommand = (PathCommand) androidx.constraintlayout.motion.utils.a_2.e(1, list);
            int lastIndex = this.segments.size() - 1;
            int type = pathCommand.type;
            int points = 1;
            // Type 3 always gets one point. Other types get count / 2 divided by the points per
            // command, e.g. 12 numbers with 2 points per command give 3; a non-positive divisor
            // gives 0.
            if (type != 3) {
                int commandPoints = pathCommand.commandPoints();
                points = commandPoints > 0 ? (this.count / 2) / commandPoints : 0;
            }
            list.set(lastIndex, new PathCommand(type, points));
        }
        StringBuilder sb = this.buffer;
        String text = sb.toString();
        sb.setLength(0);
        int index = TYPE_CODES.indexOf(text);
        int code = 2;
        // r, v and t map to codes 0, 1 and 2; any other name is looked up in CmdType.NAMES.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    code = CmdType.NAMES.lookup(-1, text);
                } else {
                    code = 2;
                }
            } else {
                code = 1;
            }
        } else {
            code = 0;
        }
        ListUtil.add(list, new PathCommand(code, 0));
        int nextIndex = TYPE_CODES.indexOf(text);
        this.flagPending = nextIndex == 0 || nextIndex == 1 || nextIndex == 2;
        // The count restarts so that the next command's point count and x/y parity begin fresh.
        this.count = 0;
    }

    public static ValueFlag parseValue(String str) {
        // Empty text yields 0 without the flag. A trailing @ is trimmed and reported as the flag,
        // e.g. "12@" gives 12 with the flag set.
        if (!Strings.isNotEmpty(str)) {
            return new ValueFlag(0, false);
        }
        boolean marked = Strings.endsWith(5, str, "@");
        if (marked) {
            str = Strings.trimEnd('@', str);
        }
        return new ValueFlag(NumberParser.parseInt(str), marked);
    }
}
