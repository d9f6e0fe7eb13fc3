// Stand-in for PermissionsDispatcher (support-library 3.x line) @NeedsPermission.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    /**
     * No maxSdkVersion element is declared here, unlike the library's annotation, which has one
     * defaulting to 0.
     */
    String[] value();
}
