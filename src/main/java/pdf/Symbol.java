/*
 * Base for symbols identified by one char. Subclasses supply node and writer factories, and each
 * symbol is nonterminal unless overridden.
 */
package pdf;

public abstract class Symbol
{
    public char symbol;

    public Symbol(char symbol) {
        this.symbol = symbol;
    }

    public boolean isTerminal() {
        return false;
    }

    public abstract PackedSize createNode();
    public abstract SymbolWriter createWriter();
}
