// Stands in for org.greenrobot.eventbus.Subscribe under a scrubbed name; EventBusProvider's bus delivers to methods carrying it.
package unnamed;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe2 {
    ThreadMode threadMode() default ThreadMode.POSTING;

    boolean sticky() default false;
}
