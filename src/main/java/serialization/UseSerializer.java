package serialization;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the serializer to use for the annotated type.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.TYPE_USE})
public @interface UseSerializer {
    /**
     * The serializer class for the annotated type.
     */
    Class<? extends TypedSerializer> with() default TypedSerializer.class;
}
