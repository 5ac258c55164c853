/*
 * Read-only access to items by integer position, with size.
 */
package pdf;

public interface IndexedSource {
    int getSize();

    Item getItem(int i);
}
