/*
 * Converts the color strings used during WordML import into RgbColor values and back again.
 * parseColor matches the whole string against colorPattern and tries its capture groups in a fixed
 * order: a typed "<base> <modifier>(<amount>)" form, a bare name, six hex digits, "#" with six
 * digits, "#" with three digits, and "#" with one digit. Anything else throws
 * IllegalStateException. formatColor works the other way and returns "this" for auto colors, the
 * typed form for alpha 239, a known name, or a "#" hex string. Both methods use colorTypes, whose
 * first four entries are base words and last three are modifier words.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.ElementCache;
import pdf.Hex;
import pdf.ListUtil;
import pdf.NumberFormatter;
import pdf.RegexGroup;
import pdf.RegexMatch;
import pdf.RgbColor;
import pdf.Strings;

public abstract class ColorCodec {

  /**
   * Group numbers follow the opening parentheses of colorPattern. Group 2 is the typed form, with
   * 3, 4 and 5 as base, modifier and amount; 8 is a leading name; 6 is a bare six-digit hex; 10 is
   * the hex after "#"; 12 is three hex digits after "#"; 13 is "#" with one digit. Alternatives
   * are tried left to right, so "fill darken(128)" fills group 2 even though it would also fit the
   * name alternative.
   */
  public static RgbColor parseColor(String colorStr) {
    ElementCache cache = colorPattern;
    RegexMatch match = cache.match(colorStr);
    final RegexGroup typedGroup = match.groups().get(2);
    RegexGroup nameGroup = match.groups().get(8);
    RegexGroup hexGroup = match.groups().get(6);
    RegexGroup hashHexGroup = match.groups().get(10);
    RegexGroup shortHexGroup = match.groups().get(12);
    RegexGroup digitGroup = match.groups().get(13);
    RgbColor result;
    // Form "<base> <modifier>(<amount>)", e.g. "fill darken(128)".
    if ( Strings.hasText( (String)typedGroup.value ) ) {
        int baseColor;
        // Only colorTypes indices 0 to 3 are valid bases, giving codes 240 to 243 for fill,
        // lineOrFill, line and shadow. A modifier word in this position, as in "darken fill(5)",
        // falls to the default and throws.
        switch (colorTypes.indexOf( (String)match.groups().get(3).value )) {
          case 0:
          baseColor = 240;
          break;

          case 1:
          baseColor = 241;
          break;

          case 2:
          baseColor = 242;
          break;

          case 3:
          baseColor = 243;
          break;

          default:
          Object[] args = new Object[1];
          args[0] = colorStr;
          throw new IllegalStateException(Strings.format("Unknown color type encountered during WordML import - {0}.", args));
        }
        int modifier;
        // Modifier words sit at colorTypes indices 4 to 6, so darken, lighten and add become 1, 2
        // and 3; formatColor's green switch reads the same codes back.
        switch (colorTypes.indexOf( (String)match.groups().get(4).value )) {
          case 4:
          modifier = 1;
          break;

          case 5:
          modifier = 2;
          break;

          case 6:
          modifier = 3;
          break;

          default:
          Object[] args = new Object[1];
          args[0] = colorStr;
          throw new IllegalStateException(Strings.format("Unknown color type encountered during WordML import - {0}.", args));
        }
        ThreadLocal tl = Hex.digitFormatter;
        // Group 5 only ever holds digits, but a value beyond int range still makes parseInt throw
        // NumberFormatException.
        int amount = Integer.parseInt( ( (String)match.groups().get(5).value ).trim() );
        // formatColor expects alpha 239, red as the base code, green as the modifier code and blue
        // as the amount. For example, "fill darken(128)" passes 239, 240, 1, 128 here.
        result = new RgbColor(239, baseColor, modifier, amount);
    } else {
        String name = (String)nameGroup.value;
        if ( Strings.hasText(name) ) {
            if ("window".equals(name)) {
                result = RgbColor.WINDOW;
            } else if ( "windowText".equals(name) ) {
               result = RgbColor.WINDOW_TEXT;
            } else {
               if ( "this".equals(name) ) {
                  result = RgbColor.AUTO;
               } else {
                  ElementCache names = ColorNames.NAMES;
                  RgbColor fallback = RgbColor.AUTO;
                  // A name missing from ColorNames.NAMES becomes AUTO instead of throwing.
                  result = (RgbColor) ColorNames.NAMES.getValueOrDefault(fallback, name);
               }
            }
        } else {
            String hex = (String)hexGroup.value;
            if ( Strings.hasText(hex) ) {
               // A string such as "deface" is all hex digits, so it lands here and not in the name
               // branch, because the hex alternative comes first in the pattern.
               result = HexColors.parse(hex);
            } else {
                String hashHex = (String)hashHexGroup.value;
                if ( Strings.hasText(hashHex) ) {
                    result = HexColors.parse(hashHex);
                } else {
                    String shortHex = (String)shortHexGroup.value;
                    if ( Strings.hasText(shortHex) ) {
                        // "#abc" becomes "aabbcc".
                        StringBuilder doubled = new StringBuilder(6);
                        int index = 0;
                        // Each character is written twice, so "#1a9" becomes "11aa99" before it is
                        // parsed.
                        do
                           if (index >= shortHex.length()) {
                               result = HexColors.parse( doubled.toString() );
                               break;
                           } else {
                               char ch = shortHex.charAt(index);
                               doubled.append(ch);
                               doubled.append(ch);
                               ++index;
                           }
                        while ( true );
                    } else {
                        String digit = (String)digitGroup.value;
                        if ( Strings.hasText(digit) ) {
                            StringBuilder padded = new StringBuilder(6);
                            String zeros = "0000";
                            StringBuilder withZeros = padded.append(zeros);
                            // Group 13 is "#" followed by one hex digit, so index 1 is that digit
                            // and "#7" becomes "000077".
                            String first = digit.charAt(1) + "";
                            String second = digit.charAt(1) + "";
                            withZeros.append(first).append(second);
                            result = HexColors.parse( padded.toString() );
                        } else {
                            Object[] args = new Object[1];
                            args[0] = colorStr;
                            throw new IllegalStateException(Strings.format("Unknown color type encountered during WordML import - {0}.", args));
                        }
                    }
                }
            }
        }
    }
    return result;
  }

  /**
   * isSingleChar allows the three-digit "#abc" form when every channel's two hex digits match.
   * uppercase only affects the six-digit form.
   */
  public static String formatColor(RgbColor color, boolean isSingleChar, boolean uppercase) {
      String result;
    // Written as "this", the same word that parseColor turns back into AUTO.
    if ( color.isAuto() ) {
        result = "this";
    } else {
        if (color.getAlpha() == 239) {
            StringBuilder sb = new StringBuilder();
            // Red 240 to 243 carries the base code set by parseColor. Both switches return null
            // for codes outside the ranges parseColor produces.
            if ( color.getRed() >= 240 ) {
                switch (color.getRed()) {
                  case 240:
                    sb.append("fill ");
                    break;

                  case 241:
                    sb.append("lineOrFill ");
                    break;

                  case 242:
                    sb.append("line ");
                    break;

                  case 243:
                    sb.append("shadow ");
                    break;

                  default:
                    return null;
                }
                switch (color.getGreen()) {
                  case 1:
                    sb.append("darken");
                    break;

                  case 2:
                    sb.append("lighten");
                    break;

                  case 3:
                    sb.append("add");
                    break;

                  default:
                    return null;
                }
                ListUtil.appendFormat(sb, "({0})", color.getBlue());
            } else {
                // Among alpha-239 colors with red below 240, only red 17 has a text form; any
                // other value returns null.
                if ( color.getRed() != 17 ) {
                    return null;
                }
                sb.append("window");
            }
            result = sb.toString();
        } else {
            // Names take priority over hex output, using the same ColorNames.NAMES table that
            // parseColor searches.
            String name = ColorNames.NAMES.getKeyOrDefault(color, "");
            if ( !"".equals(name) ) {
                result = name;
            } else {
                // A channel qualifies when its high and low nibbles are equal. For 0xAA, 170/16 =
                // 10 and 170%16 = 10, so 0xAA, 0xBB, 0xCC is written with three digits. 0xAB
                // fails, because 171/16 = 10 but 171%16 = 11. Only colors with alpha 0xFF take
                // this form.
                if ( isSingleChar && color.getAlpha() == 0xFF && color.getRed() / 16 == color.getRed() % 16 && color.getGreen() / 16 == color.getGreen() % 16 && color.getBlue() / 16 == color.getBlue() % 16 ) {
                    Object[] digits = new Object[3];
                    NumberFormatter formatter = (NumberFormatter) Hex.digitFormatter.get();
                    digits[0] = formatter.format(0, false, color.getRed() %  16);
                    digits[1] = formatter.format(0, false, color.getGreen() %  16);
                    digits[2] = formatter.format(0, false, color.getBlue() %  16);
                    result = Strings.format("#{0}{1}{2}", digits);
                } else {
                    String hex = Strings.format("#{0}{1}{2}", new Object[] {
                      Hex.toHex2(color.getRed()),
                      Hex.toHex2(color.getGreen()),
                      Hex.toHex2(color.getBlue())
                    });
                    result = !uppercase ? hex : hex.toUpperCase();
                }
            }
        }
    }
    return result;
  }


  /**
   * The pattern is anchored at both ends, so the whole string must fit one alternative. The name
   * and "#" alternatives accept trailing text through ".*".
   */
  public final static ElementCache colorPattern = new ElementCache("^((([a-z]+) ([a-z]+)\\((\\d+)\\))|([0-9a-f]{6})|(([a-z]+).*)|(#([0-9a-f]{6}).*)|(#([0-9a-f]{3}).*)|(#[0-9a-f]))$", 66);
  /**
   * Order matters: parseColor maps indices 0 to 3 to base codes 240 to 243 and indices 4 to 6 to
   * modifier codes 1 to 3.
   */
  public final static ControlWordTable colorTypes = new ControlWordTable(new String[] {
    "fill",
    "lineOrFill",
    "line",
    "shadow",
    "darken",
    "lighten",
    "add"
  });
}
