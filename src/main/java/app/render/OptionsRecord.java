/*
 * Escher options record whose type comes from the tertiary flag, 0xF122 or 0xF00B, holding an
 * empty table.
 */
package app.render;

/**
 * A shape's properties (record 0xF00B), or those kept in the tertiary record (0xF122).
 */
public final class OptionsRecord extends EscherRecord {
    public final OptionsTable properties = new OptionsTable();

    public OptionsRecord(boolean tertiary) {
        super(tertiary ? 61730 : 61451);
    }
}
