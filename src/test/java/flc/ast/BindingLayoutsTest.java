/*
 * Inflates every layout resource through data binding and checks that each binding it gets holds a
 * non-null object in every public view field. It then checks that exactly thirty layouts had
 * bindings.
 */
package flc.ast;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Every layout that has a binding inflates into it with each bound view found. */
    @Test
    public void everyBindingLayoutBindsAllItsViews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int bound = 0;
        // R.layout's public fields are the layout ids; getInt(null) can read them because they are
        // static.
        for (Field layout : R.layout.class.getFields()) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout.getInt(null),
                    new FrameLayout(context), false);
            // A layout without a binding inflates to null and is not counted.
            if (binding == null) {
                continue;
            }
            bound++;
            // The view fields are read from the superclass of the binding's runtime class, the
            // generated binding type that declares them, not its implementation subclass.
            for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(view.getModifiers()) && !Modifier.isStatic(view.getModifiers())) {
                    assertNotNull(layout.getName() + "." + view.getName(), view.get(binding));
                }
            }
        }
        // Adding or removing a binding layout changes this count.
        org.junit.Assert.assertEquals(30, bound);
    }
}
