/*
 * Runtime-retained annotation carrying names; its empty @Target allows use only nested inside
 * other annotations.
 */
package serialization2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Labels {
    String[] names();
}
