/*
 * Numbers SEQ fields: counters maps each sequence name to its last number, and evaluate reads,
 * changes and stores that number for each field it is given, so fields must be evaluated in
 * document order. The states list only collects the SequenceState objects passed to add.
 */
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import pdf.IntParser;

/**
 * The running numbers of the SEQ fields, one counter per sequence name.
 */
public final class SequenceCounters {
    public final ArrayList<SequenceState> states = new ArrayList<>();
    private final HashMap<String, Integer> counters = new HashMap<>();

    public final void add(SequenceState state) {
        this.states.add(state);
    }

    /**
     * The field's number: \r n sets the counter to n, \c repeats the last number, and otherwise
     * the counter goes up by one.
     */
    public final FieldText evaluate(MailMergeSequenceField field) {
        String name = field.getSequenceName();
        // A name seen for the first time starts from 0, so its first plain field gives 1.
        int value = this.counters.getOrDefault(name, 0);
        field.parseCode();
        String reset = field.code.getSwitchValue("\\r", false);
        // MIN_VALUE stands for no reset: a missing \r switch yields it directly, and a MIN_VALUE
        // result from tryParse is treated the same way, so the \c or increment choice below
        // decides.
        int resetValue = reset == null ? Integer.MIN_VALUE : IntParser.tryParse(reset.trim());
        if (resetValue != Integer.MIN_VALUE) {
            value = resetValue;
        } else if (!field.code.hasSwitch("\\c")) {
            value++;
        }
        // The value is stored even when \c keeps it. For example, with the counter at 3, a \c
        // field gives 3, and the next plain field gives 4.
        this.counters.put(name, value);
        return new FieldText(Integer.toString(value));
    }
}
