/*
 * Reflection helpers that find a page's generic type argument and call the static inflate method
 * of a generated ViewBinding class. inflate depends on findTypeArgument, so this only works when
 * the binding class appears as a concrete argument in some generic superclass.
 */
package common.app.base.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按页面类声明的泛型参数找出类型（如 ViewBinding、ViewModel）并创建 ViewBinding
 */
public final class BindingUtil {

    private BindingUtil() {
    }

    /**
     * 从 cls 起沿父类查找泛型实参中第一个是 base 子类的类
     */
    public static <T> Class<T> findTypeArgument(Class<?> cls, Class<?> base) {
        // Climbs the class chain so that a subclass of a subclass still finds the argument
        // declared further up.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) sup).getActualTypeArguments()) {
                    // Type variables and parameterized arguments are not Class instances and are
                    // skipped. For example, in extends BaseFragment<SomePresenter, SomeBinding>
                    // the presenter fails the check and SomeBinding is returned.
                    if (arg instanceof Class && base.isAssignableFrom((Class<?>) arg)) {
                        return (Class<T>) arg;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 调用 VB.inflate(inflater, parent, false)；页面类没有给出 ViewBinding 类型时返回 null
     */
    public static <VB extends ViewBinding> VB inflate(Class<?> cls, LayoutInflater inflater, ViewGroup parent) {
        Class<VB> bindingClass = findTypeArgument(cls, ViewBinding.class);
        if (bindingClass == null) {
            return null;
        }
        try {
            // Calls the generated static inflate with attachToParent false.
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            // Unwraps InvocationTargetException so the thrown exception carries the real inflate
            // failure.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new IllegalStateException("inflate " + bindingClass.getName() + " failed", cause);
        }
    }
}
