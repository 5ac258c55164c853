/*
 * Groups a package's part index with its package-level relationships and resolves relative
 * relationship targets.
 */
package pdf;

import java.net.URI;

/**
 * An OPC package: its parts and the relationships of the package itself.
 */
public final class PackageContainer {
    public final PartIndex partIndex = new PartIndex();
    public final PackagePart.Relationships relationships = new PackagePart.Relationships();

    /**
     * The part name that target names relative to the part basePart, such as "/word/fonts/font1.odttf"
     * for "fonts/font1.odttf" from "/word/fontTable.xml".
     */
    public static String resolvePath(String basePart, String target) {
        // Uses standard URI resolution, so "../media/a.png" from "/word/document.xml" gives
        // "/media/a.png".
        return URI.create(basePart).resolve(target).toString();
    }
}
