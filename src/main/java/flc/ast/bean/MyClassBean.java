/*
 * Class entry with a name read through a getter, a fixed path, and a public checked flag that
 * starts false.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyClassBean {

    @Keep
    private String name;

    public boolean checked;

    public final String path;

    public MyClassBean(String name, String path) {
        this.name = name;
        this.path = path;
        this.checked = false;
    }

    public String getName() {
        return name;
    }
}
