/*
 * Part of the small working replacement for androidx.databinding (databinding-runtime is not
 * served): an int whose changes are reported to observers as a change of field 0.
 */
package androidx.databinding;

public class ObservableInt extends BaseObservable {

    private int value;

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyPropertyChanged(0);
        }
    }
}
