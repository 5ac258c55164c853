/*
 * Handles control words and destinations of an RTF document and routes nested groups to
 * specialised handlers. onGroupStart maps character set, default font, language and theme words
 * from CONTROL_WORDS2 into the parser's defaults and document info, and passes any other word to
 * the base reader. createChild returns this handler for destinations whose text it stores itself
 * in onGroupEnd, and new handlers for the rest. For destination 27, onLookahead clears the two
 * texts, onGroupEnd fills firstText and then secondText, and reset stores the pair as a document
 * variable.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.IntKeyHashMap;
import pdf.NodeList;
import pdf.StyleIdSet;
import rtf.FontSettings;
import util.ItemStack;

public final class RtfControlHandler extends RtfControlReader {
   public String firstText;
   public String secondText;
   /**
    * Handed both to the list table handler as its list id table and to list override handlers, so
    * both work on this one map.
    */
   public final IntKeyHashMap listState = new IntKeyHashMap(0);
   public final ParserContext parser2;
   /**
    * onGroupStart switches on a word's position in this table, so reordering entries changes which
    * case handles each word.
    */
   public static final ControlWordTable CONTROL_WORDS2 = new ControlWordTable(new String[]{"\\ansi", "\\mac", "\\pc", "\\pca", "\\ansicpg", "\\deff", "\\adeff", "\\deflang", "\\adeflang", "\\deflangfe", "\\stshfloch", "\\stshfdbch", "\\stshfhich", "\\stshfbi", "\\themelang", "\\themelangfe", "\\themelangcs"});

   public RtfControlHandler(ParserContext parser) {
      super(parser);
      this.parser2 = parser;
   }

   @Override
   public final void onGroupStart(RtfToken token) {
      String word = token.getWord();
      int index = CONTROL_WORDS2.indexOf(word);
      ParserContext parser = this.parser2;
      // Positions 0 to 3 set fixed code pages for \ansi (1252), \mac (10000), \pc (437) and \pca
      // (850).
      switch(index) {
      case 0:
         parser.defaults.codePage = 1252;
         return;
      case 1:
         parser.defaults.codePage = 10000;
         return;
      case 2:
         parser.defaults.codePage = 437;
         return;
      case 3:
         parser.defaults.codePage = 850;
         return;
      case 4: {
         int codePage = token.getParameter();
         // \ansicpg keeps parameters from 0 to 65535; anything else, including a negative value,
         // falls back to 1252.
         if (codePage >= 0 && codePage <= 65535) {
            parser.defaults.codePage = codePage;
            return;
         }

         parser.defaults.codePage = 1252;
         return;
      }
      case 5: {
         parser.defaults.defaultFont = token.getParameter();
         FontSettings fontSettings = parser.fontSettings;
         int defaultFont = parser.defaults.defaultFont;
         // The font settings default becomes 0 when \deff carries -1, while parser.defaults keeps
         // -1.
         fontSettings.defaultFont = defaultFont == -1 ? 0 : defaultFont;
         return;
      }
      case 6:
         // \adeff is consumed here and not passed to the base reader; its parameter is not stored.
         token.getParameter();
         return;
      case 7: {
         DocumentDefaults defaults = parser.defaults;
         int language = token.getParameter();
         // \deflang and \deflangfe change defaultLanguage only for codes that
         // LanguageCodes.isKnown accepts, while \adeflang stores its parameter as given.
         if (LanguageCodes.isKnown(language)) {
            defaults.defaultLanguage = language;
         }
         break;
      }
      case 8:
         parser.defaults.defaultLanguage = token.getParameter();
         return;
      case 9: {
         DocumentDefaults defaults = parser.defaults;
         int language = token.getParameter();
         if (LanguageCodes.isKnown(language)) {
            defaults.defaultLanguage = language;
            return;
         }
         break;
      }
      case 10:
         parser.defaults.asciiStyleFont = token.getParameter();
         return;
      case 11:
         parser.defaults.eastAsianStyleFont = token.getParameter();
         return;
      case 12:
         parser.defaults.highAnsiStyleFont = token.getParameter();
         return;
      case 13:
         parser.defaults.complexStyleFont = token.getParameter();
         return;
      case 14:
         parser.document.info.themeLanguages.latin = token.getParameter();
         return;
      case 15:
         parser.document.info.themeLanguages.eastAsian = token.getParameter();
         return;
      case 16:
         parser.document.info.themeLanguages.complexScript = token.getParameter();
         return;
      // Words not in the table give an index outside 0 to 16 and go to the base reader.
      default:
         super.onGroupStart(token);
         return;
      }
   }

   @Override
   public final void onGroupEnd(RtfToken token) {
      // Text destinations keep the group's collected text. 25 and 26 set the primary and secondary
      // text, 88 appends binary data, 114 resolves references into the reference list, and 115
      // reads a value with ValueReader.
      switch(this.getDocState().destination.offset) {
      case 25:
         this.parser.document.info.primaryText = token.text.toString();
         return;
      case 26:
         this.parser.document.info.secondaryText = token.text.toString();
         return;
      case 27:
         // The first group end after a clear stores the name, and every later one overwrites the
         // value.
         if (this.firstText == null) {
            this.firstText = token.text.toString();
            return;
         }

         this.secondText = token.text.toString();
         return;
      case 88:
         this.parser.binaryData.append(token.getData());
         return;
      case 114:
         Resolver2.resolve(token.text.toString(), this.parser.document.info.references.items);
         return;
      case 115:
         ValueReader reader = new ValueReader(token.text.toString(), 3);
         this.parser.document.info.record.value = reader.read();
         return;
      default:
         super.onGroupEnd(token);
      }
   }

   @Override
   public final void reset() {
      // At destination 27 the collected pair is put into the document variables instead of running
      // the base reset.
      if (this.getDocState().destination.offset == 27) {
         this.parser.document.variables.put(this.firstText, this.secondText);
      } else {
         super.reset();
      }
   }

   @Override
   public final void onFinish() {
      ParserContext parser = this.parser2;
      ItemStack stack = parser.groupStack;
      int size = ((NodeList)parser.content.items).size();
      int depth = stack.depth;
      // Pops the saved group only when exactly one remains and its start lies beyond the current
      // content size; at depth 0 or above 1 the stack is left alone.
      if (depth > 0 && depth <= 1 && ((SavedState)stack.top).start > size) {
         stack.depth = depth - 1;
      }
   }

   @Override
   public final void onLookahead(RtfToken token) {
      // Clearing both texts starts a new name and value pair for destination 27.
      if (this.getDocState().destination.offset == 27) {
         this.firstText = null;
         this.secondText = null;
      } else {
         super.onLookahead(token);
      }
   }

   @Override
   public final RtfHandler createChild(TypedOffset destination) {
      // Offsets 25 to 27, 88, 105, 114 and 115 return this handler so their text reaches
      // onGroupEnd; offsets not listed go to the base reader.
      int offset = destination.offset;
      ParserContext parser = this.parser2;
      switch(offset) {
      case 1:
         return new ColorRunHandler(parser, 0);
      case 2:
         RtfFontHandler fontHandler = new RtfFontHandler(parser, 0);
         // A new font table handler starts with a fresh font, with id 0, size 0 and charset -1.
         RtfFont font = fontHandler.currentFont = new RtfFont();
         fontHandler.fontId = 0;
         font.setCharset(-1);
         fontHandler.fontSize = 0;
         return fontHandler;
      default:
         return super.createChild(destination);
      case 6:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 112:
      case 113:
         return new DocumentInfo(parser, 0);
      case 7:
         return new InfoGroupHandler(parser, 0);
      case 21:
         return new GeneratorDestination(parser, 0);
      case 25:
      case 26:
      case 27:
      case 114:
      case 115:
         return this;
      case 28:
         // Style sheet entries get fresh control word, paragraph, cell, table and character
         // property handlers, each bound to the same parser.
         StyleDestination styleDestination = new StyleDestination(parser, 0);
         styleDestination.styleIds = new StyleIdSet();
         styleDestination.colorHandler = new RtfControlWordHandler(parser, styleDestination)::dispatch;
         styleDestination.paragraphDest = new ParagraphPropertiesDestination(parser, styleDestination)::dispatch;
         styleDestination.cellHandler = new CellControlHandler(parser)::dispatch;
         styleDestination.tableControl = new RtfTableControl(parser);
         styleDestination.rowHandler = new CharacterPropertiesHandler(parser, 1);
         styleDestination.propertyList = new PropertyList();
         return styleDestination;
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
         return new RtfCellHandler(parser);
      case 61:
         ListTableHandler listTableHandler = new ListTableHandler(parser, 0);
         // The list table shares listState but gets its own new levelTable each time.
         listTableHandler.listIdTable = this.listState;
         listTableHandler.levelTable = new IntKeyHashMap(0);
         return listTableHandler;
      case 68:
         ListOverrideHandler listOverrideHandler = new ListOverrideHandler(parser, 0);
         listOverrideHandler.listState = this.listState;
         return listOverrideHandler;
      case 79:
         ControlHandler wordControlHandler = new ControlHandler(parser, 1);
         wordControlHandler.target = new RtfControlWordHandler(parser, wordControlHandler);
         return wordControlHandler;
      case 81:
      case 82:
      case 83:
      case 84:
      case 85:
      case 86:
         return new HeaderFooterHandler(parser);
      case 88:
      case 105:
         return this;
      case 116:
         return new SectionControl(parser);
      case 121:
         return new FormFieldDestination(parser, 0);
      case 135:
         return new FidHandler(parser, 0);
      case 265:
         StyleEntryHandler styleEntryHandler = new StyleEntryHandler(parser, 0);
         styleEntryHandler.paragraphHandler = new ParagraphPropertiesDestination(parser, styleEntryHandler);
         styleEntryHandler.characterHandler = new CharacterPropertiesHandler(parser, 1);
         return styleEntryHandler;
      case 267:
         ControlHandler parserControlHandler = new ControlHandler(parser, 0);
         // Offset 267 dispatches control words straight to the parser itself.
         parserControlHandler.target = parser;
         return parserControlHandler;
      case 268:
         return new ShapeHandler(parser, 0);
      }
   }
}
