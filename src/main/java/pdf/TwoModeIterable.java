/*
 * Each iterator call builds a fresh ModeIterator, with 0 for mode 0 and 1 for any other mode, over
 * a new iterator from source. source must be set before iterator is called.
 */
package pdf;

import java.util.Iterator;

public final class TwoModeIterable implements Iterable
{
	public final int mode;

	public ItemSource source;

	@Override
	public final Iterator iterator() {
		Iterator iterator;
		switch (mode) {
			case 0:
				iterator = new ModeIterator(0);
				((ModeIterator) iterator).source = source.newIterator();
				break;
			default:
				iterator = new ModeIterator(1);
				((ModeIterator) iterator).source = source.newIterator();
				break;
		}

		return iterator;
	}

	public TwoModeIterable(int mode) {
		this.mode = mode;
	}

}
