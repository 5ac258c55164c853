/*
 * Holds the WordML group names for editable ranges, built once in a fixed order; the private
 * constructor keeps the class from being instantiated.
 */
package app.render;

import pdf.ElementCache;

/**
 * WordML names of the groups an editable range can be given to.
 */
public final class PermissionNames {
    public static final ElementCache EDIT_GROUPS = WordMlEnums.names("none", "everyone", "administrators",
            "contributors", "editors", "owners", "current");

    private PermissionNames() {
    }
}
