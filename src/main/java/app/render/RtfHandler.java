/*
 * Base for RTF token handlers. dispatch offers a token to tryHandleControl and then, unless the
 * handler is disabled, to tryHandleValue; the other hooks do nothing until a subclass overrides
 * them.
 */
package app.render;

public abstract class RtfHandler {

   public final ParseState parser;
   /**
    * The same parse state, as the reader handlers reach it.
    */
   public final ParseState context;
   public boolean disabled;


   /**
    * Both branches store the same parse state in parser and context; only mode 1 also sets
    * disabled to false.
    */
   public RtfHandler(ParseState parser, int mode) {
      this.context = parser;
      switch(mode) {
         case 1:
            this.disabled = false;
            this.parser = parser;
            if(parser.resolver != null) {
               this.disabled = false;
            }

            return;
         default:
            this.parser = parser;
            return;
      }
   }

   /**
    * Marks the token consumed and appends its name, not its parameter, to the parse state's text.
    */
   public void forwardText(RtfToken token) {
      token.consumed = true;
      ParseState parser = this.parser;
      Resolver2 resolver = parser.resolver;
      String text = token.getName();
      parser.appendText(text);
   }

   public DocState getDocState() {
      return this.parser.stateStack.current();
   }

   public boolean tryHandleControl(RtfToken token) { return false; }

   public boolean tryHandleValue(RtfToken token) { return false; }

   public void handleUnknown(RtfToken token) { this.parser.handleUnknown(token.getName()); }

   public void onLookahead(RtfToken token) {}

   public void onGroupStart(RtfToken token) {}

   /**
    * A disabled handler still receives tryHandleControl, so subclasses must check disabled there
    * themselves.
    */
   public boolean dispatch(RtfToken token) {
      if(this.tryHandleControl(token)) {
         return true;
      } else if(this.disabled) {
         return false;
      } else {
         return this.tryHandleValue(token);
      }
   }

   public void onGroupEnd(RtfToken token) {}

   public void onClose() {}

   public boolean isSubHandler() {
      return this instanceof RtfSubHandler;
   }

   public void onFinish() {}

   public RtfHandler createChild(TypedOffset offset) {
      return null;
   }

   public void reset() {}

}
