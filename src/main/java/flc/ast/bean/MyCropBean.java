/*
 * Crop option with a name, plus a selected flag whose starting value the caller supplies.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyCropBean {

    @Keep
    private String name;

    public boolean selected;

    public MyCropBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
