/*
 * Holds five FieldDictionary groups and writes them out as one PDF dictionary, each non-empty
 * group under its resource name.
 */
package resources;

import pdf.ContentWriter;
import pdf.FieldDictionary;

/**
 * A PDF resource dictionary: five groups (FieldDictionary) of fonts, external objects, graphics
 * states, patterns and shadings.
 */
public class ResourceDictionary {
    public Object firstGroup = new FieldDictionary();
    public Object secondGroup = new FieldDictionary();
    public Object thirdGroup = new FieldDictionary();
    public Object fourthGroup = new FieldDictionary();
    public Object fifthGroup = new FieldDictionary();

    /**
     * Writes the dictionary with its groups that hold entries.
     */
    public final void writeTo(ContentWriter writer) {
        String[] names = {"/Font", "/XObject", "/ExtGState", "/Pattern", "/Shading"};
        // This order must match names, because index i pairs a name with a group; swapping two
        // entries would write those groups under each other's keys.
        Object[] groups = {this.firstGroup, this.secondGroup, this.thirdGroup, this.fourthGroup, this.fifthGroup};
        writer.writeRaw("<<");
        for (int i = 0; i < groups.length; i++) {
            // The fields are typed Object, so a value that is not a FieldDictionary throws
            // ClassCastException here.
            FieldDictionary group = (FieldDictionary) groups[i];
            // Empty groups are left out, so a dictionary with no entries writes just "<<>>".
            if (group.count > 0) {
                writer.writeRaw(names[i]);
                group.writeTo(writer);
            }
        }
        writer.writeRaw(">>");
    }
}
