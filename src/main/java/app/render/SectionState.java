/*
 * Adds a pending flag and a section properties object to TrackedState.
 */
package app.render;

public final class SectionState extends TrackedState {
   public boolean pending;
   public DefaultDocumentProperties section;
}
