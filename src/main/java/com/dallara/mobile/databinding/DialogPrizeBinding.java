/*
 * Declares the binding type for the prize dialog layout. It keeps nine view references passed in
 * by the subclass constructor, plus one bindable variable: the prize dialog fragment. The static
 * inflate and bind factories create a binding for that layout, using the default DataBindingUtil
 * component unless one is passed. The concrete subclass supplies the setter that schedules a
 * rebind.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.mobile.R;
import com.dallara.mobile.view.PrizeDialogFragment;
import com.zhy.view.RoundProgressBarWidthNumber;

public abstract class DialogPrizeBinding extends ViewDataBinding {

    /**
     * Final references set once in the constructor; each one is stored from the constructor
     * parameter of the same name.
     */
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView back2Text;
    @NonNull
    public final ImageView rewardImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView prizeTextOne;
    @NonNull
    public final TextView prizeTextTwo;
    @NonNull
    public final TextView prizeAmountText;
    @NonNull
    public final TextView titleText;
    /**
     * The bindings only hold this progress bar; no binding expression in the subclass updates it.
     */
    @NonNull
    public final RoundProgressBarWidthNumber wheelProgress;

    /**
     * Read by the subclass both when rebinding, for its gold value, and when one of the two
     * clickable texts is pressed.
     */
    @Bindable
    public PrizeDialogFragment prizeDialogFragment;

    /**
     * Parameters are positional, and six of the nine are TextViews, so the compiler cannot catch
     * two of them passed in swapped order.
     */
    public DialogPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backText, TextView back2Text, ImageView rewardImage, RecyclerView recyclerView, TextView prizeTextOne, TextView prizeTextTwo, TextView prizeAmountText, TextView titleText, RoundProgressBarWidthNumber wheelProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backText = backText;
        this.back2Text = back2Text;
        this.rewardImage = rewardImage;
        this.recyclerView = recyclerView;
        this.prizeTextOne = prizeTextOne;
        this.prizeTextTwo = prizeTextTwo;
        this.prizeAmountText = prizeAmountText;
        this.titleText = titleText;
        this.wheelProgress = wheelProgress;
    }

    public abstract void setPrizeDialogFragment(@Nullable PrizeDialogFragment prizeDialogFragment);

    @Nullable
    public PrizeDialogFragment getPrizeDialogFragment() {
        return this.prizeDialogFragment;
    }

    /**
     * Inflates dialog_prize with the default component; when attachToParent is true, the view is
     * added to root.
     */
    @NonNull
    public static DialogPrizeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToParent
    ) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPrizeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        return ViewDataBinding.<DialogPrizeBinding>inflateInternal(inflater, R.layout.dialog_prize, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPrizeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent
    ) {
        return ViewDataBinding.<DialogPrizeBinding>inflateInternal(inflater, R.layout.dialog_prize, null, false, bindingComponent);
    }

    /**
     * The view must come from a dialog_prize layout, because the binding is looked up by that
     * layout id.
     */
    public static DialogPrizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPrizeBinding bind(@NonNull View view, @Nullable Object bindingComponent
    ) {
        return ViewDataBinding.<DialogPrizeBinding>bind(bindingComponent, view, R.layout.dialog_prize);
    }
}
