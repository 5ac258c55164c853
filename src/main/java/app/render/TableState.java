/*
 * Holds one TableDefinition per state, created eagerly and never replaced.
 */
package app.render;

/**
 * What is known of a table while its rows are read.
 */
public final class TableState {
    public final TableDefinition definition = new TableDefinition();
}
