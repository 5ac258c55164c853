/*
 * One-method callback receiving a text value and a selected flag.
 */
package provider;

/**
 * 选择结果回调
 */
public interface SelectCallback {

    void onSelect(String text, boolean selected);
}
