/*
 * Declares an empty interface with no members to implement.
 */
package pdf;

public interface Renderable {
}
