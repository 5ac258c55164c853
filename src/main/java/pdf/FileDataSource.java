/*
 * Serves a file path as a DataSource. Every openStream opens a new PathStream, and getSize reads
 * the file length again on each call.
 */
package pdf;

import java.io.File;

public final class FileDataSource implements DataSource
{
	public final String path;

	@Override
	public final ByteStream openStream() {
		return new PathStream(path, 3, 1);
	}

	@Override
	public final int getSize() {
		return (int) new File(path).length();
	}

	public FileDataSource(String path) {
		this.path = path;
	}

}
