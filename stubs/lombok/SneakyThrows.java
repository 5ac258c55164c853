// Stand-in for Lombok's @SneakyThrows (org.projectlombok:lombok), which lets a method throw checked
// exceptions without declaring them; no annotation processor runs here, so it only marks the method.
package lombok;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface SneakyThrows {
    Class<? extends Throwable>[] value() default Throwable.class;
}
