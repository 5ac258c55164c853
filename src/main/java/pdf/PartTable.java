package pdf;

import java.util.LinkedHashMap;

/**
 * The parts of a package by name, in the order they were added.
 */
public final class PartTable extends LinkedHashMap<String, PackagePart> {
}
