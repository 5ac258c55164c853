/*
 * Applies RTF math control words to the math object held by the current MathNode on the render
 * stack. onGroupEnd switches on the current destination offset. For most offsets it casts
 * currentObject to the expected property type and hands the group's text to one of the apply
 * helpers. These call setProperty with a set flag, the value and a numeric property key.
 * Destination 194 is bracketed: onLookahead resets pendingLevel and pendingBuffer, destinations
 * 191 and 192 fill them, and reset applies them to the space renderer. Reset at destination 195
 * rescales each MathTextElement under the math root.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.EnumTable;
import pdf.NumberParser;

public final class MathPropertyHandler extends RtfControlReader implements RtfGroupDestination {
   // Control words 138..229 are math properties and are handled here.
   @Override
   public final RtfHandler createChild(TypedOffset op) {
      int type = op.offset;
      // Returning this keeps nested math destinations on the same handler, so pendingLevel and
      // pendingBuffer carry across them.
      return '\u0089' < type && type < '\u00e6' ? this : super.createChild(op);
   }

   @Override
   public final void onGroupStart(RtfToken op) {
      String op_word = op.name();
      switch (MathPropertyHandler.alignNames.indexOf(op_word)) {
         case 0: {
            MathObject current = currentObject();
            MathBoolProperty prop1 = current instanceof MathBoolProperty ? (MathBoolProperty)current : null;
            if (prop1 != null) {
               int val1 = op.intValue();
               prop1.setProperty(val1 != 1, val1, 15010);
            }
            break;
         }
         case 1: {
            MathObject current = currentObject();
            MathLineProperty prop2 = current instanceof MathLineProperty ? (MathLineProperty)current : null;
            if (prop2 != null) {
               prop2.setProperty(true, Boolean.TRUE, 15140);
            }
            break;
         }
         default:
            if (currentToken() == 188) {
               boolean ok = this.writer.dispatch(op);
               if (!ok) {
                  this.forwardText(op);
               }
            } else {
               super.onGroupStart(op);
            }
      }
   }

   @Override
   public final void onGroupEnd(RtfToken op) {
      switch (this.getDocState().destination.offset) {
         case 143:
         case 144:
         case 145:
         case 146:
         case 147:
         case 148:
         case 149:
         case 150: {
            // Offsets 143–150 are on/off toggles, and each maps to its own key; for example, 146
            // gives 15060. The stored value and the set flag are both isOn.
            MathToggleProperty prop = (MathToggleProperty)currentObject();
            boolean flag = isOn(op);
            switch (currentToken()) {
               case 143:
                  prop.setProperty(flag, flag, 15050);
                  break;
               case 144:
                  prop.setProperty(flag, flag, 15070);
                  break;
               case 145:
                  prop.setProperty(flag, flag, 15080);
                  break;
               case 146:
                  prop.setProperty(flag, flag, 15060);
                  break;
               case 147:
                  prop.setProperty(flag, flag, 15090);
                  break;
               case 148:
                  prop.setProperty(flag, flag, 15100);
                  break;
               case 149:
                  prop.setProperty(flag, flag, 15110);
                  break;
               case 150:
                  prop.setProperty(flag, flag, 15120);
                  break;
               default:
                  return;
            }

            return;
         }
         case 152:
         case 153:
         case 154:
         case 155:
            this.applyGrowProp((MathGrowProperty)currentObject(), op);
            return;
         case 157:
         case 158:
            this.applyFenceSpace((MathFenceProperty)currentObject(), op);
            return;
         case 159:
         // Offsets 159 and 160 serve both fence and space objects, so the object type picks the
         // helper. Type 9 goes to applyFenceSpace, type 19 goes to applySpaceProp, and any other
         // type throws.
         case 160: {
            MathObject dst = currentObject();
            int opType = dst.getType();
            switch (opType) {
               case 9:
                  this.applyFenceSpace((MathFenceProperty)currentObject(), op);
                  return;
               case 19:
                  this.applySpaceProp((MathSpaceProperty)currentObject(), op);
                  return;
               default:
                  throw new IllegalStateException("Unexpected MathObject type for MathSpace.");
            }
         }
         case 161: {
            MathObject object = currentObject();
            int type = object.getType();
            switch (type) {
               case 9:
                  this.applyFenceSpace((MathFenceProperty)currentObject(), op);
                  return;
               case 19:
                  this.applySpaceProp((MathSpaceProperty)currentObject(), op);
                  return;
               default:
                  throw new IllegalStateException("Unexpected MathObject type for MathBaseJustification.");
            }
         }
         case 163: {
            MathNaryProperty prop = (MathNaryProperty)currentObject();
            // The text is parsed by ValueTables.fence with 0 as the first argument, and the
            // property is marked set only when the result is not 0.
            if (currentToken() == 163) {
               String val = op.text.toString();
               int index = ValueTables.fence.parse(0, val);
               prop.setProperty(index != 0, index, 15460);
            }
            break;
         }
         case 166: {
            MathObject dstx = currentObject();
            int opType = dstx.getType();
            switch (opType) {
               // For a type 3 object, 166 is read as an alignment, and a parsed result of 1 is
               // stored but marked unset.
               case 3:
                  MathSpacingProperty prop = (MathSpacingProperty)currentObject();
                  if (currentToken() == 166) {
                     String val = op.text.toString();
                     int index = ValueTables.alignment.parse(1, val);
                     prop.setProperty(index != 1, index, 15030);
                     return;
                  }
                  break;
               case 15:
                  this.applyPositionProp((MathPositionProperty)currentObject(), op);
                  return;
               default:
                  throw new IllegalStateException("Unexpected MathObject type for MathPosition.");
            }
            break;
         }
         case 167:
            this.applyPositionProp((MathPositionProperty)currentObject(), op);
            return;
         case 171:
         case 172:
         case 173:
         case 174:
            this.applySpaceProp((MathSpaceProperty)currentObject(), op);
            return;
         case 176:
         case 177:
         case 178:
            this.applyCharProp((FieldProperties)currentObject(), op);
            return;
         case 179: {
            MathObject dstxx = currentObject();
            int opType = dstxx.getType();
            char ch;
            switch (opType) {
               case 2:
                  MathCharProperty prop = (MathCharProperty)currentObject();
                  if (currentToken() != 179) {
                     break;
                  }

                  // firstCharOf gives '\0' for empty text.
                  ch = firstCharOf(op);
                  prop.setChar(ch);
                  return;
               case 15:
                  this.applyPositionProp((MathPositionProperty)currentObject(), op);
                  return;
               case 21:
                  this.applyCharProp((FieldProperties)currentObject(), op);
                  return;
               default:
                  throw new IllegalStateException("Unexpected MathObject type for MathChar.");
            }
            break;
         }
         case 180: {
            MathObject dstxxx = currentObject();
            int opType = dstxxx.getType();
            switch (opType) {
               case 6:
                  this.applyGrowProp((MathGrowProperty)currentObject(), op);
                  return;
               case 21:
                  this.applyCharProp((FieldProperties)currentObject(), op);
                  return;
               default:
                  throw new IllegalStateException("Unexpected MathObject type for MathGrow.");
            }
         }
         case 182: {
            MathSymbolProperty prop = (MathSymbolProperty)currentObject();
            if (currentToken() == 182) {
               boolean flag = isOn(op);
               prop.setProperty(flag, flag, 15540);
               return;
            }
            break;
         }
         case 186: {
            MathAlignProperty prop = (MathAlignProperty)currentObject();
            if (currentToken() != 186) {
               break;
            }

            boolean flag = isOn(op);
            prop.setProperty(flag, flag, 15550);
            return;
         }
         case 191:
         case 192: {
            int pending = currentToken();
            // Offsets 191 and 192 fill the pending state that reset applies at destination 194.
            // 191 parses an int level, and 192 sets the buffer's mode from UnitConverter.modes.
            if (pending == 191) {
               this.pendingLevel = NumberParser.parseInt(op.text.toString());
               return;
            }

            if (pending == 192) {
               this.pendingBuffer.setMode(UnitConverter.modes.parse(0, op.text.toString()));
               return;
            }
            break;
         }
         case 201:
         case 202:
         case 203:
            this.applyLineWidth((MathLineProperty)currentObject(), op);
            return;
         case 204: {
            MathObject dstxxxx = currentObject();
            int opType = dstxxxx.getType();
            // Line objects (type 5) take 204 as a width. Other types are accepted only when the
            // parent destination is 195, in which case the token is passed to the writer;
            // otherwise this throws.
            if (opType != 5) {
               int type = this.parser.stateStack.top().parent.destination.offset;
               switch (type) {
                  case 195:
                     this.passThroughMath(op);
                     return;
                  default:
                     throw new IllegalStateException("Unexpected MathObject type for MathLineBreak.");
               }
            } else {
               this.applyLineWidth((MathLineProperty)currentObject(), op);
            }
            break;
         }
         case 205:
            this.passThroughMath(op);
            return;
         case 206: {
            MathLevelProperty prop = (MathLevelProperty)currentObject();
            // Examples: "-5" stores -2, "7" stores 2 and "1" stores 1. Text that parses to 0
            // stores nothing, so prop.level keeps its earlier value.
            int val = NumberParser.parseInt(op.text.toString());
            if (val != 0) {
               // Levels are limited to -2..2.
               int level = 2;
               if (val < -2) {
                  level = -2;
               } else if (val <= 2) {
                  level = val;
               }

               if (level != 0) {
                  prop.level = level;
                  return;
               }
            }
            break;
         }
         case 218:
         case 219:
         case 220:
         case 221:
         case 222: {
            MathBoolSetProperty prop = (MathBoolSetProperty)currentObject();
            boolean flag = isOn(op);
            // For 218 the set flag is the negation, so "on" stores value true but marks it unset.
            // The other offsets mark the property set exactly when the value is on.
            switch (currentToken()) {
               case 218:
                  prop.setProperty(!flag, flag, 15310);
                  break;
               case 219:
                  prop.setProperty(flag, flag, 15320);
                  break;
               case 220:
                  prop.setProperty(flag, flag, 15330);
                  break;
               case 221:
                  prop.setProperty(flag, flag, 15340);
                  break;
               case 222:
                  prop.setProperty(flag, flag, 15450);
                  break;
               default:
                  return;
            }

            return;
         }
         default:
            super.onGroupEnd(op);
      }
   }

   @Override
   public final void reset() {
      // At 194, the pending mode and level are applied to the space property's renderer. At 195,
      // every node under the current MathNode's root is walked, and each MathTextElement takes the
      // document's default character scale. Other offsets go to the base class.
      switch (currentToken()) {
         case 194:
            MathSpaceProperty prop = (MathSpaceProperty)currentObject();
            prop.renderer.apply(this.pendingBuffer, this.pendingLevel);
            break;
         case 195:
            ParserContext parser = (ParserContext) this.parser;
            MathContainer container = ((MathNode) parser.renderContext.current()).getRoot();
            NodeIterator context = new NodeIterator(container);

            while (context.hasNext()) {
               TreeElement item = (TreeElement)context.next();
               MathTextElement text = item instanceof MathTextElement ? (MathTextElement)item : null;
               if (text != null) {
                  text.properties.setCharacterScale(parser.document.settings.defaults.scale);
               }
            }
            break;
         default:
            super.reset();
      }
   }

   @Override
   public final PropertyBag getPropertyBag() {
      // A new PropertyBag is returned on every call, and none is kept.
      return new PropertyBag();
   }

   @Override
   public final void onLookahead(RtfToken op) {
      // At destination 194 the pending state starts over at level 1 with a new CloneableMode,
      // before 191 and 192 can overwrite it.
      if (this.currentToken() != 194) {
         super.onLookahead(op);
      } else {
         this.pendingLevel = 1;
         this.pendingBuffer = new CloneableMode();
      }
   }

   @Override
   public final Position getPosition() {
      Position position = new Position();
      RenderStack context = this.parser.renderContext;
      if (context.current() instanceof MathNode) {
         MathNode node = (MathNode)this.parser.renderContext.current();
         position = node.position;
      }

      return position;
   }

   public final int currentToken() {
      return this.parser.stateStack.top().destination.offset;
   }

   /**
    * Returns null when the top of the render stack is not a MathNode.
    */
   public final MathObject currentObject() {
      ParserContext parser = (ParserContext) this.parser;
      if (parser.renderContext.current() instanceof MathNode) {
         return ((MathNode)parser.renderContext.current()).mathObject;
      }

      return null;
   }

   public final void passThroughMath(RtfToken op) {
      // The token is dispatched only when the parent destination is 195; any other parent throws.
      // The result of dispatch is not checked.
      int current = this.parser.stateStack.top().parent.destination.offset;
      switch (current) {
         case 195:
            this.writer.dispatch(op);
            break;
         default:
            throw new IllegalStateException("Unexpected token for MathRunProperty.");
      }
   }

   /**
    * 176 parses an outline level through ValueTables.outline with 1 as the first argument. 177,
    * 178 and 180 are on/off keys, and 179 sets the fill character from the first character of the
    * text.
    */
   public final void applyCharProp(FieldProperties prop, RtfToken op) {
      switch (this.currentToken()) {
         case 176:
            String val1 = op.text.toString();
            int val1_2 = ValueTables.outline.parse(1, val1);
            prop.setOutlineLevel(val1_2);
            break;
         case 177:
            boolean flag2 = isOn(op);
            prop.setProperty(flag2, flag2, 15520);
            break;
         case 178:
            boolean flag3 = isOn(op);
            prop.setProperty(flag3, flag3, 15530);
            break;
         case 179:
            char ch = firstCharOf(op);
            prop.setFillChar(ch);
            break;
         case 180:
            boolean flag = isOn(op);
            prop.setProperty(flag, flag, 15210);
      }
   }

   public final void applyFenceSpace(MathFenceProperty prop, RtfToken op) {
      switch (this.currentToken()) {
         case 157:
            boolean flag3 = isOn(op);
            prop.setProperty(flag3, flag3, 15240);
            break;
         case 158:
            boolean flag2 = isOn(op);
            prop.setProperty(flag2, flag2, 15250);
            break;
         case 159:
            int val1 = NumberParser.parseInt(op.text.toString());
            prop.setProperty(val1 != 0, val1, 15260);
            break;
         case 160:
            int val1_2 = parseClampedLevel(op);
            prop.setProperty(val1_2 != 0, val1_2, 15270);
            break;
         case 161:
            String val = op.text.toString();
            EnumTable count = MathJustification.names;
            // "top" gives 0 and any other text gives 1. Since neither is 2, the property is always
            // marked set.
            int val_1 = "top".equals(val) ? 0 : 1;
            prop.setProperty(val_1 != 2, val_1, 15230);
      }
   }

   public final void applyGrowProp(MathGrowProperty prop, RtfToken op) {
      switch (this.currentToken()) {
         case 152:
            char ch2 = firstCharOf(op);
            prop.setTopChar(ch2);
            break;
         case 153:
            char ch = firstCharOf(op);
            prop.setMiddleChar(ch);
            break;
         case 154:
            char ch_1 = firstCharOf(op);
            prop.setBottomChar(ch_1);
            break;
         case 155:
            String val = op.text.toString();
            int val1 = ValueTables.space.parse(0, val);
            prop.setProperty(val1 != 0, val1, 15220);
            break;
         case 180:
            boolean flag = isOn(op);
            // Here the set flag is inverted: "on" stores value true, marked unset.
            prop.setProperty(!flag, flag, 15210);
      }
   }

   public final void applyLineWidth(MathLineProperty prop, RtfToken op) {
      switch (this.currentToken()) {
         case 201:
            boolean bflag_3 = isOn(op);
            prop.setProperty(bflag_3, bflag_3, 15170);
            break;
         case 202:
            boolean bflag_2 = isOn(op);
            prop.setProperty(bflag_2, bflag_2, 15160);
            break;
         case 203:
            boolean flag = isOn(op);
            prop.setProperty(flag, flag, 15130);
            // Turning 203 off also clears key 15140, the key that \maln sets in onGroupStart.
            if (!flag) {
               prop.clear(15140);
            }
            break;
         case 204:
            ValueCopyable val = new ValueCopyable();
            int width = NumberParser.parseInt(op.text.toString());
            // The width is clamped to 0..255 before being wrapped in a ValueCopyable. For example,
            // "300" stores 255 and "-4" stores 0.
            if (width > 255) {
               width = 255;
            } else if (width < 0) {
               width = 0;
            }

            val.value = width;
            prop.setProperty(true, val, 15150);
      }
   }

   public final void applySpaceProp(MathSpaceProperty prop, RtfToken op) {
      switch (this.currentToken()) {
         case 159:
            String val1 = op.text.toString();
            int width = NumberParser.parseInt(val1);
            prop.setWidth(width);
            break;
         case 160:
            int val1_2 = parseClampedLevel(op);
            prop.setHeight(val1_2);
            break;
         case 161:
            String val = op.text.toString();
            EnumTable count = MathJustification.names;
            int val_1 = "top".equals(val) ? 0 : 1;
            prop.setProperty(val_1 != 2, val_1, 15230);
            break;
         case 171:
            boolean bflag = isOn(op);
            prop.setProperty(bflag, bflag, 15470);
            break;
         case 172:
            int val2 = NumberParser.parseInt(op.text.toString());
            prop.setDepth(val2);
            break;
         case 173:
            int spacing = parseClampedLevel(op);
            prop.setSpacing(spacing);
            break;
         case 174:
            int val1_1 = NumberParser.parseInt(op.text.toString());
            prop.setAlignment(val1_1);
      }
   }

   public final void applyPositionProp(MathPositionProperty prop, RtfToken op) {
      switch (this.currentToken()) {
         case 166:
            String val1 = op.text.toString();
            int val1_2 = ValueTables.alignment.parse(1, val1);
            prop.setProperty(val1_2 != 1, val1_2, 15290);
            break;
         case 167:
            String val = op.text.toString();
            int val1_1 = ValueTables.growMode.parse(1, val);
            prop.setProperty(val1_1 != 0, val1_1, 15300);
            break;
         case 179:
            char ch = firstCharOf(op);
            prop.setProperty(ch != '\u23df', ch, 15280);
      }
   }

   /**
    * Empty text gives '\0' instead of failing on charAt.
    */
   public static char firstCharOf(RtfToken op) {
      String val = op.text.toString();
      return val.length() > 0 ? val.charAt(0) : 0;
   }

   /**
    * Clamps the parsed integer to 0..4. For example, "7" gives 4, "-1" gives 0 and "3" gives 3.
    */
   public static int parseClampedLevel(RtfToken op) {
      String val = op.text.toString();
      int level = NumberParser.parseInt(val);
      if (level < 0) {
         level = 0;
      } else if (level > 4) {
         level = 4;
      }

      return level;
   }

   /**
    * The match is exact and case-sensitive, so "ON", "1" and "true" all give false.
    */
   public static boolean isOn(RtfToken op) {
      String val = op.text.toString();
      boolean flag = "on".equals(val);
      return flag;
   }

   public MathPropertyHandler(ParserContext parser) {
      super(parser);
   }

   /**
    * The mode and level gathered between onLookahead and reset at destination 194.
    */
   public CloneableMode pendingBuffer;
   public int pendingLevel;
   /**
    * Receives tokens dispatched from destination 188 and from the pass-through paths.
    */
   public RtfControlWordHandler writer;
   /**
    * Matched by position in onGroupStart: 0 is \mjc and 1 is \maln.
    */
   public static final ControlWordTable alignNames = new ControlWordTable(new String[]{"\\mjc", "\\maln"});
}
