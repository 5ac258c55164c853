/*
 * Static lookup tables that map small integer codes to RTF table positioning keywords: row
 * alignment, frame horizontal and vertical anchor, and horizontal and vertical position. The
 * tables are filled once in the static block and only read afterwards. The same code means a
 * different keyword in each map: 0x01 gives \trqc in rowAlignMap, \tphpg in frameHAlignMap and
 * \tposxl in hPosMap. A caller must therefore pick the map that matches the property it is
 * writing.
 */
package app.render;

import pdf.ElementCache;

/**
 * Position keywords for table row alignment: frame H/V alignment map,
 * horizontal and vertical position keyword maps.
 */
public abstract class RtfPositionKeywords2 {

    public static final ElementCache rowAlignMap = new ElementCache(true);
    public static final ElementCache frameHAlignMap = new ElementCache(true);
    public static final ElementCache frameVAlignMap = new ElementCache(true);
    public static final ElementCache hPosMap = new ElementCache(true);
    public static final ElementCache vPosMap = new ElementCache(true);

    static {
        rowAlignMap.put(0x01, "\\trqc");
        rowAlignMap.put(0x00, "\\trql");
        rowAlignMap.put(0x02, "\\trqr");

        frameHAlignMap.put(0x02, "\\tphcol");
        frameHAlignMap.put(0x00, "\\tphmrg");
        frameHAlignMap.put(0x01, "\\tphpg");

        frameVAlignMap.put(0x00, "\\tpvmrg");
        frameVAlignMap.put(0x02, "\\tpvpara");
        frameVAlignMap.put(0x01, "\\tpvpg");

        hPosMap.put(0x02, "\\tposxc");
        hPosMap.put(0x04, "\\tposxi");
        hPosMap.put(0x01, "\\tposxl");
        hPosMap.put(0x05, "\\tposxo");
        hPosMap.put(0x03, "\\tposxr");

        vPosMap.put(0x03, "\\tposyb");
        vPosMap.put(0x02, "\\tposyc");
        vPosMap.put(0x04, "\\tposyin");
        vPosMap.put(0x05, "\\tposyout");
        vPosMap.put(0x01, "\\tposyt");
    }
}
