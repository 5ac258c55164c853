/*
 * Describes one package part by its name and content type, with a growable byte stream for its
 * content and its own relationship list.
 */
package pdf;

import java.util.ArrayList;

/**
 * A part of an OPC package: its name, content type, content and relationships to other parts.
 */
public final class PackagePart {
    public final String name;
    public final String contentType;
    public final ByteStream stream = new ByteSink(0);
    public final Relationships relationships = new Relationships();

    public PackagePart(String name, String contentType) {
        this.name = name;
        this.contentType = contentType;
    }

    /**
     * The relationships from a part, or from the package, numbered rId1, rId2 and so on.
     */
    public static final class Relationships {
        public final ArrayList<String[]> items = new ArrayList<>();

        /**
         * Adds a relationship and returns its id; external targets lie outside the package.
         */
        public String add(String type, String target, boolean external) {
            // Ids come from the list size before adding, so the first is rId1 and the third is
            // rId3.
            String id = "rId" + (this.items.size() + 1);
            // Each entry holds the id, type, target and target mode, in that order.
            this.items.add(new String[] {id, type, target, external ? "External" : "Internal"});
            return id;
        }
    }
}
