/*
 * Keeps the state used while reading lists and supplies lookups that turn list identifiers, names
 * and colors into output values. resolveListId turns an identifier into an integer id: numeric ids
 * become positions in registeredLists plus a fixed base once any list is registered, and other ids
 * are interned through the owner's parser. registerList records a list id and stores an output
 * font under it, named from the ListNames lookup when that gives a non-empty name. readProperty
 * maps a color to an index in the resolver's color table and adds the color when it is missing.
 */
package app.render;

import app.docx.writer.DocumentPartWriter;
import color.ColorIndex;
import java.util.ArrayList;
import pdf.IntKeyHashMap;
import pdf.ListUtil;
import pdf.RgbColor;
import pdf.Strings;
import rtf.RtfBodyWriter;

public final class ListReader
{
  /**
   * Added to a list's position in registeredLists to form its id; for example, the third
   * registered list gives 2 + 31500 = 31502.
   */
  private static final int ASSUMED_BASE_LIST_ID = 31500;

  public ArrayList overrideIds;
  public ArrayList registeredLists;
  public DocumentPartWriter sourceBuffer;
  public RtfDocumentWriter listFormat;
  public WriteContext sprmResolver;
  public ArrayList pendingLevel;
  public ListLevel currentLevel;
  public IntKeyHashMap listOutput;
  public StyleMap styleMap;
  public PropertyBag charProps;
  public PropertyBag paraProps;
  public PropertyBag tableProps;
  public WriterContext owner;
  public ResultWriter resultWriter;
  public RtfWriter context;
  public RtfBodyWriter stringTable;
  public boolean isOverride;
  public boolean hasRestart;
  public boolean skipText;
  public boolean listOpen;
  public int depth;
  public int currentIndex;
  public int levelIndex;

  public final int resolveListId(HashUtil id, String fallback)
  {
    // A numeric id becomes a registration position only while some list is registered; with none
    // registered, it is formatted into a key using the parser settings and the fallback, then
    // interned like a string id.
    if (id.isNumeric()) {
      if (registeredLists.size() == 0) {
        String key = HashUtil.formatKey(id, owner.parser.settings, fallback,
                                        Position.defaultName());
        return owner.parser.stringIds.intern(key);
      }
      else {
        Integer num = id.numericValue();
        int index = registeredLists.indexOf(num);

        return index + ASSUMED_BASE_LIST_ID;
      }
    }
    String k = id.stringValue();
    return owner.parser.stringIds.intern(k);
  }

  public final int resolveIndex(HashUtil id)
  {
    return resolveListId(id, Position.defaultName());
  }

  public final void registerList(int listId, ListNames names, String key)
  {
    // The id is added to registeredLists, which fixes its later position for resolveListId. A
    // non-empty name from names replaces key as the font name stored in listOutput under the id.
    Integer key2 = (Integer) listId;
    boolean insert = true;

    ListUtil.addUnique(registeredLists, key2);
    String name;
    if (names != null) {
      name = names.nameOf(listId);
    }
    else {
      name = "";
    }
    if (Strings.isNotEmpty(name)) {
      key = name;
    }
    RtfFont v = new RtfFont(key);
    listOutput.insert(insert, v, listId);
  }

  public final boolean hasRestartSprm()
  {
    CharFormat format = owner.parser.state.charFormat;

    // True only when the current character format carries sprm 235 with a numeric value whose low
    // 16 bits equal 3. An absent sprm or a non-numeric value gives false.
    if (format.hasSprm(235)) {
      HashUtil v = (HashUtil) format.getSprm(235);
      return v.isNumeric() && (v.numericValue() & 0xFFFF) == 3;
    }
    return false;
  }

  public final int readProperty(RgbColor value)
  {
    WriteContext writer = sprmResolver;
    // Colors already in the resolver's color index reuse their index; a missing color is appended
    // through addColor and the new index is returned.
    int index = ((ColorIndex) writer.colorIndex).lookup(value);

    if (ColorIndex.isMissing(index)) {
      index = writer.addColor(value, null);
    }
    return index;
  }

  public final RtfWriter getOutput()
  {
    return context;
  }

  public static void read(OdfReadContext context, BlockList list, String styleName)
  {
    // styleName is not passed on; the blocks are read with the fixed tag "list".
    ParagraphReader.readBlocks(context, list, "list");
  }

  public final Document getDocument()
  {
    return (Document) owner.document;
  }
}
