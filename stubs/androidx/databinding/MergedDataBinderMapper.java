/*
 * Part of the small working replacement for androidx.databinding (databinding-runtime is not
 * served): the mapper DataBindingUtil asks. It loads the app's mapper by its class name (as the
 * runtime loads feature mappers) together with every mapper that one's collectDependencies
 * returns, and asks each in turn.
 */
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

class MergedDataBinderMapper extends DataBinderMapper {

    private final List<DataBinderMapper> mappers = new CopyOnWriteArrayList<>();
    private final Set<Class<?>> added = new HashSet<>();
    private final List<String> unloaded = new CopyOnWriteArrayList<>();

    MergedDataBinderMapper(String... mapperClassNames) {
        for (String name : mapperClassNames) {
            unloaded.add(name);
        }
    }

    private synchronized void addMapper(DataBinderMapper mapper) {
        if (added.add(mapper.getClass())) {
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /** Loads the mappers not loaded yet; true if one was added. */
    private synchronized boolean loadMappers() {
        boolean loaded = false;
        for (String name : unloaded) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).newInstance());
                unloaded.remove(name);
                loaded = true;
            } catch (ClassNotFoundException e) {
                Log.w("DataBinding", "no data binder mapper " + name);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create data binder mapper " + name, e);
            }
        }
        return loaded;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return loadMappers() ? getDataBinder(component, view, layoutId) : null;
    }
}
