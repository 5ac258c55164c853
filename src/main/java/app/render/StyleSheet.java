package app.render;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A style sheet; index is its slot in a StyleContext. Built-in rules add their declarations to it.
 */
public final class StyleSheet {
    public int index;
    public final ArrayList<Declaration> declarations = new ArrayList<>();

    public final void addRule(Declaration declaration) {
        this.declarations.add(declaration);
    }

    public final void addRuleSet(RuleSet ruleSet) {
        Collections.addAll(this.declarations, ruleSet.declarations);
    }
}
