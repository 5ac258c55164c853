/*
 * Mutable holder for one filter option; the constructor stores its three values as given, with no
 * checks, and any field can change later.
 */
package flc.ast.bean;

/**
 * Colour filter option; color is a "#RRGGBB" string, the tint the filter gives the video.
 */
public class MyFilterBean {

    public String name;

    public String color;

    public boolean selected;

    public MyFilterBean(String name, String color, boolean selected) {
        this.name = name;
        this.color = color;
        this.selected = selected;
    }
}
