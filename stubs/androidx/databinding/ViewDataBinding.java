/*
 * Part of the small working replacement for androidx.databinding (databinding-runtime is not
 * served): the base of the app's binding classes. It finds the bound views of an inflated layout
 * (mapBindings), runs the generated executeBindings on the main thread after a variable or an
 * observed field changes, and observes the fields a binding registers.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG = "layout/";
    private static final String BINDING_TAG = "binding_";

    private final View root;
    private final BaseObservable[] observed;
    private final OnPropertyChangedCallback[] observers;
    private boolean rebindRequested;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.observed = new BaseObservable[localFieldCount];
        this.observers = new OnPropertyChangedCallback[localFieldCount];
    }

    /** Included layouts of a binding; no layout here includes another, so always null. */
    public static class IncludedLayouts {
    }

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public View getRoot() {
        return root;
    }

    /**
     * Nothing here reads a binding back from its root view, so the root keeps no reference to
     * it.
     */
    protected void setRootTag(View view) {
    }

    /** Runs the pending bindings now, on the calling thread. */
    public void executePendingBindings() {
        synchronized (this) {
            rebindRequested = false;
        }
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Runs the pending bindings on the main thread, once for all the requests made before. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindRequested) {
                return;
            }
            rebindRequested = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (ViewDataBinding.this) {
                    if (!rebindRequested) {
                        return;
                    }
                }
                executePendingBindings();
            }
        });
    }

    /**
     * Observes the observable in the binding's local field slot in place of the one there before;
     * a change it reports goes to onFieldChange, and rebinds when that returns true.
     */
    protected boolean updateRegistration(final int localFieldId, BaseObservable observable) {
        BaseObservable old = observed[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(observers[localFieldId]);
        }
        observed[localFieldId] = observable;
        if (observable != null) {
            observers[localFieldId] = new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(BaseObservable sender, int fieldId) {
                    if (onFieldChange(localFieldId, sender, fieldId)) {
                        requestRebind();
                    }
                }
            };
            observable.addOnPropertyChangedCallback(observers[localFieldId]);
        }
        return true;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * The views of a layout by slot: the root tagged "layout/..." in slot 0, a view tagged
     * "binding_N" in slot N, and an untagged view whose id viewsWithIds lists in that id's slot.
     * The first view found keeps a slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int slot = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith(LAYOUT_TAG)) {
            slot = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG)) {
            slot = Integer.parseInt(((String) tag).substring(BINDING_TAG.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    public static long safeUnbox(Long value) {
        return value == null ? 0L : value;
    }
}
