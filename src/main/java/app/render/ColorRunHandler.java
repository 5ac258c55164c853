/*
 * Collects RTF color table entries from control words and, on each group end, adds them to the
 * parser's color table. Channel, tint, shade and theme values wait in fields between calls.
 * onGroupEnd writes one entry per ';' in the token text and then clears the fields for the next
 * entry. The pending flag marks an entry that had no control words, which is stored as AUTO.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.RgbColor;

public final class ColorRunHandler extends RtfHandler {
  public static final ControlWordTable COLOR_KEYWORDS = new ControlWordTable(new String[] {
    "\\red",
    "\\green",
    "\\blue",
    "\\ctint",
    "\\cshade"
  });

  @Override
  public final void onGroupStart(RtfToken token) {
    String keyword = token.getKeyword();
    // Any recognized word clears pending below, so an entry with only "\red255" still becomes an
    // explicit RGB color with green and blue 0.
    switch (COLOR_KEYWORDS.indexOf(keyword)) {
      case 0: red = token.getParameter(); break;
      case 1: green = token.getParameter(); break;
      case 2: blue = token.getParameter(); break;
      case 3: tint = token.getParameter(); break;
      case 4: shade = token.getParameter(); break;
      default:
        // Keywords that are not channel words are tried as theme color scheme names before they go
        // to handleUnknown.
        int idx = ThemeMaps.colorSchemeNames.lookup(token.getKeyword());
        if (idx != Integer.MIN_VALUE) {
          themeIndex = idx;
          hasTheme = true;
          break;
        }
        this.handleUnknown(token);
        break;
    }
    pending = false;
  }

  @Override
  public final void onGroupEnd(RtfToken token) {
    String content = token.text.toString();
    int commaCount = 0;
    for (int i = 0; i < content.length(); i++) {
      if (content.charAt(i) == ';') commaCount++;
    }

    if (commaCount <= 0) return;

    // For example, text ";;" with no prior control words adds two AUTO entries, while
    // "\red255\green128\blue0;" adds one RGB entry.
    RgbColor color = pending ? RgbColor.AUTO : new RgbColor(red, green, blue);
    ThemeColor theme = null;
    if (hasTheme) {
      theme = new ThemeColor();
      theme.index = themeIndex;
      theme.tint = tint;
      theme.shade = shade;
    }

    ParseState state = this.parser;
    state.colorTable.add(color, theme);
    // Each further ';' adds an empty table entry.
    for (int i = 1; i < commaCount; i++) {
      state.colorTable.add(RgbColor.AUTO, null);
    }

    pending = true;
    hasTheme = false;
    // Cleared here so that values never carry into the next entry.
    tint = shade = red = green = blue = 0;
  }

  @Override
  public final void onLookahead(RtfToken token) {
    pending = true;
    hasTheme = false;
  }

  public ColorRunHandler(ParseState state, int initialState) {
      super(state, initialState);
   }

  public boolean pending;
  public boolean hasTheme;
  public int themeIndex;
  public int red;
  public int green;
  public int blue;
  public int tint;
  public int shade;
}
