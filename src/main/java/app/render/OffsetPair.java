/*
 * A mutable pair of public int fields, start and end, with no checks.
 */
package app.render;

public final class OffsetPair
{
    public int start;
    public int end;
}
