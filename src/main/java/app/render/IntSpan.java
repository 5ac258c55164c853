/*
 * Immutable start and end pair whose length is end minus start, compared and hashed by both
 * fields.
 */
package app.render;

public final class IntSpan {
	public static final IntSpan ZERO = new IntSpan(0, 0);
	public final int end;
	public final int start;

	public IntSpan(int start, int end) {
		this.end = end;
		this.start = start;
	}

	public final int length() {
		return end - start;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof IntSpan)) {
			return false;
		}
		IntSpan other = (IntSpan)obj;
		return other.start == start && other.end == end;
	}

	@Override
	public final int hashCode() {
		// Example: start 1, end 2 gives 397 XOR 2 = 399.
		return start * 397 ^ end;
	}
}
