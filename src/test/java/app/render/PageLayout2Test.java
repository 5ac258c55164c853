/*
 * Checks that getPageView gives a page with a parentPage a property set that holds both its own
 * property and its parent's.
 */
package app.render;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PageLayout2Test {
    @Test
    public void pageViewWithParentKeepsThePagesOwnProperties() {
        PageLayout2 layout = new PageLayout2(0);
        PageView parent = new PageView();
        parent.pageNumber = 1;
        parent.bag.set(1120, 2);
        PageView page = new PageView();
        page.pageNumber = 2;
        // parentPage names the parent by its pageNumber, 1.
        page.parentPage = 1;
        page.bag.set(1560, true);
        layout.attach(parent);
        layout.attach(page);

        PropertySet bag = layout.getPageView(2, true);

        assertTrue(bag.has(1560) && bag.has(1120));
    }
}
