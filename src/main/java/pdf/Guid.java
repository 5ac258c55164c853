package pdf;

import java.util.UUID;

/**
 * A GUID.
 */
public final class Guid {
    public final UUID value;

    public Guid(UUID value) {
        this.value = value;
    }

    /**
     * The text in one of the .NET formats: "N" bare digits, "B" in braces, anything else with
     * hyphens only.
     */
    public String format(String format) {
        String text = this.value.toString();
        switch (format) {
            case "N":
                return text.replace("-", "");
            case "B":
                return "{" + text + "}";
            default:
                return text;
        }
    }
}
