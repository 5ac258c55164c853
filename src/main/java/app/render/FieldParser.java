/*
 * Base for field attribute handlers: FIELD_ATTRIBUTES indexes the known attribute names, and
 * handleAttribute reports whether one was handled for a sink.
 */
package app.render;

import pdf.ControlWordTable;

public abstract class FieldParser {

    public static final ControlWordTable FIELD_ATTRIBUTES = new ControlWordTable(new String[] {
        /* 0 */ "fldCharType",
        /* 1 */ "dirty",
        /* 2 */ "fldLock",
        /* 3 */ "begin",
        /* 4 */ "separate",
        /* 5 */ "end",
        /* 6 */ "fldData",
    });

    public abstract boolean handleAttribute(String name, FieldSink context);
}
