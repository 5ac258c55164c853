package pdf;

/**
 * Looks for a private-use symbol code from 0xF020 to 0xF0FF at its plain code.
 */
public final class SymbolFallbackMapper extends DefaultCharMapper {
    public SymbolFallbackMapper(int options) {
        super(options);
    }

    @Override
    public int map(int codePoint) {
        return codePoint >= 0xF020 && codePoint <= 0xF0FF ? codePoint - 0xF000 : codePoint;
    }
}
