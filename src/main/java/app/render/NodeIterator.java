/*
 * Iterates nodes by driving a NodeWalker. hasNext advances the walker from cursor and keeps the
 * node it lands on in current; next copies current into cursor and returns it. Because each
 * advance starts from cursor, calling hasNext twice without next repeats the same step. following
 * keeps the node returned by advance, so the walk can resume after the cursor node has been
 * removed from the tree.
 */
package app.render;

import java.util.Iterator;

public final class NodeIterator implements Iterator {
  @Override
  public final Object next() {
     // No prior hasNext call is needed: next advances by itself and throws if the walk ended at
     // null or at the start node.
     this.hasNext();
     this.cursor = this.current;
     Node node = this.cursor;
     NodeWalker document = this.document;
     if (node != document.getStart() && node != null) {
        return node;
     } else {
        throw new IllegalStateException("Invalid position of the enumerator.");
     }
  }

  @Override
  public final void remove() {
     throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasNext() {
     Node endCandidate;
     if (cursor != null) {
        this.current = this.cursor;
        // A detached cursor continues from the node that followed it.
        if (this.current != this.document.getStart()
           && this.cursor.getParent() == null) {
           this.current = this.following;
        }
        if (this.current != this.document.getStart()
           && this.current.getParent() == null) {
           // Reaching this point means the node taken from following is detached as well, so there
           // is nowhere to resume.
           throw new IllegalStateException("Document structure was changed.");
        } else {
           try {
              this.following = document.advance(this.current);
              endCandidate = current = document.getCurrent();
           } catch (Exception e) {
              throw new RuntimeException(e);
           }

           if (endCandidate != null) {
              return true;
           }
        }
     }
     return false;
  }

  public Node current;
  public Node following;
  public final NodeWalker document;
  public Node cursor;

  public NodeIterator(NodeWalker document) {
     this.document = document;
     this.cursor = this.document.getStart();
  }
}
