/*
 * Callback that receives a marker input, a level and a slot.
 */
package app.render;

import pdf.DataInput;

public interface Placer {
    void onPlace(DataInput marker, int level, int slot);
}
