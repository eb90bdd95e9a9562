/*
 * Function that casts its argument to an AnnotatedString.Annotation and returns
 * AnnotatedStringKt.e of it.
 */
package androidx.compose.ui.text;

public final class e_2 implements kotlin.jvm.functions.Function1 {
    @Override // nc.l_2
    public final Object invoke(Object value) {
        return AnnotatedStringKt.e((AnnotatedString.Annotation) value);
    }
}
