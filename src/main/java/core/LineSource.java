/*
 * Pull-style line reader: call hasNext before each nextLine.
 */
package core;

import java.io.IOException;

/**
 * Hands out lines one at a time.
 */
public interface LineSource {
    boolean hasNext() throws IOException;

    String nextLine() throws IOException;
}
