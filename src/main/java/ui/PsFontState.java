/*
 * A mutable bundle of a PostScript run's font map, its ordered entry list, output stream and
 * options, all null until set.
 */
package ui;

import pdf.ObjectList;
import pdf.PsOptions;
import pdf.PsStream;

/**
 * The fonts of a PostScript output so far: by name (a HashMap of PsFont), in the order they
 * came, and the stream and options they are written with.
 */
public final class PsFontState {
    public Object fonts;
    public ObjectList entries;
    public PsStream writer;
    public PsOptions options;
}
