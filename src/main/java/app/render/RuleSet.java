/*
 * Holds a shared array of style declarations; BLOCK is the built-in set with one display
 * declaration that plain block elements use.
 */
package app.render;

/**
 * Declarations that built-in style rules share.
 */
public final class RuleSet {
    /**
     * The rule set of a plain block element.
     */
    public static final RuleSet BLOCK = new RuleSet(new Declaration[] { new PropertyDeclaration("display", Props.DISPLAY) });

    /**
     * The array is stored as passed, not copied, so a caller that changes it later changes this
     * rule set too.
     */
    public final Declaration[] declarations;

    public RuleSet(Declaration[] declarations) {
        this.declarations = declarations;
    }
}
