package app.proxy;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards every call made on a proxy to the wrapped SoftwareKeyboardControllerCompat.
 */
public final class DelegatingInvocationHandler implements InvocationHandler {
    public final SoftwareKeyboardControllerCompat delegate;

    public DelegatingInvocationHandler(SoftwareKeyboardControllerCompat keyboardController) {
        this.delegate = keyboardController;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        SoftwareKeyboardControllerCompat delegate = this.delegate;
        // The method's class is resolved through the helper's own class loader.
        ClassLoader classLoader = SoftwareKeyboardControllerCompat.class.getClassLoader();
        try {
            // Looks the method up again through the delegate's class loader and calls it on the delegate
            return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Unwraps the exception so callers see what the delegate threw, not the reflection
            // wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // A failed lookup or access is rethrown unchecked, with the method named in the
            // message.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
