/*
 * Only fixes the record type; 61443 is 0xF003 in decimal.
 */
package app.render;

/**
 * The container of a group of shapes (record 0xF003): the group's own shape record first, then
 * its members.
 */
public final class GroupContainer extends EscherContainer {
    public GroupContainer() {
        super(61443);
    }
}
