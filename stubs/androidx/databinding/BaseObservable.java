/*
 * Part of the small working replacement for androidx.databinding (databinding-runtime is not
 * served): an object whose property changes reach the callbacks registered on it.
 */
package androidx.databinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseObservable {

    /** Told of a change of one property; fieldId 0 means the whole object. */
    public interface OnPropertyChangedCallback {
        /**
         * Interface here; androidx makes it an abstract class in Observable.
         */
        void onPropertyChanged(BaseObservable sender, int fieldId);
    }

    private final List<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
