/*
 * Speed option made of a name, a fixed float speed, and a selected flag whose starting value the
 * caller passes in.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MySpeedBean {

    @Keep
    private String name;

    public boolean selected;

    public final float speed;

    public MySpeedBean(String name, boolean selected, float speed) {
        this.name = name;
        this.speed = speed;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
