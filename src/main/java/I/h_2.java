/*
 * Keeps a static registry from file type to extractor factories: register adds to it, and a turns
 * one type's factories into fresh extractor instances in registration order.
 */
package I;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

/**
 * Makes the extractors for container file types (see rtf.PdfConvertCallback.w): a is the order
 * in which types are tried when nothing tells the type.
 */
public final class h_2 {
    public static final int[] a = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};

    private static final HashMap<Integer, List<Supplier<j>>> FACTORIES = new HashMap<>();

    /** Makes factory's extractors available for the file type. */
    public static synchronized void register(int fileType, Supplier<j> factory) {
        // A factory registered twice is kept twice and yields two extractors.
        FACTORIES.computeIfAbsent(fileType, type -> new ArrayList<>()).add(factory);
    }

    /** Adds new extractors for the file type to out. */
    public static synchronized void a(int fileType, List out) {
        // An unregistered type adds nothing to out.
        List<Supplier<j>> factories = FACTORIES.get(fileType);
        if (factories != null) {
            for (Supplier<j> factory : factories) {
                out.add(factory.get());
            }
        }
    }
}
