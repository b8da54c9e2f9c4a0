// Stand-in for the unserved androidx data-binding runtime (androidx.databinding:databinding-runtime is
// not on Maven Central); written from what the app's generated binding classes call.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Maps layout ids to binding classes. Each module's build generates one (its
 * {@code DataBinderMapperImpl}); {@link MergedDataBinderMapper} joins them.
 */
public abstract class DataBinderMapper {
    /** Returns a new binding for a single-root layout, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Returns a new binding for a multi-root layout, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** Returns the layout id for a root tag such as {@code "layout/toolbar_0"}, or 0. */
    public abstract int getLayoutId(String tag);

    /** Returns the property name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);

    /** Returns the mappers of the modules this one depends on. */
    @NonNull
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
