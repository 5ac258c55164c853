/*
 * Fields an RTF save fills while sorting a run's character properties: the three attribute lists,
 * the four font slots, the \ltrch and \rtlch states, the script the fonts are for and the proofing
 * flag. The fields start as null, 0 and false.
 */
package app.render;

import java.util.ArrayList;

/**
 * A run's character properties as an RTF save sorts them: those written whatever the script
 * (commonAttrs), those of left-to-right text (fontAttrs) and those of complex script text
 * (langAttrs); the fonts of the four font slots (low-ANSI, high-ANSI, East Asian, complex
 * script); the \ltrch and \rtlch states (-1 not set, 0 off, 1 on); the script the fonts are for
 * (0 none given, 1 East Asian, 2 complex script) and whether proofing is off.
 */
public final class ScriptProps {
    public ArrayList<Attribute> commonAttrs;
    public ArrayList<Attribute> fontAttrs;
    public ArrayList<Attribute> langAttrs;
    public HashUtil lo;
    public HashUtil altHi;
    public HashUtil db;
    public HashUtil hi;
    public byte ltrState;
    public byte rtlState;
    public int script;
    public boolean noProof;
}
