/*
 * Reads table-property XML elements from the document parser and stores them in a LayoutProps
 * object under numeric property codes. applyTableProperties enters the current element and, for an
 * outer table, seeds defaults. It then walks the element's children, handles style, floating
 * position, overlap, direction and band sizes itself, and hands every other child to
 * applyTableProperty. applyTableProperty covers width, alignment, spacing, indent, borders,
 * shading, layout, cell margins, look and annotations, and skips anything else. For an outer table
 * the context finishes the properties after the last child.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.KeywordMap;
import pdf.Numbers;
import pdf.Strings;
import pdf.XmlNode;

public abstract class TablePropsReader {

    /**
     * The switches select by position in this array, so reordering or inserting names shifts every
     * case. The six side names at the end serve the tblBorders and tblCellMar child loops.
     */
    public static final ControlWordTable tableProperties = new ControlWordTable(new String[]{"tblStyle", "tblpPr", "tblOverlap", "tblRtl", "bidiVisual", "tblStyleRowBandSize", "tblStyleColBandSize", "leftFromText", "rightFromText", "topFromText", "bottomFromText", "vertAnchor", "horzAnchor", "tblpXSpec", "tblpX", "tblpYSpec", "tblpY", "tblW", "jc", "tblCellSpacing", "tblInd", "tblBorders", "shd", "tblLayout", "tblCellMar", "tblLook", "annotation", "top", "left", "bottom", "right", "insideH", "insideV"});

    public static void applyTableProperty(LayoutProps props, DocumentContext ctx) {
        ParserState sp = ctx.reader();
        XmlNode w = (XmlNode) sp.current;
        switch(tableProperties.indexOf(w.getName())) {
            case 17:
                props.setProperty(4230, sp.readWidth(null));
                break;
            case 18:
                props.setProperty(4010, Justification.parse(sp.getAttribute("val", null), null));
                break;
            case 19:
                CellSpacing w1 = sp.readSpacing(null);
                if (w1 != null) {
                    props.setProperty(4290, w1);
                }
                break;
            case 20:
                // Only the numeric value of the indent width is stored.
                Measurement w2 = sp.readWidth(null);
                props.setProperty(4340, w2.value);
                break;
            case 21:
             	  // Each recognised side child stores its border and continues the while loop;
             	  // sp.skip() is reached only for children the switch does not match.
             	  while(sp.nextChild(0, "tblBorders")) {
                   switch(tableProperties.indexOf(w.getName())) {
                   case 27:
                      props.setProperty(4050, sp.readBorder());
                      continue;
                   case 28:
                  	  props.setProperty(4060, sp.readBorder());
                      continue;
                   case 29:
                  	  props.setProperty(4070, sp.readBorder());
                      continue;
                   case 30:
                  	  props.setProperty(4080, sp.readBorder());
                      continue;
                   case 31:
                  	  props.setProperty(4090, sp.readBorder());
                      continue;
                   case 32:
                  	  props.setProperty(4100, sp.readBorder());
                      continue;
                   }

                   sp.skip();
                }
                break;
             case 22:
                props.setProperty(4330, sp.readShading());
                break;
             case 23:
                // Only a type attribute matters here; any value other than exactly "Fixed" stores
                // true, so the setting is case-sensitive.
                while(sp.nextAttribute(true)) {
                   if ("type".equals(w.getName())) {
                      props.setProperty(4240, !"Fixed".equals(w.getValue()));
                   }
                }
                break;
             case 24:
                // top and bottom margins go to codes 4300 and 4310, left goes through
                // setLeftMargin and right through setFontSize; other children are skipped.
                while(sp.nextChild(0, "tblCellMar")) {
                   switch(tableProperties.indexOf(w.getName())) {
                   case 27:
                	   props.setProperty(4300, sp.readWidth(null).value);
                       continue;
                   case 28:
                	   props.setLeftMargin(sp.readWidth(null).value);
                       continue;
                   case 29:
                   	   props.setProperty(4310, sp.readWidth(null).value);
                       continue;
                   case 30:
                       props.setFontSize(sp.readWidth(null).value);
                       continue;
                   }

                   sp.skip();
                }
                break;
             case 25:
                String xmlVal = sp.getAttribute("val", null);
                char[] digits = HexDigits.CHARS;
                int look = Numbers.parseInt(xmlVal);
                LayoutProps defaults = LayoutProps.DEFAULT;
                // The parsed value is XORed with 0x600 (1536), the same number that
                // applyTableProperties seeds as the default. A parsed 0 therefore stores the
                // default, and a parsed 0x4A0 is stored as 0x2A0.
                props.setProperty(4140, look ^ 0x600);
                break;
             case 26:
                // The context must be a DocumentReader for this cast to succeed.
                WordAnnotations.readAnnotation(props, (DocumentReader) ctx, true);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            // Names without a case here, including unknown ones, are skipped so the reader moves
            // past them.
            default:
                sp.skip();
        }

    }

    /**
     * The inner flag controls three things: whether defaults are seeded, whether floating-position
     * attributes are read, and whether the context finishes the properties at the end.
     */
    public static void applyTableProperties(LayoutProps props, DocumentContext ctx, boolean inner) {
        ParserState sp = ctx.reader();
        sp.enter();
        // The defaults are set before the children are read, so any matching child overrides them.
        if (!inner) {
            props.setProperty(4240, Boolean.TRUE);
            props.setProperty(4140, 1536);
        }

        XmlNode w = (XmlNode) sp.current;

        String base = w.getName();
        // Reads children until the element named by base ends.
        while (sp.nextChild(0, base)) {
            switch(tableProperties.indexOf(w.getName())) {
                case 0:
                    props.setProperty(4005, ctx.resolveId(11, sp.getAttribute("val", null)));
                    break;
                case 1:
                    if (!inner) {
                        // tblpPr carries its settings as attributes, and each attribute name is
                        // looked up in the same table. The four distance attributes are read as
                        // measures, and the anchor and spec values go through UnitConverter
                        // lookups. Any attribute name without a case throws
                        // IllegalArgumentException.
                        while(sp.nextAttribute(true)) {
                        	int code;
                            switch(tableProperties.indexOf(w.getName())) {
                                case 7:
                                    props.setProperty(4210, sp.readMeasure());
                                    continue;
                                case 8:
                                    props.setProperty(4270, sp.readMeasure());
                                    continue;
                                case 9:
                                    props.setProperty(4220, sp.readMeasure());
                                    continue;
                                case 10:
                                    props.setProperty(4280, sp.readMeasure());
                                    continue;
                                case 11:
                                    String vertical = w.getValue();
                                	props.setProperty(4160, UnitConverter.VERTICAL_ANCHOR.lookup(0, vertical));
                                    continue;
                                case 12:
                                    String val = w.getValue();
                                    KeywordMap shared = UnitConverter.SHARED;
                                    int horizontal = 1;
                                    // A value matching "column" sets 1 without a lookup; any other
                                    // value goes through HORIZONTAL_ANCHOR.
                                    if (!Strings.areEqual(5, val, "column")) {
                                        horizontal = UnitConverter.HORIZONTAL_ANCHOR.lookup(2, val);
                                    }

                                    props.setProperty(4150, horizontal);
                                    continue;
                                case 13:
                                   String xSpec = w.getValue();
                                   code = UnitConverter.X_SPEC.lookup(0, xSpec);
                                   props.setProperty(4180, code);
                                   continue;
                                case 14:
                                    PositionUtil.setPosition(props, 4170, sp.readMeasure());
                                	continue;
                                case 15:
                                   String ySpec = w.getValue();
                                   code = UnitConverter.Y_SPEC.lookup(0, ySpec);
                                   props.setProperty(4200, code);
                                   continue;
                                case 16:
                                	PositionUtil.setPosition(props, 4190, sp.readMeasure());
                                    continue;
                                default:
                                    throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: " + w.getName());
                            }
                        }
                    }
                    break;
                case 2:
                    // Only "Never" changes the overlap setting; any other value leaves it as it
                    // was.
                    if ("Never".equals(sp.getAttribute("val", null))) {
                    	props.setProperty(4350, Boolean.FALSE);
                    }
                    break;
                case 3:
                    sp.skip();
                    break;
                case 4:
                    props.setProperty(4380, sp.readFlag());
                    break;
                case 5:
                    // The row band size is stored under 4500 and the column band size under 4510.
                    props.setProperty(4500, sp.readNumber());
                    break;
                case 6:
                    props.setProperty(4510, sp.readNumber());
                    break;
                default:
                    applyTableProperty(props, ctx);
            }
        }

        if (!inner) {
            // Runs after all children have been read, so the finishing step sees every property
            // stored above.
            ctx.finishProperties(props, 3);
        }

    }

}
