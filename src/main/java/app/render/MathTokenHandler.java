/*
 * Handles RTF groups inside math destinations, choosing its action from the offset of the
 * destination on top of the parser's state stack. onLookahead pushes a MathNode wrapping the
 * element class listed for that offset. createChild returns a MathPropertyHandler for property
 * offsets and a new MathTokenHandler for nested math offsets, and reset pops the node pushed for
 * the same offsets. onGroupStart lets each offset accept only certain argument control words,
 * which emitText turns into MathArgumentElement nodes. Offsets and tokens not listed fall through
 * to RtfControlReader.
 */
package app.render;

import pdf.ControlWordTable;

public final class MathTokenHandler
        extends RtfControlReader {
    /**
     * Positions matter because onGroupStart compares indexOf results against them: 0 is \mnum, 3
     * is \me and 7 is \mdeg. Reordering the array changes which arguments each offset accepts.
     */
    public static final ControlWordTable MATH_TOKENS = new ControlWordTable(new String[]{"\\mnum", "\\mden", "\\mfName", "\\me", "\\mlim", "\\msup", "\\msub", "\\mdeg"});
    /**
     * True while an argument node pushed by emitText sits on the node stack above the element
     * node.
     */
    public boolean inFrame = false;

    public MathTokenHandler(ParseState parseState) {
        super((ParserContext) parseState);
    }

    @Override
    public final void onGroupStart(RtfToken rtfToken) {
        int n = this.parser.stateStack.top().destination.offset;
        ControlWordTable tokens = MathTokenHandler.MATH_TOKENS;
        int index;
        // Every listed offset accepts \me except 209, which takes only \mnum and \mden. For
        // example, under 209 the text \mden has index 1 and is emitted as an argument, while \me
        // has index 3 and goes to the superclass.
        switch (n) {
            case 139: 
            case 216: 
            case 196: 
            case 197: 
            case 198: 
            case 199: 
            case 207: 
            case 208: 
            case 211: 
            case 228: {
                // Offsets in this group accept only \me; any other token goes to the superclass.
                if (tokens.indexOf(rtfToken.text()) != 3) {
                    super.onGroupStart(rtfToken);
                    return;
                }
                break;
            }
            // These offsets, which onLookahead maps to FieldProperties, PreSubSupElement,
            // SubSupElement and SuperscriptElement, accept \me, \msup and \msub.
            case 215: 
            case 224: 
            case 226: 
            case 227: {
                index = tokens.indexOf(rtfToken.text());
                if (index != 3 && index != 5 && index != 6) {
                    super.onGroupStart(rtfToken);
                    return;
                }
                break;
            }
            case 209: {
                index = tokens.indexOf(rtfToken.text());
                if (index != 0 && index != 1) {
                    super.onGroupStart(rtfToken);
                    return;
                }
                break;
            }
            case 210: {
                index = tokens.indexOf(rtfToken.text());
                if (index != 2 && index != 3) {
                    super.onGroupStart(rtfToken);
                    return;
                }
                break;
            }
            case 212: 
            case 213: {
                index = tokens.indexOf(rtfToken.text());
                if (index != 3 && index != 4) {
                    super.onGroupStart(rtfToken);
                    return;
                }
                break;
            }
            case 223: {
                index = tokens.indexOf(rtfToken.text());
                if (index != 3 && index != 7) {
                    super.onGroupStart(rtfToken);
                    return;
                }
                break;
            }
            case 225: {
                index = tokens.indexOf(rtfToken.text());
                if (index != 3 && index != 6) {
                    super.onGroupStart(rtfToken);
                    return;
                }
                break;
            }
            default: {
                super.onGroupStart(rtfToken);
                return;
            }
        }
        // Reached only when the current offset accepts the token, through a break out of the
        // switch.
        this.emitText(rtfToken);
    }

    @Override
    public final void reset() {
        // Covers exactly the offsets for which onLookahead pushes a node, and pops that node.
        int n = this.parser.stateStack.top().destination.offset;
        switch (n) {
            case 227: 
            case 228: 
            case 226: 
            case 225: 
            case 224: 
            case 223: 
            case 216: 
            case 215: 
            case 214: 
            case 213: 
            case 212: 
            case 211: 
            case 210: 
            case 209: 
            case 208: 
            case 207: 
            case 199: 
            case 198: 
            case 197: 
            case 196: 
            case 139: 
            case 138: {
                // The argument node is popped first because emitText pushed it above the element
                // node.
                if (this.inFrame) {
                    this.parser.nodeStack.pop();
                }
                this.parser.nodeStack.pop();
                break;
            }
            default: {
                super.reset();
            }
        }
    }

    @Override
    public final RtfHandler createChild(TypedOffset typedOffset) {
        // Offset 138 gets no handler here; only onLookahead and reset handle it.
        int n = typedOffset.offset;
        ParseState parseState = this.parser;
        switch (n) {
            case 229: 
            case 217: 
            case 200: 
            case 195: 
            case 193: 
            case 190: 
            case 189: 
            case 188: 
            case 187: 
            case 185: 
            case 184: 
            case 183: 
            case 181: 
            case 175: 
            case 170: 
            case 169: 
            case 168: 
            case 165: 
            case 164: 
            case 162: 
            case 156: 
            case 151: 
            case 142: 
            case 141: 
            case 140: {
                // The property handler gets, as its writer, an RtfControlWordHandler bound to the
                // same parser and to the property handler itself.
                MathPropertyHandler mathPropertyHandler = new MathPropertyHandler((ParserContext) parseState);
                mathPropertyHandler.writer = new RtfControlWordHandler(parseState, mathPropertyHandler);
                return mathPropertyHandler;
            }
            case 228: 
            case 227: 
            case 226: 
            case 225: 
            case 224: 
            case 223: 
            case 216: 
            case 215: 
            case 214: 
            case 213: 
            case 212: 
            case 211: 
            case 210: 
            case 209: 
            case 208: 
            case 207: 
            case 199: 
            case 198: 
            case 197: 
            case 196: 
            case 139: {
                return new MathTokenHandler(parseState);
            }
        }
        return super.createChild(typedOffset);
    }

    @Override
    public final void onLookahead(RtfToken rtfToken) {
        // Each listed offset pushes a new element node that stays on the node stack until reset
        // pops it; unlisted offsets go to the superclass.
        int n = this.parser.stateStack.top().destination.offset;
        switch (n) {
            case 215: {
                this.emitNode(new FieldProperties());
                return;
            }
            case 138: {
                this.emitNode(new MathParagraphElement());
                return;
            }
            case 228: {
                this.emitNode(new MathRunElement());
                return;
            }
            case 227: {
                this.emitNode(new SuperscriptElement());
                return;
            }
            case 226: {
                this.emitNode(new SubSupElement());
                return;
            }
            case 225: {
                this.emitNode(new SubscriptElement());
                return;
            }
            case 224: {
                this.emitNode(new PreSubSupElement());
                return;
            }
            case 223: {
                this.emitNode(new RadicalElement());
                return;
            }
            case 216: {
                this.emitNode(new PhantomElement());
                return;
            }
            case 214: {
                this.emitNode(new MatrixElement());
                return;
            }
            case 213: {
                this.emitNode(new UpperLimitElement());
                return;
            }
            case 212: {
                this.emitNode(new LowerLimitElement());
                return;
            }
            case 211: {
                this.emitNode(new GroupCharElement());
                return;
            }
            case 210: {
                this.emitNode(new FunctionElement());
                return;
            }
            case 209: {
                this.emitNode(new FractionElement());
                return;
            }
            case 208: {
                this.emitNode(new EquationArrayElement());
                return;
            }
            case 207: {
                this.emitNode(new DelimiterElement());
                return;
            }
            case 199: {
                this.emitNode(new BorderBoxElement());
                return;
            }
            case 198: {
                this.emitNode(new BoxElement());
                return;
            }
            case 197: {
                this.emitNode(new BarElement());
                return;
            }
            case 196: {
                this.emitNode(new AccentElement());
                return;
            }
            case 139: {
                this.emitNode(new MathZoneElement());
                return;
            }
        }
        super.onLookahead(rtfToken);
    }

    public final void emitNode(MathElement mathElement) {
        ParseState parseState = this.parser;
        parseState.nodeStack.push(new MathNode(parseState.document, mathElement, new Position()));
    }

    /**
     * Replaces rather than nests: an argument node left by the previous call is popped first, so
     * at most one argument node from this handler sits above the element node. The token text is
     * looked up in MathArgs.TABLE from position 0, and the found index becomes the
     * MathArgumentElement's argument.
     */
    public final void emitText(RtfToken rtfToken) {
        if (this.inFrame) {
            this.parser.nodeStack.pop();
        }
        String string = rtfToken.text();
        int index = MathArgs.TABLE.find(0, string);
        this.emitNode(new MathArgumentElement(index));
        this.inFrame = true;
    }
}
