package com.fennovel.smartframe.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * View model of a JMBaseActivity / JMBaseFragment, made from the screen's first type argument.
 */
public class JMViewModel extends ViewModel {

    /**
     * Called by the base screen right after the model is made.
     */
    public void initView(FragmentActivity context) {
    }

    /**
     * Called by the base screen when it is destroyed.
     */
    public void onDestroy() {
    }

    /**
     * The first JMViewModel type argument found on the way up from the screen class, so
     * intermediate generic bases (JMBaseWebActivity&lt;P, DB&gt;) pass it on.
     */
    @SuppressWarnings("unchecked")
    static <VM extends JMViewModel> Class<VM> typeOf(Class<?> screen) {
        for (Class<?> c = screen; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && JMViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<VM>) arg;
                    }
                }
            }
        }
        return (Class<VM>) JMViewModel.class;
    }
}
