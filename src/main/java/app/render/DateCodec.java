/*
 * Unpacks an RTF packed date into a DateFactory by masking out each bit field.
 */
package app.render;

import pdf.DateConstants;
import pdf.DateFactory;

/**
 * Reads RTF packed dates (DTTM): minutes in bits 0-5, hours 6-10, day 11-15, month 16-19 and
 * years since 1900 in bits 20-28.
 */
public abstract class DateCodec {
    /**
     * 0, and any value that is not a valid date, gives null.
     */
    public static DateFactory decode(int packed) {
        if (packed == 0) {
            return null;
        }
        try {
            // Each field is shifted down and masked to its width; for example, (packed >> 16) &
            // 0xF is the month. The years are added to DateConstants.baseValue.
            return new DateFactory(DateConstants.baseValue + ((packed >> 20) & 0x1FF), (packed >> 16) & 0xF,
                    (packed >> 11) & 0x1F, (packed >> 6) & 0x1F, packed & 0x3F, 0, 2L);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
