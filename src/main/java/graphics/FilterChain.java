package graphics;

import java.util.ArrayList;
import java.util.function.IntUnaryOperator;

/**
 * Pixel filters applied in turn, each mapping an ARGB pixel to a new one.
 */
public final class FilterChain extends ArrayList<IntUnaryOperator> {
}
