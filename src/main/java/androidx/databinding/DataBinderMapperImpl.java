// The app's data-binding mapper, normally generated into the app by the data-binding compiler:
// builds the flc.ast.databinding.*BindingImpl of a layout from the views found by id in its root.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Every binding class is looked up under this package.
     */
    private static final String BINDING_PACKAGE = "flc.ast.databinding.";

    public DataBinderMapperImpl() {
    }

    /**
     * Returns the binding of the layout, or null for a layout that has none. The layout activity_album_details
     * is bound by ActivityAlbumDetailsBindingImpl; its views are taken in ascending order of the ids in the
     * Impl's view table (the k-th smallest id fills the k-th view parameter), an id whose view does not fit
     * the next parameter being skipped.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        // The layout's resource entry name, such as activity_album_details, decides the class
        // name.
        String layoutName = root.getResources().getResourceEntryName(layoutId);
        Class<?> implClass;
        try {
            // A layout without a matching Impl class has no binding and gets null.
            implClass = Class.forName(BINDING_PACKAGE + bindingName(layoutName) + "Impl");
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            // The first public constructor is taken; its parameters are the component, the root,
            // then the views.
            Constructor<?> constructor = implClass.getConstructors()[0];
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            args[0] = bindingComponent;
            args[1] = root;
            int next = 2;
            // A SparseIntArray hands its keys out in ascending order.
            SparseIntArray viewIds = viewIds(implClass);
            // The loop stops once every view parameter is filled, and any ids left over are
            // ignored.
            for (int i = 0; i < viewIds.size() && next < types.length; i++) {
                View view = root.findViewById(viewIds.keyAt(i));
                // isInstance is false for null, so an id not found under root is skipped just like
                // a view of the wrong type.
                if (types[next].isInstance(view)) {
                    args[next++] = view;
                }
            }
            // Any parameter still empty means the layout lacks a view for it, and this is reported
            // before the constructor could receive a null.
            if (next < types.length) {
                throw new IllegalStateException("Layout " + layoutName + " has no view for parameter " + (next - 1)
                        + " (" + types[next].getSimpleName() + ") of " + implClass.getSimpleName());
            }
            return (ViewDataBinding) constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, including an exception thrown by the constructor, are rethrown
            // unchecked with the layout name.
            throw new RuntimeException("Cannot bind layout " + layoutName, e);
        }
    }

    /** activity_album_details -> ActivityAlbumDetailsBinding. */
    private static String bindingName(String layoutName) {
        StringBuilder name = new StringBuilder();
        for (String part : layoutName.split("_")) {
            // Empty parts from leading or doubled underscores are skipped, so item__photo gives
            // ItemPhotoBinding.
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("Binding").toString();
    }

    /** The Impl's static table of view ids (id -> slot); some Impls call it VIEW_IDS, others sViewsWithIds. */
    private static SparseIntArray viewIds(Class<?> implClass) throws IllegalAccessException {
        // getFields sees only public fields, and the first static SparseIntArray found is taken as
        // the table.
        for (Field field : implClass.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == SparseIntArray.class) {
                return (SparseIntArray) field.get(null);
            }
        }
        throw new IllegalStateException(implClass.getSimpleName() + " has no view id table");
    }
}
