/*
 * Builds one shared rule set at class load, holding display plus left and right margins that share
 * one 40.0 length, and adds that same set to the style sheet on every apply call; the text flags
 * go unread.
 */
package app.render;

public final class BlockStyleRule extends StyleRuleBase
{
    public static final RuleSet RULES;

    static {
        final LengthValue px = new LengthValue(40.0, 6);
        final Declaration[] array = { null, null, null };
        final Object n = RuleSet.BLOCK;
        final Keyword display = Props.DISPLAY;
        array[0] = new PropertyDeclaration("display", display);
        array[1] = new PropertyDeclaration("margin-left", px);
        final int n2 = 2;
        array[n2] = new PropertyDeclaration("margin-right", px);
        RULES = new RuleSet(array);
    }

    @Override
    public final void apply(final TextFlags textFlags, final StyleSheet styleSheet) {
        styleSheet.addRuleSet(BlockStyleRule.RULES);
    }
}
