package pdf;

/**
 * Looks for a character from 0x20 to 0xFF at the symbol font's private-use code 0xF000 plus it.
 */
public final class SymbolCharMapper extends DefaultCharMapper {
    public SymbolCharMapper(int options) {
        super(options);
    }

    @Override
    public int map(int codePoint) {
        return codePoint >= 0x20 && codePoint <= 0xFF ? 0xF000 + codePoint : codePoint;
    }
}
