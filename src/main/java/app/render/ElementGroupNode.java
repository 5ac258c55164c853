/*
 * Processes a work item by counting the cache entries for its key, with special handling for
 * bracketed group markers. For each entry not ending in ")", the identifier between the last "["
 * and "]" is trimmed and normalized. A marker ending in ">" opens its group: it records the
 * identifier in seenIds and releases any count held back for it in map. A closing marker for a
 * group not yet opened raises the held-back count instead of counting. Every other entry counts
 * once. cache, map and seenIds must be set before process runs.
 */
package app.render;

import java.util.ArrayList;
import pdf.ElementCache;
import pdf.StringHashMap;
import pdf.Strings;
import pdf.StyleIdSet;
import pdf.TextEntry;
import processing.ElementGroupBase;
import queue.WorkItem;

public final class ElementGroupNode extends ElementGroupBase {
    public ElementCache cache;
    public StringHashMap map;
    public StyleIdSet seenIds;

    public ElementGroupNode(int sourceOffset) {
        super(sourceOffset);
    }

    @Override
    public int getPriority() {
        return 4;
    }

    @Override
    public boolean process(WorkItem work) {
        String key = (String) work.key;
        ElementCache cache = this.cache;
        ArrayList entries = (ArrayList) ElementCache.lookup(cache, key, 0).items;
        int entryCount = entries.size();
        int addedCount = 0;
        int i = 0;
        while (i < entryCount) {
            Object obj = entries.get(i);
            i++;
            TextEntry entry = (TextEntry) obj;
            // Entries ending with ")" skip the bracket parsing and reach the plain count at the
            // bottom of the loop.
            if(!Strings.endsWith(5, entry.text, ")")) {
                String str2 = entry.text;
                // 91 and 93 are '[' and ']'. For "x[ a ]>" the last '[' is at 1 and the last ']'
                // at 5, so innerLen is 3 and content is " a ".
                int lastBracket = str2.lastIndexOf(91);
                int lastCloseBracket = str2.lastIndexOf(93);
                int diff = lastCloseBracket - lastBracket;
                int innerLen = diff - 1;
                int contentStart = lastBracket + 1;
                String content = str2.substring(contentStart, contentStart + innerLen);
                String unescaped = Strings.trim(content, Strings.WHITESPACE);
                String ident = Strings.normalize(unescaped);
                StringHashMap groupCounts = map;
                int result = groupCounts.getInt(ident);
                boolean isOpening = Strings.endsWith(5, entry.text, ">");
                StyleIdSet ids = seenIds;
                // For an opening marker the deferred count is added and reset to 0 rather than
                // removed, so a later opening of the same group adds nothing unless more closers
                // arrive first.
                if(isOpening) {
                    ids.add(ident);
                    if(StringHashMap.isAbsent(result)) {
                        continue;
                    }
                    addedCount += result;
                    groupCounts.insertInt(0, ident, false);
                    continue;
                }
                // A closer for a group already in seenIds leaves this block and is counted
                // normally below. A closer for an unseen group is deferred: an absent count
                // becomes 1 and an existing n becomes n+1.
                if(!ids.map.containsKey(ident)) {
                    int value = 1;
                    if(!StringHashMap.isAbsent(result)) {
                        value = result + 1;
                    }
                    groupCounts.insertInt(value, ident, false);
                    continue;
                }
            }
            addedCount++;
        }
        // Adds to the inherited count and reports progress only when this pass counted at least
        // one entry.
        count += addedCount;
        return addedCount > 0;
    }

    @Override
    public int getWeight() {
        return 3;
    }
}
