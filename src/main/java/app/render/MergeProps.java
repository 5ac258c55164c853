/*
 * Collects a mail merge data source's settings in public fields. value starts as an empty string,
 * while header and footer start as null, and the setters only assign. options and states are
 * created once per instance and are final, so they are filled in place. states grows in the order
 * the mappings are added.
 */
package app.render;

import java.util.ArrayList;

/**
 * The Office data source of a mail merge: the column delimiter (ch), the table's type (count),
 * whether it has a header row (flag), its source text (value) and header and footer texts, its
 * options, and how its columns map to merge fields (states).
 */
public class MergeProps {
    public char ch;
    public int count;
    public boolean flag;
    public String value = "";
    public String header;
    public String footer;
    public final MergeOptions options = new MergeOptions();
    public final ArrayList<MergeState> states = new ArrayList<>();

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setHeader(String header) {
        this.header = header;
    }

    public final void setFooter(String footer) {
        this.footer = footer;
    }
}
