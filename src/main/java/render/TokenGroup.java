/*
 * Plain public state; literalCount and pairCount are stored apart from tokens, and nothing here
 * keeps them in step with the list.
 */
package render;

import java.util.ArrayList;

/**
 * Up to eight tokens of a compressed chunk behind one flag byte, whose bit i is set when token i
 * is a copy pair.
 */
public final class TokenGroup {
    public final ArrayList<TokenPart> tokens = new ArrayList<>();
    public byte flags;
    public int literalCount;
    public int pairCount;
}
