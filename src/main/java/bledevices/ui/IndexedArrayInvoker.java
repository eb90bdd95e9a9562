/*
 * Turns an index into a call of the stored two-argument action with the boxed index and the array
 * element at that index, and returns the action's result.
 */
package bledevices.ui;

public final class IndexedArrayInvoker implements kotlin.jvm.functions.Function1 {

    public final EnumOrCloseIconLambda action;
    public final Object[] arguments;

    public IndexedArrayInvoker(EnumOrCloseIconLambda action, Object[] arguments) {
        this.action = action;
        this.arguments = arguments;
    }

    @Override
    public Object invoke(Object argument) {
        int index = ((Number) argument).intValue();
        Integer idx = index;
        // An index outside the array throws ArrayIndexOutOfBoundsException; e.g. index 2 on a
        // two-element array.
        Object arg = arguments[index];
        Object result = action.invoke(idx, arg);
        return result;
    }
}
