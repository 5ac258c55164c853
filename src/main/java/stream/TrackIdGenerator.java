/*
 * Stores the numbering parameters of a program's tracks; the prefix is built once, so program 3
 * gives "3/".
 */
package stream;

/**
 * Numbers the tracks of one program: the first id, then steps of the increment; ids read
 * "program/id", like ExoPlayer's TrackIdGenerator.
 */
public final class TrackIdGenerator {
    public final String prefix;
    public final int firstId;
    public final int increment;

    public TrackIdGenerator(int programNumber, int firstId, int increment) {
        this.prefix = programNumber + "/";
        this.firstId = firstId;
        this.increment = increment;
    }
}
