// Stand-in for ButterKnife (com.jakewharton:butterknife 7.x and 8.x runtime): finds the screen's generated binding and runs it.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** 7.x generated binders ({@code Target$$ViewBinder}) implement this. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Where a 7.x binder looks its views up: in a view or an activity. */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            protected android.content.Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            protected android.content.Context getContext(Object source) {
                return (Activity) source;
            }
        };

        /**
         * This stub's Finder has only VIEW and ACTIVITY, so a 7.x binder cannot look views up in a
         * dialog, unlike ButterKnife 7.x, which also has a DIALOG finder.
         */
        protected abstract View findView(Object source, int id);

        protected abstract android.content.Context getContext(Object source);

        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                String name;
                try {
                    name = getContext(source).getResources().getResourceEntryName(id);
                } catch (RuntimeException e) {
                    name = String.valueOf(id);
                }
                throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                        + " was not found. If this view is optional add '@Nullable' annotation.");
            }
            @SuppressWarnings("unchecked")
            T result = (T) view;
            return result;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            try {
                return (T) view;
            } catch (ClassCastException e) {
                throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type.", e);
            }
        }
    }

    private static final Map<Class<?>, Object> BINDINGS = new LinkedHashMap<>();
    private static final Object NONE = new Object();

    /**
     * Only activity and view-source binds exist in this stub; ButterKnife also offers overloads
     * such as bind(Dialog).
     */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView(), target, Finder.ACTIVITY);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, source, Finder.VIEW);
    }

    /** 7.x: clears the fields that the target's $$ViewBinder set. */
    @SuppressWarnings("unchecked")
    public static <T> void unbind(T target) {
        Object binding = findBinding(target.getClass());
        if (binding instanceof ViewBinder) {
            ((ViewBinder<T>) binding).unbind(target);
        }
    }

    @SuppressWarnings("unchecked")
    private static Unbinder bind(final Object target, View rootView, Object source, Finder finder) {
        Object binding = findBinding(target.getClass());
        if (binding instanceof Constructor) {
            try {
                return (Unbinder) ((Constructor<?>) binding).newInstance(target, rootView);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Unable to invoke " + binding, e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException("Unable to create binding instance.", cause);
            }
        }
        if (binding instanceof ViewBinder) {
            final ViewBinder<Object> binder = (ViewBinder<Object>) binding;
            binder.bind(finder, target, source);
            return new Unbinder() {
                @Override
                public void unbind() {
                    binder.unbind(target);
                }
            };
        }
        return Unbinder.EMPTY;
    }

    /** The nearest class up the hierarchy with a X_ViewBinding (8.x) or X$$ViewBinder (7.x). */
    private static synchronized Object findBinding(Class<?> cls) {
        Object cached = BINDINGS.get(cls);
        if (cached != null) return cached == NONE ? null : cached;
        Object binding;
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("java.")) {
            binding = null;
        } else {
            ClassLoader loader = cls.getClassLoader();
            binding = null;
            try {
                Class<?> bindingClass = Class.forName(name + "_ViewBinding", true, loader);
                // A _ViewBinding class without a (target, View) constructor is passed over here,
                // and the 7.x name and the superclasses are tried next; ButterKnife 8.x throws a
                // RuntimeException instead.
                binding = bindingClass.getConstructor(cls, View.class);
            } catch (ClassNotFoundException | NoSuchMethodException ignored) {
            }
            // Unlike either library version alone, this stub looks up both generated names, the
            // 8.x one first.
            if (binding == null) {
                try {
                    Class<?> binderClass = Class.forName(name + "$$ViewBinder", true, loader);
                    Constructor<?> c = binderClass.getDeclaredConstructor();
                    c.setAccessible(true);
                    binding = c.newInstance();
                } catch (ClassNotFoundException ignored) {
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to create view binder for " + name, e);
                }
            }
            if (binding == null && cls.getSuperclass() != null) {
                binding = findBinding(cls.getSuperclass());
            }
        }
        BINDINGS.put(cls, binding == null ? NONE : binding);
        return binding;
    }
}
