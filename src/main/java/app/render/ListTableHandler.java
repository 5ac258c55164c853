/*
 * Builds list-table entries from RTF destination callbacks. A lookahead on destination 62 creates
 * a fresh ListEntry, keyword group starts fill its fields, and reset on 62 adds it to the
 * document's list table. Text that ends destination 63 becomes the list name. Text that ends 64 is
 * parsed into a text style, which is written to the document and recorded on the entry and in
 * listIdTable. Destination 71 sets and clears the parser's inListTable flag. On destination 61,
 * reset gives each entry keyed in levelTable the style of a matching list, the first list, or a
 * newly created one.
 */
package app.render;

import collections.Enumerator;
import java.util.ArrayList;
import pdf.ControlWordTable;
import pdf.IntKeyHashMap;
import pdf.Strings;

public final class ListTableHandler
  extends RtfHandler
{
  /**
   * Array positions match the cases in onGroupStart, so reordering this array changes which field
   * each keyword sets.
   */
  public static final ControlWordTable LIST_KEYWORDS =
    new ControlWordTable(new String[] {"\\listid", "\\listtemplateid",
                                        "\\listsimple", "\\listhybrid",
                                        "\\listrestarthdn", "\\liststyleid"});

  /**
   * Text styles keyed by list id, filled when destination 64 text ends.
   */
  public IntKeyHashMap listIdTable;
  /**
   * Entries keyed by their \liststyleid value; reset walks this table on destination 61.
   */
  public IntKeyHashMap levelTable;
  /**
   * The entry under construction, created in onLookahead for destination 62; the other callbacks
   * use it without a null check.
   */
  public ListEntry currentList;

  public ListTableHandler(ParseState parser, int type)
  {
    super(parser, type);
  }

  @Override
  public final RtfHandler createChild(TypedOffset state)
  {
    int type = state.offset;
    // Destinations 71, 100, 62, 63 and 64 stay with this handler. Type 103 opens a picture
    // handler, 65 opens a level handler, and any other type returns null.
    if (type == 71 || type == 100 || type == 62 || type == 63 ||
        type == 64)
    {
      return this;
    }
    ParseState parser = this.parser;
    if (type == 103) {
      Document document = parser.document;
      PictureRef action = new PictureRef(document, 75);

      return new PictureHandler(parser, action, false);
    }

    if (type == 65) {
      Object iter = ListLevelHandler.DEFAULT;
      LevelList collection = currentList.levelList;
      ListLevelHandler instance = ((ListLevelHandler) (new ListLevelHandler(parser)));
      // The level handler is given the current entry's own level list, so the levels it reads land
      // on that entry.
      instance.levels = collection;

      return instance;
    }
    return null;
  }

  @Override
  public final void onGroupEnd(RtfToken token)
  {
    var state = getDocState();
    char[] specArr = Strings.STRIP_CHARS;

    // Only destinations 63 and 64 use the group text; any other destination returns without
    // effect.
    if (state.destination.offset != 63) {
      if (state.destination.offset == 64) {
        String str = token.text();

        str = Strings.stripChars(str, specArr);
        if (Strings.isNotEmpty(str)) {
          ParseState parser = this.parser;
          var style = TextStyle.of(4);
          var converter = UnitConverter.DEFAULT;
          String text = converter.convert(str, str);
          TextParser.parse(text, parser.document.writer,
                           false, true,
                           false, style);
          // The size is set after parsing and before the run style is written, so the written
          // style includes size 12.
          style.setSize(12);
          parser.document.writer.writeRunStyle(style, null);
          currentList.setStyle(style.styleId);
          int listId = currentList.listId;
          // Stored under the list id so that the style can be found again from the id.
          listIdTable.insert(true, style, listId);
        }
      }
      return;
    }
    String names = token.text();

    names = Strings.stripChars(names, specArr);
    currentList.name = names;
  }

  @Override
  public final void onGroupStart(RtfToken token)
  {
    String keyword = token.name();
    switch (LIST_KEYWORDS.indexOf(keyword)) {
      case 0:
        currentList.listId = token.intValue();
        return;
      case 1:
        currentList.templateId = token.intValue();
        return;
      case 2:
        // \listsimple sets type 0 when the token is on and 1 otherwise; \listhybrid always sets
        // type 2.
        currentList.type = (!token.isOn() ? 1 : 0);
        return;
      case 3:
        currentList.type = 2;
        return;
      case 4:
        currentList.restart = true;
        return;
      case 5:
        int level = token.intValue();
        IntKeyHashMap table = this.levelTable;
        ListEntry list = this.currentList;
        // The key is the \liststyleid value and the value is the current entry; reset later
        // resolves this key against the document's lists.
        table.insert(false, list, level);
        return;
    }
    // Keywords outside LIST_KEYWORDS are passed to forwardText.
    forwardText(token);
  }

  @Override
  public final void onLookahead(RtfToken token)
  {
    ParseState parser;
    int state = getDocState().destination.offset;

    if (state != 62) {
      if (state == 71) {
        parser = this.parser;

        parser.inListTable = true;
      }
    }
    else {
      parser = this.parser;
      Document document = parser.document;
      ListEntry entry = new ListEntry();
      // A new entry starts as type 1 with style 12 and an empty level list; keywords and level
      // groups change these before reset commits it.
      entry.type = 1;
      entry.style = 12;
      entry.document = document;
      LevelList levels = new LevelList();
      levels.items = new ArrayList<>();
      entry.levelList = levels;
      currentList = entry;
    }
  }

  @Override
  public final void reset()
  {
    Document document;
    int state = getDocState().destination.offset;
    ParseState parser = this.parser;

    // Closing destination 62 adds the entry built since the matching lookahead.
    if (state == 62) {
      document = parser.document;
      ListTable table = document.lists;

      table.add(currentList);
    }
    else {
      if (getDocState().destination.offset == 71) {
        parser.inListTable = false;
      }
      if (getDocState().destination.offset == 61) {
        Enumerator it = levelTable.iterator();

        while (it.hasMore()) {
          // For example, a key of 5 with no list 5 in the table takes the first list's style. With
          // an empty table, an entry built from 5 is created and added, and its style is then
          // copied.
          int listId = it.nextKey();
          ListTable lists = parser.document.lists;
          var index = lists.findIndex(listId);

          // fall back to the first list, or create one if there is none
          ListEntry entry;
          if (index >= 0) {
            entry = lists.get(index);
          }
          else if (lists.items.size() > 0) {
            entry = lists.get(0);
          }
          else {
            entry = new ListEntry(lists.document,
                                  listId,
                                  2,
                                  listId);

            lists.add(entry);
          }
          ListEntry item = (ListEntry) it.current();
          int style = ((ListEntry) entry).style;
          item.setStyle(style);
        }
      }
    }
  }
}
