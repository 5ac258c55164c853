/*
 * One node of a bookmark tree; children live in items, which starts empty and is never replaced,
 * so a tree is built by adding to it.
 */
package pdf;

import java.util.ArrayList;

/**
 * An outline entry (bookmark): its title, the destination it opens (such as "[3 0 R /Fit]") and
 * its child entries, each a CodeBlockFormat.
 */
public final class CodeBlockFormat {
    public String title;
    public String destination;
    public final ArrayList<CodeBlockFormat> items = new ArrayList<>();
}
