/*
 * Handles RTF control words for a destination according to a fixed mode. In mode 0 it only records
 * "\rsid" parameters into the document's rsid settings; other modes forward each token to target
 * as an RtfControlWordHandler. Mode 1 also watches destination offset 79. There, a lookahead
 * resets the current format to the default position, and reset clears settings flag 65 when the
 * format's attribute 235 name is missing from the name table.
 */
package app.render;

public final class ControlHandler extends RtfHandler implements RtfGroupDestination {
  public ControlHandler(ParseState state, int mode) {
      // The base class always receives 0; the mode lives only in this class's own field.
      super(state, 0);
      this.mode = mode;
   }

  @Override
  public final void onGroupStart(RtfToken rtfToken) {
      switch (mode) {
      default: {
          // In any mode other than 0, target must be an RtfControlWordHandler, or the cast throws
          // ClassCastException.
          if (!((RtfControlWordHandler)this.target).dispatch(rtfToken)) {
              this.handleUnknown(rtfToken);
          }
          break;
      }
      case 0: {
          if ("\\rsid".equals(rtfToken.getKeyword())) {
              ((ParseState)this.target).document.settings.rsids.add(rtfToken.getParameter());
          }
          break;
      }
      }
  }

  @Override
  public void reset() {
      switch (this.mode) {
      case 1: {
          if (this.getDocState().destination.offset != 79) {
              break;
          }
          ParseState state = this.parser;
          // Read-only formats are left alone, so the flag is cleared only for editable ones.
          if (state.document.current.format.getOwner().isReadOnly()) {
              break;
          }
          String value = ((NameAttribute) state.document.current.format.getAttribute(235)).getName();
          Document temp = state.document;
          boolean enabled = temp.getNameTable().lookup(0, value).matched;
          if (enabled) {
              break;
          }
          state.document.settings.flags.set(65, false);
          break;
      }
      }
  }

  @Override
  public Position getPosition() {
      return this.parser.document.current.format;
  }

  @Override
  public void onLookahead(RtfToken rtfToken) {
      switch (this.mode) {
      case 1:
          if (this.getDocState().destination.offset != 79) return;
          {
              this.parser.document.current.format.assign(Position.createDefault());
          }
          break;
      }
  }

  @Override
  public PropertyBag getPropertyBag() {
      return null;
  }

  public final int mode;
  public Object target;
}
