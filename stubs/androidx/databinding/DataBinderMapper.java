/*
 * Part of the small working replacement for androidx.databinding (databinding-runtime is not
 * served): turns a view inflated from a known layout into its binding. A mapper with no layouts
 * of its own answers null and 0; collectDependencies names the mappers of the libraries it uses.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** For a layout whose root is a merge tag; there are none here. */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Fixed 0 here; abstract in androidx, like convertBrIdToString.
     */
    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
