/*
 * Each apply call adds one font-weight declaration with the shared weight keyword; the text flags
 * are ignored.
 */
package app.render;

public final class FontWeightRule extends StyleRuleBase
{
    @Override
    public final void apply(final TextFlags textFlags, final StyleSheet styleSheet) {
        styleSheet.addRule(new PropertyDeclaration("font-weight", Props.WEIGHT));
    }
}
