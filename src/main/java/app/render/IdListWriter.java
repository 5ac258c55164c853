/*
 * Appends the ids of a named entry's list levels to a StringBuilder as decimal text joined by a
 * separator. write finds the entry under this handler's name in the stream context and walks its
 * levels. It keeps one id per run of repeated levels, reverses the ids and joins them. When no
 * level yields an id, it writes the entry's first item id alone.
 */
package app.render;

import pdf.ControlList;
import pdf.ControlListIterator;
import pdf.FormatDefaults;
import pdf.IntList;
import pdf.ListUtil;
import pdf.Strings;

public final class IdListWriter extends BaseEntryHandler {

    @Override
    public final void write(WriteContext context) {
        StreamContext stm = (StreamContext)context.source;
        ListEntry entry = stm.getEntry(this.name);
        ControlList list = entry.levels;
        list.size();
        IntList ids = new IntList();
        ListLevel levPrev = null;
        // Levels are compared by reference, so a run of the same level object adds one id. A null
        // level adds nothing but still resets the comparison.
        for(ControlListIterator it = (ControlListIterator)list.iterator(); it.hasNext();) {
            ListLevel lev = (ListLevel)it.next();
            if(lev != levPrev) {
                if(lev != null) {
                    ids.add(lev.id);
                }
                levPrev = lev;
            }
        }

        int intIds[];
        // With no non-null level, the output is the single id of entry.first().
        if(ids.size <= 0) {
            intIds = (new int[] {
                entry.first().id
            });
        } else {
            // Reversing puts the last level seen first. For example, levels with ids 1, 2, 3 and a
            // comma separator produce "3,2,1".
            ids.reverse();
            intIds = ids.toArray();
        }
        String stringIds[] = new String[intIds.length];
        for(int i = 0; i < intIds.length; i++) {
            int id = intIds[i];
            FormatTypes.NumberFormat fmt = FormatDefaults.numberFormat;
            String formatted = Integer.toString(id);
            stringIds[i] = formatted;
        }

        String joined = Strings.join(separator, stringIds);
        ListUtil.append((StringBuilder)context.output, joined);
    }

    /**
     * The constructor does not set this, so callers assign it before write runs.
     */
    public String separator;

    public IdListWriter(String s) {
        super(s);
    }
}
