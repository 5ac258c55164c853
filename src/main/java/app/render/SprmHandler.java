/*
 * Decodes sprm operands into parser properties, picking the property and the way the operand is
 * read by sprm number. Only operand type 4 is decoded; any other type returns true without reading
 * anything, and unknown sprms return false. Flag operands become booleans, numbers are read as
 * unsigned bytes, shorts or ints, and color records are read by ColorRecordReader straight into a
 * property. Sprms 61955 and 61956 fill the key and value of items in a list kept as property 2380,
 * which getOrCreateItem builds on demand.
 */
package app.render;

import pdf.DataInput;
import pdf.ListUtil;
import rtf.Source;

public final class SprmHandler extends BaseSprmHandler implements SprmSink {
   public SprmParser styleSet;

   @Override
   public final boolean handleSprm(int sprm, int operandType, int size, DataInput data) {
      if (operandType == 4) {
         // Helpers and the item cases read from input, so it must point at this operand before the
         // switch.
         this.input = data;
         switch(sprm) {
         // 133 is accepted without reading its operand.
         case 133:
            break;
         case 179:
         case 12840:
            // True only for a byte of exactly 1; 0, 2 or 255 give false.
            this.parser.setProperty(2450, data.readUnsignedByte() == 1);
            break;
         case 12857:
            // The operand byte is read and discarded.
            data.readUnsignedByte();
            break;
         case 20487:
            ColorRecordReader.read(data, this.parser, 2070);
            break;
         case 20488:
            ColorRecordReader.read(data, this.parser, 2080);
            break;
         case 20518:
            ColorRecordReader.read(data, this.parser, 2090);
            break;
         case 20530:
            ColorRecordReader.read(data, this.parser, 2430);
            break;
         case 12288:
            this.parser.setProperty(2020, data.readUnsignedByte() & 255);
            break;
         case 12289:
            this.parser.setProperty(2190, data.readUnsignedByte() & 255);
            break;
         case 12293:
            this.parser.setProperty(2360, data.readUnsignedByte() == 1);
            break;
         case 12294:
            this.parser.setProperty(2390, data.readUnsignedByte() == 1);
            break;
         case 12297:
            this.parser.setProperty(2030, data.readUnsignedByte() & 255);
            break;
         case 12298:
            // Any nonzero byte counts as true here, unlike the checks against 1.
            this.parser.setProperty(2040, data.readUnsignedByte() != 0);
            break;
         case 12302:
            this.parser.setProperty(2010, data.readUnsignedByte() & 255);
            break;
         case 12305:
            boolean enabled;
            if (data.readUnsignedByte() == 1) {
               enabled = true;
            } else {
               enabled = false;
            }

            this.parser.setProperty(2050, enabled);
            // Turning 2050 on also resets 2200 to 0; since 20508 and 28740 set 2200 too, the last
            // of these sprms wins.
            if (enabled) this.parser.setProperty(2200, 0);
            break;
         case 12306:
            // Inverted: true for every byte except 1.
            this.parser.setProperty(2100, data.readUnsignedByte() != 1);
            break;
         case 12307:
            this.parser.setProperty(2110, data.readUnsignedByte() & 255);
            break;
         case 12308:
            this.parser.setProperty(2650, data.readUnsignedByte() & 255);
            break;
         case 12313:
            this.parser.setProperty(2060, data.readUnsignedByte() == 1);
            break;
         case 12314:
            int level = data.readUnsignedByte() & 255;
            // Levels above 3, such as 4, are skipped and leave 2340 unchanged.
            if (level > 3) break;

            this.parser.setProperty(2340, level);
            break;
         case 12317:
            this.parser.setProperty(2210, data.readUnsignedByte() & 255);
            break;
         case 12347:
            this.parser.setProperty(2500, data.readUnsignedByte() & 255);
            break;
         case 12348:
            this.parser.setProperty(2510, data.readUnsignedByte() & 255);
            break;
         case 12350:
            this.parser.setProperty(2610, data.readUnsignedByte() & 255);
            break;
         case 12842:
            this.parser.setProperty(2410, data.readUnsignedByte() == 1);
            break;
         case 20491:
            // Stored one above the signed short read, so -1 becomes 0 and 0 becomes 1.
            this.parser.setProperty(2350, data.readShort() + 1);
            break;
         case 20501:
            ColorRecordReader.read(data, this.parser, 2120);
            break;
         case 20507:
            this.parser.setProperty(2180, data.readShort() + 1);
            break;
         case 20508:
            ColorRecordReader.read(data, this.parser, 2200);
            break;
         case 20531:
            ColorRecordReader.read(data, this.parser, 2440);
            break;
         case 20543:
            ColorRecordReader.read(data, this.parser, 2520);
            break;
         case 20544:
            ColorRecordReader.read(data, this.parser, 2530);
            break;
         case 20545:
            ColorRecordReader.read(data, this.parser, 2620);
            break;
         case 20546:
            ColorRecordReader.read(data, this.parser, 2630);
            break;
         case 21039:
            // Bits 0-2, 3-4 and 5-7 carry three separate values.
            short bits = data.readShort();
            // For 45 (binary 101101), 2220 gets 5, bits 3-4 give 1 so 2230 is false, and 2240 gets
            // 1; 2230 is true only when bits 3-4 are both zero.
            this.parser.setProperty(2220, bits & 7);
            this.parser.setProperty(2230, ((bits & 24) >> 3) == 0);
            this.parser.setProperty(2240, (bits & 224) >> 5);
            break;
         case 28715:
            // These four set properties 2130 to 2160 with 2; sprms 53812 to 53815 set the same
            // four with 3.
            this.setEnumProperty(2130, 2);
            break;
         case 28716:
            this.setEnumProperty(2140, 2);
            break;
         case 28717:
            this.setEnumProperty(2150, 2);
            break;
         case 28718:
            this.setEnumProperty(2160, 2);
            break;
         case 28720:
            this.parser.setProperty(2420, data.readInt());
            break;
         case 28730:
            this.parser.setProperty(2250, data.readInt());
            break;
         case 28740:
            this.parser.setProperty(2200, data.readInt());
            break;
         case 36876:
            ColorRecordReader.read(data, this.parser, 2370);
            break;
         case 36886:
            // Masking makes the short unsigned, so -1 is stored as 65535.
            this.parser.setProperty(2400, data.readShort() & 0xffff);
            break;
         case 36899:
            ColorRecordReader.read(data, this.parser, 2300);
            break;
         case 36900:
            ColorRecordReader.read(data, this.parser, 2310);
            break;
         case 36913:
            ColorRecordReader.read(data, this.parser, 2170);
            break;
         case 45079:
            this.parser.setProperty(2320, data.readShort() & 0xffff);
            break;
         case 45080:
            this.parser.setProperty(2330, data.readShort() & 0xffff);
            break;
         case 45087:
            ColorRecordReader.read(data, this.parser, 2260);
            break;
         case 45088:
            ColorRecordReader.read(data, this.parser, 2270);
            break;
         case 45089:
            ColorRecordReader.read(data, this.parser, 2280);
            break;
         case 45090:
            ColorRecordReader.read(data, this.parser, 2290);
            break;
         case 45093:
            ColorRecordReader.read(data, this.parser, 2312);
            break;
         case 53812:
            this.setEnumProperty(2130, 3);
            break;
         case 53813:
            this.setEnumProperty(2140, 3);
            break;
         case 53814:
            this.setEnumProperty(2150, 3);
            break;
         case 53815:
            this.setEnumProperty(2160, 3);
            break;
         case 53827:
            // No operand is read; a new default properties object is stored.
            this.setObjectProperty(new DefaultDocumentProperties(), true);
            break;
         case 61955:
            // The item index comes from one unsigned byte, then the 16-bit key is read from the
            // same stream, since input equals data here.
            this.getOrCreateItem(data.readUnsignedByte() & 255).key = this.input.readShort();
            break;
         case 61956:
            this.getOrCreateItem(data.readUnsignedByte() & 255).value = this.input.readShort();
            break;
         default:
            // Unknown sprms return false even though input was already replaced.
            return false;
         }
      }

      // Also reached for operand types other than 4, which are accepted unread.
      return true;
   }

   /**
    * Returns the item at index from the list stored as property 2380, creating and storing the
    * list on first use.
    */
   public final Item getOrCreateItem(int index) {
      Object stored = this.parser.getProperty(2380);
      if (stored == null) {
         stored = new ItemList();
         this.parser.setProperty(2380, stored);
      }

      ItemList list = (ItemList)(ItemList.class.isInstance(stored) ? stored : null);

      // Pad the list with empty items up to the requested index.
      while(list.items.size() <= index) {
         // For index 2 on an empty list three items are added, so indices 0 to 2 all exist.
         Item item = new Item();
         ListUtil.add(list.items, item);
      }

      return list.get(index);
   }

   public SprmHandler(Source source) {
      super(source);
   }
}
