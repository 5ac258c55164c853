package pdf;

import java.util.ArrayList;

/**
 * The records of the layers made so far, in order.
 */
public final class Y3 {
    public final ArrayList<Z3_2> records = new ArrayList<>();

    public void c(Z3_2 record) {
        records.add(record);
    }
}
