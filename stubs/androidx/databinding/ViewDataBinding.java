// Stand-in for the unserved androidx data-binding runtime (androidx.databinding:databinding-runtime is
// not on Maven Central); written from what the app's generated binding classes call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

/**
 * Base of the generated binding classes. It finds a layout's views by their tags and ids
 * ({@link #mapBindings}), keeps the binding on its root view, and runs the generated
 * {@link #executeBindings()} on the main thread after {@link #requestRebind()}, deferred while the
 * lifecycle owner is not started or the root is detached.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    /** Key of the view tag that holds a root's binding (an id in a package aapt leaves unused). */
    private static final int BINDING_TAG_KEY = 0x7effdb01;
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";

    /** Re-runs a binding's deferred rebind when its root gets attached, then removes itself. */
    private static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    ViewDataBinding binding = getBinding(v);
                    if (binding != null) {
                        binding.mRebindRunnable.run();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };

    private final View mRoot;
    private final Handler mUiThreadHandler = new Handler(Looper.getMainLooper());
    /** Whether a rebind is posted and not yet run. */
    private boolean mPendingRebind;
    /** Whether {@link #executeBindings()} is running (a nested request is posted instead). */
    private boolean mIsExecutingPendingBindings;
    /** The binding that includes this one; it requests and runs the rebinds. */
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;

    /** Runs the pending bindings now, or once the root is attached again. */
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (!mRoot.isAttachedToWindow()) {
                mRoot.removeOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
                mRoot.addOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
                return;
            }
            executePendingBindings();
        }
    };

    /**
     * @param bindingComponent a {@link DataBindingComponent} or null (the app has no instance
     *        adapters, so it is only checked)
     * @param root the layout's (first) root view
     * @param localFieldCount the number of observed fields of the generated class (its included
     *        bindings); they notify it through the containing-binding link, so no table is kept
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an"
                    + " instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /** Inflates a layout and binds it; used by the generated {@code inflate} methods. */
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /** Binds an inflated layout root; used by the generated {@code bind} methods. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    /** Returns the binding stored on a root view by {@link #setRootTag}, or null. */
    static ViewDataBinding getBinding(View v) {
        return v != null ? (ViewDataBinding) v.getTag(BINDING_TAG_KEY) : null;
    }

    /** Stores this binding on its root view. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** Stores this binding on each root view of a multi-root layout. */
    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(BINDING_TAG_KEY, this);
        }
    }

    /** Marks everything dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** Returns whether some binding expression (here or in an include) still has to run. */
    public abstract boolean hasPendingBindings();

    /**
     * Sets the layout variable with the given BR id. Generated classes override it; this default,
     * kept for a committed class that lacks the override, is what the compiler writes for a layout
     * without variables (nothing to set, reported as set).
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    /** Applies the dirty binding expressions to the views. */
    protected abstract void executeBindings();

    /**
     * Handles a change of an observed field; returns true when a rebind is needed. Generated
     * classes override it; this default, kept for a committed class that lacks the override, is
     * what the compiler writes for a layout without observed fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /**
     * Sets the lifecycle owner: while it is below STARTED, rebinds wait, and they run when it
     * starts. Generated classes with includes forward it to them.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
    }

    /** Makes this binding the container of an included binding, which then rebinds through it. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Posts a rebind on the main thread (once until it runs). An included binding asks its
     * container; nothing is posted while the lifecycle owner is below STARTED.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUiThreadHandler.post(mRebindRunnable);
    }

    /** Runs the pending bindings now (an included binding runs its container's). */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    /** Runs {@link #executeBindings()} if anything is pending; a nested call posts a rebind. */
    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs an included binding's pending bindings from its container's {@link #executeBindings()}. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Finds a single-root layout's views.
     *
     * @param numBindings the number of slots
     * @param includes the includes per parent slot, or null
     * @param viewsWithIds slot per view id for views found by id, or null
     * @return the views (and included bindings) by slot
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** Finds a multi-root layout's views; each root is tagged {@code layout/<name>_N}. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    /**
     * Puts {@code view} in its slot (a root by its {@code layout/<name>_N} tag, others by their
     * {@code binding_N} tag or, untagged, by id) and walks its children. A child tagged
     * {@code layout/<name>_0} that is one of the includes expected under the view's slot is bound
     * as that layout (with the siblings of a multi-root include) instead of being walked.
     */
    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int indexInIncludes = -1;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int includeIndex = -1;
            Object childTag = child.getTag();
            if (indexInIncludes >= 0 && childTag instanceof String) {
                includeIndex = findIncludeIndex((String) childTag, minInclude, includes,
                        indexInIncludes);
            }
            if (includeIndex < 0) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                continue;
            }
            minInclude = includeIndex + 1;
            int index = includes.indexes[indexInIncludes][includeIndex];
            int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
            int last = findLastMatching(group, i);
            if (last == i) {
                bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
            } else {
                View[] included = new View[last - i + 1];
                for (int j = 0; j < included.length; j++) {
                    included[j] = group.getChildAt(i + j);
                }
                bindings[index] = DataBindingUtil.bind(bindingComponent, included, layoutId);
                i = last;
            }
        }
    }

    /**
     * Returns the position, from {@code minInclude} on, of the include named by a
     * {@code layout/<name>_0} tag among those expected under slot {@code includedIndex}, or -1.
     */
    private static int findIncludeIndex(String tag, int minInclude, IncludedLayouts includes,
            int includedIndex) {
        int slash = tag.indexOf('/');
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || !tag.endsWith("_0") || slash < 0) {
            return -1;
        }
        String layoutName = tag.substring(slash + 1, tag.length() - 2);
        String[] layouts = includes.layouts[includedIndex];
        if (layouts == null) {
            return -1;
        }
        for (int i = minInclude; i < layouts.length; i++) {
            if (layoutName.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the last sibling that belongs to the include starting at
     * {@code first} (tags {@code layout/<name>_1}, {@code _2}, ...; a new {@code _0} starts another).
     */
    private static int findLastMatching(ViewGroup group, int first) {
        String firstTag = (String) group.getChildAt(first).getTag();
        String tagBase = firstTag.substring(0, firstTag.length() - 1);
        int last = first;
        for (int i = first + 1; i < group.getChildCount(); i++) {
            Object tag = group.getChildAt(i).getTag();
            if (tag instanceof String && ((String) tag).startsWith(tagBase)) {
                String s = (String) tag;
                if (s.length() == firstTag.length() && s.charAt(s.length() - 1) == '0') {
                    return last;
                }
                if (isNumeric(s, tagBase.length())) {
                    last = i;
                }
            }
        }
        return last;
    }

    /** Returns whether {@code s} from {@code start} on is a non-empty run of digits. */
    private static boolean isNumeric(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Returns the unboxed value, or the type's default (false, 0) for null. */
    public static boolean safeUnbox(Boolean boxed) { return boxed != null && boxed; }
    /** @see #safeUnbox(Boolean) */
    public static byte safeUnbox(Byte boxed) { return boxed == null ? 0 : boxed; }
    /** @see #safeUnbox(Boolean) */
    public static char safeUnbox(Character boxed) { return boxed == null ? 0 : boxed; }
    /** @see #safeUnbox(Boolean) */
    public static short safeUnbox(Short boxed) { return boxed == null ? 0 : boxed; }
    /** @see #safeUnbox(Boolean) */
    public static int safeUnbox(Integer boxed) { return boxed == null ? 0 : boxed; }
    /** @see #safeUnbox(Boolean) */
    public static long safeUnbox(Long boxed) { return boxed == null ? 0L : boxed; }
    /** @see #safeUnbox(Boolean) */
    public static float safeUnbox(Float boxed) { return boxed == null ? 0f : boxed; }
    /** @see #safeUnbox(Boolean) */
    public static double safeUnbox(Double boxed) { return boxed == null ? 0d : boxed; }

    /**
     * The includes of a layout: per parent slot, the included layout names, the slots of their
     * bindings and their layout ids.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        /** @param bindingCount the layout's slot count */
        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** Sets the includes that are direct children of the view in slot {@code index}. */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Runs a binding's pending bindings when its lifecycle owner starts; holds it weakly. */
    static class OnStartListener implements LifecycleEventObserver {
        final WeakReference<ViewDataBinding> mBinding;

        OnStartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            ViewDataBinding binding = mBinding.get();
            if (event == Lifecycle.Event.ON_START && binding != null) {
                binding.executePendingBindings();
            }
        }
    }
}
