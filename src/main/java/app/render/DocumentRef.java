/*
 * Holds a document model reference in a public field assigned later.
 */
package app.render;

/** Holds a document reference that can be assigned later. */
public final class DocumentRef {
  public DocumentModel target;
}
