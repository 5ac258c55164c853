/*
 * Applies RTF character-formatting control words to the formatting state of the current group.
 * dispatch passes each token to tryHandleControl, which looks the word up in CONTROL_WORDS and
 * switches on its index, writing values under integer keys of the Position returned by getState.
 * When tryHandleControl returns false, dispatch passes the word to tryHandleValue, which tries the
 * underline and shading-pattern tables. Font selection reads the FontScope of the current
 * DocState, which \ltrch, \rtlch, \fcs, \loch, \hich and \dbch set, so those words must come
 * before the \f they qualify. Positional tabs consume the leader set by an earlier \ptabl word,
 * and \mvf and \mvt read the RtfList in currentList that revision words fill.
 */
package app.render;

import java.util.ArrayList;
import pdf.ControlWordTable;
import pdf.DateFactory;
import pdf.ElementCache;
import pdf.Fonts;
import pdf.ImageList;
import pdf.MathUtil;
import pdf.Numbers;
import pdf.StreamFilter;
import pdf.StringConstants;
import pdf.Strings;

public final class RtfControlWordHandler extends RtfHandler {

   /**
    * Word order fixes each word's index, and the case labels in tryHandleControl are those
    * indexes: \animtext is 0, \plain 86, \f 87 and \af 88. Inserting or moving a word shifts every
    * later case.
    */
   public static final ControlWordTable CONTROL_WORDS;
   /**
    * Set by \revised or \deleted. \mvauth, \revauth, \mvdate and \revdttm write its author and
    * date, and \mvf and \mvt read them. It is null until one of those two words arrives, and while
    * it is null the writes are skipped.
    */
   public RtfList currentList;
   /**
    * Set only by \deleted, to the same object it puts in currentList. \revauthdel and \revdttmdel
    * fill it.
    */
   public RtfList listEntry;
   /**
    * Leader value for the next positional tab. A \ptabl word sets it, and the next \pmartab or
    * \pindtab word copies it into the tab and puts it back to 3. \plain also puts it back to 3.
    */
   public int pendingLevel;


   static {
      // Extended control word list for formatting properties
      String[] words = new String[]{
         "\\animtext", "\\caps", "\\charscalex", "\\embo", "\\impr", "\\noproof",
         "\\outl", "\\scaps", "\\shad", "\\v", "\\webhidden", "\\cs", "\\cf",
         "\\insrsid", "\\charrsid", "\\highlight", "\\ulc", "\\strike", "\\striked",
         "\\kerning", "\\lbr", "\\chbrdr", "\\sub", "\\super", "\\nosupersub",
         "\\ltrch", "\\rtlch", "\\fcs", "\\loch", "\\hich", "\\dbch", "\\alang",
         "\\lang", "\\langfe", "\\langnp", "\\langfenp", "\\fs", "\\afs", "\\b",
         "\\ab", "\\i", "\\ai", "\\up", "\\dn", "\\expnd", "\\expndtw", "\\chshdng",
         "\\chcbpat", "\\chcfpat", "\\revised", "\\mvauth", "\\revauth", "\\mvdate",
         "\\revdttm", "\\mvf", "\\mvt", "\\deleted", "\\revauthdel", "\\revdttmdel",
         "\\accnone", "\\accdot", "\\acccircle", "\\acccomma", "\\accunderdot",
         "\\horzvert", "\\twoinone", "\\ptabldot", "\\ptablminus", "\\ptabluscore",
         "\\ptablmdot", "\\ptablnone", "\\pmartabql", "\\pmartabqc", "\\pmartabqr",
         "\\pindtabql", "\\pindtabqc", "\\pindtabqr", "\\mnor", "\\mscr", "\\msty",
         "\\crauth", "\\crdate", "\\spv", "\\fittext", "\\fbias", "\\cgrid",
         "\\plain", "\\f", "\\af"
      };
      CONTROL_WORDS = new ControlWordTable(words);
   }


   /**
    * Stores the destination as wrappedHandler, so getState reads that destination's format instead
    * of the top of the state stack. Mode 1 is passed to RtfHandler.
    */
   public RtfControlWordHandler(ParseState parser, RtfGroupDestination destination) {
      super(parser, 1);
      this.wrappedHandler = (RtfHandler)destination;
   }

   /**
    * Returns the format of wrappedHandler when one is set, otherwise the format of the current
    * DocState. The cast requires the chosen object to be an RtfGroupDestination, or a
    * ClassCastException is thrown.
    */
   public final Position getState() {
      Object handler = this.wrappedHandler;
      return ((RtfGroupDestination)(handler == null ? this.parser.stateStack.current() : handler)).getFormat();
   }

   @Override
   public final DocState getDocState() {
      // Always the top of the state stack, even when wrappedHandler redirects getState. Font
      // indexes and FontScope therefore live on the stack, while formatting values can live on the
      // destination.
      return this.parser.stateStack.current();
   }

   /**
    * Handles \plain. It clears every value first so that the defaults written afterwards survive.
    * It then restores the font indexes and the output format, writes 24 under both keys 190 and
    * 350 (the pair emitValue keeps in step), and resets the FontScope and the pending tab leader.
    */
   public final void resetState() {
      this.getState().clear();
      DocState state = this.getDocState();
      ParseState parser = this.parser;
      int defaultFont = parser.defaults.defaultFont;
      // A default font of -1 means none was declared, and index 0 is used instead.
      state.fontIndex = defaultFont == -1 ? 0 : defaultFont;
      this.getDocState().bidiFontIndex = -1;
      parser.output.resetFormat(this.getDocState().getFormat());
      this.getState().set(190, 24);
      this.getState().set(350, 24);
      this.getDocState().fontScope.reset();
      this.pendingLevel = 3;
   }

   public RtfHandler wrappedHandler;

   /**
    * Writes the charset default of font under key 230, and also under 240, when target is
    * non-zero, or under 270 when target is 0. It writes only at resolver nesting 0, outside
    * destinations with offset 65 or 70, while output is not suppressed and for non-symbol fonts.
    * The return value tells the \f branch whether anything was written.
    */
   public final boolean applyStyleValue(RtfFont font, int target) {
      ParseState parser = this.parser;
      if(parser.resolver.nesting == 0 && parser.stateStack.current().destination.offset != 70 && parser.stateStack.current().destination.offset != 65 && !parser.isSuppressed() && !font.isSymbol()) {
         int key;
         if(target != 0) {
            key = 230;
         } else {
            key = 270;
         }

         this.getState().set(key, RtfFont.defaultForCharset(font.getCharset()));
         if(key == 230) {
            this.getState().set(240, RtfFont.defaultForCharset(font.getCharset()));
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean tryHandleControl(RtfToken token) {
      String word = token.getName();
      ControlWordTable table = CONTROL_WORDS;
      int index = table.indexOf(word);
      ParseState parser = this.parser;
      int handled = 0;

      switch(index) {
         case 86:
            this.resetState();
            handled = 1;
            break;
         case 87:
         case 88: {
            // Cases 87 and 88 share this code. Only \af writes the bidi font index and counts as
            // bidi below, which skips the writes to key 400.
            boolean bidi = "\\af".equals(token.getName());
            int fontIndex = token.getIntValue();
            // While output is suppressed the index is not recorded, but the font is still applied
            // to the formatting keys below.
            if(!parser.isSuppressed()) {
               if(bidi) {
                  this.getDocState().bidiFontIndex = fontIndex;
               } else {
                  this.getDocState().fontIndex = fontIndex;
               }
            }

            FontScope scope = this.getDocState().fontScope;
            // A second font word in the same \loch, \hich or \dbch scope drops the scope to 0, so
            // only the first font after such a word is routed to that scope. For example, in
            // \hich\f1\f2, f1 goes to key 240 and f2 goes to the complex-script or default branch.
            if(scope.fontApplied) {
               scope.scope = 0;
            }

            scope.fontApplied = true;
            String fontName = parser.getFontName(fontIndex);
            RtfFont font = parser.getFont(fontIndex);
            // The font's charset sets key 340 only when the format holds no value there yet.
            if(!this.getState().has(340)) {
               RtfSettings settings = parser.settings;
               // Fonts absent from the charset map yield Integer.MIN_VALUE, which matches neither
               // charset below, so 340 stays unset.
               Integer missing = Integer.MIN_VALUE;
               int charset = (Integer)((ImageList)settings.fontCharsets).get(fontIndex, missing);
               ImageList charsetMap = Fonts.charsetMap;
               // Hebrew and Arabic charsets imply a bidi language
               if(charset == 177 || charset == 178) {
                  int language;
                  if(charset == 177) {
                     language = 1037;
                  } else {
                     language = 1025;
                  }

                  DocumentDefaults defaults = parser.defaults;
                  int preferred = defaults.defaultLanguage;
                  // Uses the document's default language when it is set (not -1) and
                  // StreamFilter.isPrimaryLanguage matches it against the implied language;
                  // otherwise uses the implied value.
                  int resolved = preferred != -1 && StreamFilter.isPrimaryLanguage(preferred, language) ? defaults.defaultLanguage : language;
                  this.getState().set(340, resolved);
               }
            }

            FontScope current = this.getDocState().fontScope;
            // Scopes 1 to 3 come from \loch, \hich and \dbch. With no scope, complex-script state
            // picks target 4, and everything else gets target 0.
            int kind = current.scope;
            int target;
            if(kind == 1) {
               target = 1;
            } else if(kind == 2) {
               target = 2;
            } else if(kind == 3) {
               target = 3;
            } else if(current.isComplexScript()) {
               target = 4;
            } else {
               target = 0;
            }

            // Target 1 writes key 230. Target 2 writes 240 and, for \f, sets 400 to 0. Target 3
            // writes 235 and, for \f, sets 400 to 1 when a non-symbol font's charset kind is 80 or
            // RtfFont.isEastAsian is true. Target 4 writes 270 and, for \f, sets 400 to 2.
            if(target == 1) {
               this.getState().set(230, font);
            } else if(target == 2) {
               this.getState().set(240, font);
               if(!bidi) {
                  this.getState().set(400, 0);
               }
            } else {
               Document document = parser.document;
               if(target == 3) {
                  this.getState().set(235, font);
                  if(!bidi && ((!font.isSymbol() && document.charsetInfo.forCharset(font.getCharset()).getKind() == 80) || RtfFont.isEastAsian(document.getPrintSettings(), font))) {
                     this.getState().set(400, 1);
                  }
               } else if(target == 4) {
                  this.getState().set(270, font);
                  if(!bidi) {
                     this.getState().set(400, 2);
                  }

                  // When its conditions hold, applyStyleValue with a non-zero target overwrites
                  // 230 and 240 with the charset default.
                  this.applyStyleValue(font, 4);
               } else {
                  // Default branch: always writes key 230, then writes 235 or 240 depending on
                  // whether the print settings mark the named font as eastAsian.
                  this.getState().set(230, font);
                  PrintSettings printSettings = document.getPrintSettings();
                  String[] constants = StringConstants.VALUES;
                  if(printSettings.lookupFont(0, fontName).eastAsian) {
                     this.getState().set(235, font);
                  } else {
                     this.getState().set(240, font);
                  }

                  // Key 270 gets the font itself only when applyStyleValue wrote nothing, neither
                  // 265 nor 268 is true, and the destination offset is not 65. Because
                  // applyStyleValue runs first, it may already have written 270.
                  if(!(this.applyStyleValue(font, 0) || this.getState().isTrue(265) || this.getState().isTrue(268) || parser.stateStack.current().destination.offset == 65)) {
                     this.getState().set(270, font);
                  }
               }
            }

            handled = 1;
            break;
         }
         default:
            break;
      }

      if(handled != 0) {
         return true;
      }

      // While the handler is disabled, every word below is left unhandled and false is returned.
      if(!this.disabled) {
         int wordIndex = table.indexOf(token.getName());
         BoolValue trueValue = BoolValue.TRUE;
         switch(wordIndex) {
            case 0:
               this.getState().set(310, token.getIntValue());
               return true;
            case 1:
               this.getState().set(120, BoolValue.valueOf(token.getBoolValue()));
               return true;
            case 2:
               this.getState().set(290, token.getIntValue());
               return true;
            case 3:
               this.getState().set(170, BoolValue.valueOf(token.getBoolValue()));
               return true;
            case 4:
               this.getState().set(180, BoolValue.valueOf(token.getBoolValue()));
               return true;
            case 5:
               // \noproof takes no parameter and always sets 440. \lang, \alang and \langfe with
               // the value 1024 set the same key.
               this.getState().set(440, trueValue);
               return true;
            case 6:
               this.getState().set(90, BoolValue.valueOf(token.getBoolValue()));
               return true;
            case 7:
               this.getState().set(110, BoolValue.valueOf(token.getBoolValue()));
               return true;
            case 8:
               this.getState().set(100, BoolValue.valueOf(token.getBoolValue()));
               return true;
            case 9:
               this.getState().set(130, BoolValue.valueOf(token.getBoolValue()));
               return true;
            case 10:
               this.getState().set(132, trueValue);
               return true;
            case 11:
               // \cs resolves its style number through parser.resolveStyle with kind 10.
               this.getState().set(50, parser.resolveStyle(10, token.getIntValue()));
               return true;
            case 12: {
               // \cf writes the resolved color to key 160. A theme entry at the same index adds
               // the theme keys 500, 520 and 510.
               int colorIndex = token.getIntValue();
               this.getState().set(160, parser.colorTable.resolveColor(colorIndex));
               ColorTable colors = parser.colorTable;
               ThemeColor theme;
               // Negative indexes, and indexes at or past the size of colors, have no theme.
               // themeColors is read at an index bounded only by colors, so it must be at least as
               // long.
               if(colorIndex >= 0) {
                  if(colorIndex < ((ArrayList)colors.colors).size()) {
                     theme = (ThemeColor)((ArrayList)colors.themeColors).get(colorIndex);
                  } else {
                     theme = null;
                  }
               } else {
                  colors.getClass();
                  theme = null;
               }

               if(theme != null) {
                  Position format = this.getState();
                  ControlWordTable names = ThemeColorTable.THEME_NAMES;
                  String themeName;
                  // Maps theme index 0 to 15 to its name. Any other index throws
                  // IllegalArgumentException, so the token is not handled.
                  switch(theme.index) {
                     case 0:
                        themeName = "dark1";
                        break;
                     case 1:
                        themeName = "light1";
                        break;
                     case 2:
                        themeName = "dark2";
                        break;
                     case 3:
                        themeName = "light2";
                        break;
                     case 4:
                        themeName = "accent1";
                        break;
                     case 5:
                        themeName = "accent2";
                        break;
                     case 6:
                        themeName = "accent3";
                        break;
                     case 7:
                        themeName = "accent4";
                        break;
                     case 8:
                        themeName = "accent5";
                        break;
                     case 9:
                        themeName = "accent6";
                        break;
                     case 10:
                        themeName = "hyperlink";
                        break;
                     case 11:
                        themeName = "followedHyperlink";
                        break;
                     case 12:
                        themeName = "text1";
                        break;
                     case 13:
                        themeName = "text2";
                        break;
                     case 14:
                        themeName = "background1";
                        break;
                     case 15:
                        themeName = "background2";
                        break;
                     default:
                        throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: color");
                  }

                  format.set(500, themeName);
                  int tint = theme.tint;
                  // A tint of 255 or a shade of 0 is not written, so a value from an earlier \cf
                  // in the same format stays. Other values are written through the {0:X2} format.
                  if(tint != 255) {
                     this.getState().set(520, Strings.format("{0:X2}", tint));
                  }

                  int shade = theme.shade;
                  if(shade != 0) {
                     this.getState().set(510, Strings.format("{0:X2}", shade));
                  }

                  return true;
               }

               // With no theme entry, any theme keys left by an earlier \cf are removed.
               this.getState().remove(500);
               this.getState().remove(520);
               this.getState().remove(510);
               return true;
            }
            case 13:
               this.getState().set(40, token.getIntValue());
               return true;
            case 14:
               this.getState().set(30, token.getIntValue());
               return true;
            case 15:
               this.getState().set(20, parser.colorTable.resolveColor(token.getIntValue()));
               return true;
            case 16:
               this.getState().set(450, parser.colorTable.resolveColor(token.getIntValue()));
               return true;
            case 17:
               this.getState().set(80, BoolValue.valueOf(token.getBoolValue()));
               return true;
            case 18:
               this.getState().set(300, BoolValue.valueOf(token.getBoolValue()));
               return true;
            case 19:
               this.getState().set(220, token.getIntValue());
               return true;
            case 20:
               this.getState().set(45, token.getIntValue());
               return true;
            case 21:
               // \chbrdr reads a border into key 360 through parser.readBorder.
               parser.readBorder(this.getState(), 360);
               return true;
            case 22:
               // \sub, \super and \nosupersub share key 210 with the values 2, 1 and 0, so
               // whichever comes last in a group wins.
               this.getState().set(210, 2);
               return true;
            case 23:
               this.getState().set(210, 1);
               return true;
            case 24:
               this.getState().set(210, 0);
               return true;
            case 25: {
               // \ltrch and \rtlch clear the scope, flip directionToggled, set rtl and key 265,
               // and mark the direction explicit. From then on, emitValue stops mirroring values
               // to the paired key.
               FontScope scope = this.getDocState().fontScope;
               scope.scope = 0;
               scope.directionToggled ^= true;
               scope.rtl = false;
               this.getState().set(265, BoolValue.FALSE);
               this.getDocState().flags.directionExplicit = true;
               return true;
            }
            case 26: {
               FontScope scope = this.getDocState().fontScope;
               scope.scope = 0;
               scope.directionToggled ^= true;
               scope.rtl = true;
               this.getState().set(265, trueValue);
               this.getDocState().flags.directionExplicit = true;
               return true;
            }
            case 27: {
               // \fcs: the boolean parameter sets complex and key 268, and complexToggled flips on
               // each \fcs.
               boolean complex = token.getBoolValue();
               FontScope scope = this.getDocState().fontScope;
               scope.scope = 0;
               scope.complexToggled ^= true;
               scope.complex = complex;
               this.getState().set(268, BoolValue.valueOf(complex));
               return true;
            }
            case 28: {
               // \loch, \hich and \dbch reset the FontScope, select scope 1, 2 or 3 and clear
               // fontApplied, so the next \f or \af is routed to that scope.
               FontScope scope = this.getDocState().fontScope;
               scope.reset();
               scope.scope = 1;
               scope.fontApplied = false;
               return true;
            }
            case 29: {
               FontScope scope = this.getDocState().fontScope;
               scope.reset();
               scope.scope = 2;
               scope.fontApplied = false;
               return true;
            }
            case 30: {
               FontScope scope = this.getDocState().fontScope;
               scope.reset();
               scope.scope = 3;
               scope.fontApplied = false;
               return true;
            }
            case 31:
            case 32: {
               // \alang and \lang with 1024 set key 440, as \noproof does, instead of recording a
               // language.
               int language = token.getIntValue();
               if(language == 1024) {
                  this.getState().set(440, trueValue);
                  return true;
               }

               this.applyLanguage(language);
               return true;
            }
            case 33: {
               int language = token.getIntValue();
               if(language == 1024) {
                  this.getState().set(440, trueValue);
                  return true;
               }

               // \langfe always writes 390, and also writes 340 for languages that
               // RtfValues.isBidiLanguage accepts.
               if(RtfValues.isBidiLanguage(language)) {
                  this.getState().set(340, language);
               }

               this.getState().set(390, language);
               return true;
            }
            case 34:
               // \langnp goes through applyLanguage like \lang but has no 1024 special case.
               // \langfenp writes 390 directly.
               this.applyLanguage(token.getIntValue());
               return true;
            case 35:
               this.getState().set(390, token.getIntValue());
               return true;
            case 36:
            case 37: {
               int size;
               // \fs and \afs without a parameter mean 24. Both go through emitValue, so the
               // script scope decides between keys 190 and 350.
               if(token.paramLength > 0) {
                  size = token.getIntValue();
               } else {
                  size = 24;
               }

               String[] constants = StringConstants.VALUES;
               // Out-of-range sizes are clamped. 0 and 1 become 2, negatives down to -31681 become
               // 3276, 3277 to 31681 become 3276, and anything beyond ±31681 becomes 24. For
               // example, 5000 gives 3276 and 40000 gives 24.
               if(size < 2 || size > 3276) {
                  int clamped = 2;
                  if(size >= -31681 && size <= 31681) {
                     if(size < 2) {
                        if(size < 0) {
                           clamped = 3276;
                        }
                     } else if(size <= 3276) {
                        clamped = size;
                     } else {
                        clamped = 3276;
                     }
                  } else {
                     clamped = 24;
                  }

                  size = clamped;
               }

               this.emitValue(190, size);
               return true;
            }
            case 38:
            case 39:
               // \b and \ab share key 60, and \i and \ai share key 70. Through emitValue, script
               // scope and direction state pick one key or both.
               this.emitValue(60, BoolValue.valueOf(token.getBoolValue()));
               return true;
            case 40:
            case 41:
               this.emitValue(70, BoolValue.valueOf(token.getBoolValue()));
               return true;
            case 42:
               this.getState().set(200, token.getIntValue());
               return true;
            case 43:
               this.getState().set(200, -token.getIntValue());
               return true;
            case 44: {
               Position format = this.getState();
               // The parameter is in quarter points and is stored in twips, as \\expndtw stores it,
               // e.g. 10 gives 50.
               double quarterPoints = token.getIntValue();
               ElementCache leaders = RtfValues.leaders;
               format.set(150, MathUtil.round(quarterPoints / 4.0D * 20.0D));
               return true;
            }
            case 45:
               // \expndtw stores its parameter under 150 unchanged.
               this.getState().set(150, token.getIntValue());
               return true;
            case 46: {
               Position format = this.getState();
               // The shading object under 370 is created on first use. \chshdng, \chcbpat,
               // \chcfpat and the pattern words in tryHandleValue all update that same object.
               CodeBlockFormat shading = (CodeBlockFormat)format.getLocal(370);
               if(shading == null) {
                  shading = new CodeBlockFormat();
                  format.set(370, shading);
               }

               ShadingParser.applyShading(shading, token);
               return true;
            }
            case 47: {
               Position format = this.getState();
               CodeBlockFormat shading = (CodeBlockFormat)format.getLocal(370);
               if(shading == null) {
                  shading = new CodeBlockFormat();
                  format.set(370, shading);
               }

               shading.setBackgroundColor(parser.colorTable.resolveColor(token.getIntValue()));
               return true;
            }
            case 48: {
               Position format = this.getState();
               CodeBlockFormat shading = (CodeBlockFormat)format.getLocal(370);
               if(shading == null) {
                  shading = new CodeBlockFormat();
                  format.set(370, shading);
               }

               shading.setForegroundColor(parser.colorTable.resolveColor(token.getIntValue()));
               return true;
            }
            case 49:
               // \revised starts a new RtfList, constructed with 0, under key 14. Later author and
               // date words fill it.
               this.currentList = new RtfList(0);
               this.getState().set(14, this.currentList);
               return true;
            case 50:
            case 51: {
               ListLevel level = this.currentList;
               // Without an earlier \revised or \deleted, currentList is null and the author is
               // dropped, though the word still counts as handled.
               if(level != null) {
                  level.author = parser.revisionAuthors.get(token.getIntValue());
                  return true;
               }

               return true;
            }
            case 52:
            case 53: {
               ListLevel level = this.currentList;
               if(level != null) {
                  level.date = RtfValues.toDate(token.getIntValue());
                  return true;
               }

               return true;
            }
            case 54:
               if(this.currentList != null) {
                  // \mvf removes key 12 and stores a RevisionMove built from 0 and the current
                  // list's author and date under 13. \mvt does the same with 14, 1 and 15. Both do
                  // nothing while currentList is null.
                  this.getState().remove(12);
                  ListLevel level = this.currentList;
                  RevisionMove move = new RevisionMove(0, (String)level.author, (DateFactory)level.date);
                  this.getState().set(13, move);
                  return true;
               }

               return true;
            case 55:
               if(this.currentList != null) {
                  this.getState().remove(14);
                  ListLevel level = this.currentList;
                  RevisionMove move = new RevisionMove(1, (String)level.author, (DateFactory)level.date);
                  this.getState().set(15, move);
                  return true;
               }

               return true;
            case 56:
               // \deleted makes one RtfList both currentList and listEntry, so later \mvauth and
               // \revauthdel both write to it.
               this.currentList = this.listEntry = new RtfList(1);
               this.getState().set(12, this.listEntry);
               return true;
            case 57: {
               ListLevel level = this.listEntry;
               if(level != null) {
                  level.author = parser.revisionAuthors.get(token.getIntValue());
                  return true;
               }

               return true;
            }
            case 58: {
               ListLevel level = this.listEntry;
               if(level != null) {
                  level.date = RtfValues.toDate(token.getIntValue());
                  return true;
               }

               return true;
            }
            case 59:
            case 60:
            case 61:
            case 62:
            case 63: {
               Position format = this.getState();
               String accentWord = token.getName();
               int accent;
               // Accent words map by their index in CharKeywords.accents: 0 to 3, 1 to 2, 2 to 1,
               // 3 to 4, and anything else to 0.
               switch(CharKeywords.accents.indexOf(accentWord)) {
                  case 0:
                     accent = 3;
                     break;
                  case 1:
                     accent = 2;
                     break;
                  case 2:
                     accent = 1;
                     break;
                  case 3:
                     accent = 4;
                     break;
                  default:
                     accent = 0;
               }

               format.set(770, accent);
               return true;
            }
            case 64: {
               // \horzvert and \twoinone each replace key 780 with a fresh layout, so only the
               // last one in a group survives. \horzvert treats any non-zero parameter as
               // compression.
               EastAsianLayout layout = new EastAsianLayout();
               layout.hasVertical = true;
               layout.verticalCompress = token.getIntValue() != 0;
               this.getState().set(780, layout);
               return true;
            }
            case 65: {
               EastAsianLayout layout = new EastAsianLayout();
               layout.hasCombine = true;
               layout.combineBrackets = token.getIntValue();
               this.getState().set(780, layout);
               return true;
            }
            case 66:
            case 67:
            case 68:
            case 69:
            case 70: {
               String leaderWord = token.getName();
               // Only records the leader; nothing is added until a positional tab word consumes
               // it.
               this.pendingLevel = RtfValues.leaders.lookup(3, leaderWord);
               return true;
            }
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76: {
               String tabWord = token.getName();
               ActivityClickListener tab = new ActivityClickListener(parser.document, this.getState());
               ElementCache leaders = RtfValues.leaders;
               // Alignment comes from the word's text after its first five characters, looked up
               // in tabKeywords: index 0 keeps 2, index 1 gives 1, and any other result gives 0.
               // Words shorter than five characters get 0.
               int alignment = 2;
               if(tabWord.length() >= 5) {
                  String suffix = tabWord.substring(5, tabWord.length());
                  int kind = RtfValues.tabKeywords.indexOf(suffix);
                  if(kind != 0) {
                     if(kind == 1) {
                        alignment = 1;
                     } else {
                        alignment = 0;
                     }
                  }
               } else {
                  alignment = 0;
               }

               tab.alignment = alignment;
               int relative;
               if(tabWord.length() >= 5) {
                  String prefix = tabWord.substring(0, 5);
                  // The first five characters decide relativeToIndent, which is 1 only when they
                  // are entry 3 of tabKeywords.
                  if(RtfValues.tabKeywords.indexOf(prefix) == 3) {
                     relative = 1;
                  } else {
                     relative = 0;
                  }
               } else {
                  relative = 0;
               }

               tab.relativeToIndent = relative;
               tab.leader = this.pendingLevel;
               // The tab is appended to parser.positionalTabs and the leader goes back to 3, so
               // one leader applies to one tab only.
               parser.positionalTabs.add(tab);
               this.pendingLevel = 3;
               return true;
            }
            case 77:
               this.getState().store(true, Boolean.TRUE, 710);
               return true;
            case 78:
               this.getState().setMathScript(token.getIntValue());
               return true;
            case 79:
               this.getState().setMathStyle(token.getIntValue());
               return true;
            case 80:
               // \crauth and \crdate set author and date on the parse state, not on the current
               // format.
               parser.changeAuthor = parser.revisionAuthors.get(token.getIntValue());
               return true;
            case 81:
               parser.changeDate = RtfValues.toDate(token.getIntValue());
               return true;
            case 82:
               this.getState().set(10, trueValue);
               return true;
            case 83:
               // Each \fittext takes the current fitTextId and then advances it, so successive
               // \fittext words get consecutive ids.
               this.getState().set(880, new FitTextInfo(token.getIntValue(), parser.fitTextId));
               parser.fitTextId++;
               return true;
            case 84: {
               Position format = this.getState();
               int bias = token.getIntValue();
               ElementCache leaders = RtfValues.leaders;
               // \fbias maps 1 to 1, 2 to 2 and every other value to 0, under the key 400 that \f
               // also writes.
               format.set(400, bias != 1 ? bias != 2 ? 0 : 2 : 1);
               return true;
            }
            case 85:
               this.getState().set(330, BoolValue.valueOf(token.getBoolValue()));
               return true;
            default: {
               // Words not in CONTROL_WORDS: inside destination 205 they are consumed; inside 204
               // the token text is read as a number; elsewhere false is returned.
               int kind = parser.stateStack.current().destination.offset;
               if(kind != 204) {
                  if(kind != 205) {
                     break;
                  }

                  return true;
               }

               // Destination text holds a number, stored clamped to 0..255
               ByteValue value = new ByteValue();
               // Trims the text, then parses it. For example, " 300 " gives 255 and "-4" gives 0.
               // The value is stored on the parent state's format, not the current one.
               int parsed = Numbers.parseInt(Strings.trim(token.text.toString(), Strings.TRIM_CHARS));
               value.value = parsed > 255 ? 255 : parsed < 0 ? 0 : parsed;
               parser.stateStack.current().parent.getFormat().store(true, value, 740);
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final boolean tryHandleValue(RtfToken token) {
      boolean handled = false;
      String word = token.getName();
      Object current = this.getState().getValue(140);
      boolean flag = token.getBoolValue();
      int underline = CharKeywords.underlines.find(word);
      // An underline control word with a zero parameter turns the matching underline off
      if(underline != Integer.MIN_VALUE && !flag) {
         // Plain underline (1) with a zero parameter always turns underline off; any other style
         // turns it off only when it is the one currently set. For example, with key 140 holding
         // 3, a zero-parameter word mapping to 3 gives 0, while one mapping to 5 falls through to
         // the shading lookup.
         if(underline != 1 && (current == null || ((Integer)current).intValue() != underline)) {
            underline = Integer.MIN_VALUE;
         } else {
            underline = 0;
         }
      }

      if(underline != Integer.MIN_VALUE) {
         this.getState().set(140, underline);
         handled = true;
      } else {
         String patternWord = token.getName();
         int pattern = CharKeywords.shadingPatterns.find(patternWord);
         if(pattern != Integer.MIN_VALUE) {
            Position format = this.getState();
            CodeBlockFormat shading = (CodeBlockFormat)format.getLocal(370);
            if(shading == null) {
               shading = new CodeBlockFormat();
               format.set(370, shading);
            }

            shading.setPattern(pattern);
            handled = true;
         } else {
            handled = false;
         }
      }

      return handled;
   }

   /**
    * Writes a value under key or its script pair: 60 with 250, 70 with 260, 190 with 350; an
    * unpaired key pairs with itself. In complex-script scope the pair key is written first. The
    * other key of the pair then gets the same value, unless \ltrch or \rtlch made the direction
    * explicit or the destination offset is 65 or 70. For example, \b1 with no direction word in a
    * non-complex scope writes both 60 and 250.
    */
   public final void emitValue(int key, Object value) {
      int alternate;
      if(key != 60) {
         if(key != 70) {
            if(key != 190) {
               Strings.format("Unexpected key {0}", key);
               alternate = key;
            } else {
               alternate = 350;
            }
         } else {
            alternate = 260;
         }
      } else {
         alternate = 250;
      }

      int primary;
      if(this.getDocState().fontScope.isComplexScript()) {
         primary = alternate;
      } else {
         primary = key;
      }

      this.getState().set(primary, value);
      if(!this.getDocState().flags.directionExplicit) {
         int kind = this.getDocState().destination.offset;
         if(kind != 65 && kind != 70) {
            this.getState().set(primary == key ? alternate : key, value);
         }
      }
   }

   public final void applyLanguage(int language) {
      ElementCache leaders = RtfValues.leaders;
      // Stores the language under 340 when StreamFilter.isPrimaryLanguage matches it with 13, when
      // it is 1085, or in complex-script scope; otherwise stores it under 380.
      int key = !StreamFilter.isPrimaryLanguage(language, 13) && language != 1085 && !this.getDocState().fontScope.isComplexScript() ? 380 : 340;
      this.getState().set(key, language);
   }

   public RtfControlWordHandler(ParseState parser, int mode) {
      super(parser, mode);
   }

}
