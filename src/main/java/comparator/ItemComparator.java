/*
 * Compares two beans by the day parsed from their date text.
 */
package comparator;

import flc.ast.bean.MyAlbumDetailsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Orders day groups by their "yyyy年M月d日 EEEE" date: kind 0 puts the newest day first, any other
 * kind the oldest.
 */
public final class ItemComparator implements Comparator<MyAlbumDetailsBean> {
    public final int kind;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(MyAlbumDetailsBean first, MyAlbumDetailsBean second) {
        int order = Long.compare(dayOf(first), dayOf(second));
        // Negation reverses the order for kind 0. Long.compare returns only -1, 0 or 1, so the
        // negation cannot overflow.
        return kind == 0 ? -order : order;
    }

    // The weekday after the date is ignored, as parse stops after the pattern.
    private long dayOf(MyAlbumDetailsBean bean) {
        try {
            return format.parse(bean.getDate()).getTime();
        } catch (ParseException e) {
            // An unparsable date counts as time 0, before any date after 1970, so it sorts last
            // for kind 0 and first otherwise.
            return 0;
        }
    }
}
