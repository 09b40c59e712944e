/*
 * Forwards every call made on a dynamic proxy to the held TimeSetCallback. It resolves a method
 * with the same name and parameter types on the declaring class, loaded through TimeSetCallback's
 * class loader, then invokes it reflectively on the delegate.
 */
package app.proxy;

import app.callback.TimeSetCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingHandler implements InvocationHandler {

    public final TimeSetCallback delegate;

    public DelegatingHandler(TimeSetCallback delegate) {
        this.delegate = delegate;
    }

    // Looks the proxied method up through the delegate's class loader and calls it on the delegate.
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        ClassLoader classLoader = TimeSetCallback.class.getClassLoader();
        Object ret;
        try {
            String declaringClassName = method.getDeclaringClass().getName();
            // Passing true initializes the class if needed. getDeclaredMethod then finds only
            // methods declared directly on that class, not inherited ones.
            Class<?> clazz = Class.forName(declaringClassName, true, classLoader);
            Class<?>[] paramTypes = method.getParameterTypes();
            Method delegateMethod = clazz.getDeclaredMethod(method.getName(), paramTypes);
            ret = delegateMethod.invoke(delegate, args);

        } catch (InvocationTargetException e) {
            // Unwrapping lets proxy callers see the callback's own exception rather than the
            // reflective wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // Lookup or access failures are rethrown as unchecked exceptions carrying the method.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
        return ret;
    }
}
