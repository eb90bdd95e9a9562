/*
 * Loads an Android framework class by name and calls its static methods reflectively, choosing
 * each method by its name and argument count and caching that choice per pair. An unchecked
 * exception or error thrown by the target comes out as itself rather than wrapped in
 * InvocationTargetException.
 */
package host;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The native methods of an Android framework class, called by name: Robolectric's native runtime binds
 * them on the framework class itself (its org.robolectric.nativeruntime *Natives classes stay unbound).
 */
final class FrameworkNatives {
    private final Class<?> type;
    private final Map<String, Method> methods = new ConcurrentHashMap<>();

    FrameworkNatives(String className) {
        try {
            // Passing true runs the class's static initializer now, through the loader that loaded
            // this class.
            type = Class.forName(className, true, FrameworkNatives.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    Object call(String name, Object... args) {
        // The key joins the name and the argument count, so call("f", a, b) caches under "f/2".
        // Among overloads with the same count, the first static one getDeclaredMethods lists wins.
        // If none matches, the exception leaves computeIfAbsent, nothing is cached, and the next
        // call searches again.
        Method method = methods.computeIfAbsent(name + "/" + args.length, key -> {
            for (Method declared : type.getDeclaredMethods()) {
                if (declared.getName().equals(name) && Modifier.isStatic(declared.getModifiers())
                        && declared.getParameterCount() == args.length) {
                    declared.setAccessible(true);
                    return declared;
                }
            }
            throw new IllegalStateException("no " + type.getName() + "." + name + " with " + args.length + " parameters");
        });
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Unchecked causes are rethrown as they are, so callers see the framework's own
            // exception type.
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
