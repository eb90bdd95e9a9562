/*
 * Index-based view of a declaration: its kind, its name, its element count, and per-index names,
 * nullability, annotations and type parameters. The default methods report no annotations and
 * neither inline nor suspend unless an implementation overrides them.
 */
package reflection;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.collections.EmptyList;

public interface Declaration {
    Kind getKind();

    String getDescriptorName();

    int size();

    String getName(int index);

    boolean isNullableAt(int index);

    int indexOfName(String name);

    List<Annotation> getAnnotationsAt(int index);

    default List<Annotation> getAnnotations(){
        return EmptyList.INSTANCE;
    }

    default boolean isInline(){return false;}

    default boolean isSuspend(){return false;}

    Declaration getTypeParameter(int i);
}
