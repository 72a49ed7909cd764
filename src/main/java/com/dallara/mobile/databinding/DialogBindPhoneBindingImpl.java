/*
 * Binds the phone-binding dialog to a BindPhoneDialogFragment: the button at slot 1 sends a
 * verification code and shows a countdown, and the button at slot 2 submits the binding. The
 * fragment's countdown ObservableInt is registered as local field 0, so each change to it reaches
 * onFieldChange, sets dirty bit 0x1 and leads to another executeBindings pass that updates that
 * button's text and enabled state. Bit 0x2 marks a new fragment and 0x4 a full refresh.
 */
package com.dallara.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallara.mobile.R;
import com.dallara.mobile.view.BindPhoneDialogFragment;

import unnamed.BindingClickListener;

public class DialogBindPhoneBindingImpl extends DialogBindPhoneBinding implements BindingClickListener.ClickCallback  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_mobile_no, 3);
        sViewsWithIds.put(R.id.et_sms_code, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final Button mboundView1;
    @NonNull
    public final Button mboundView2;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public DialogBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the countdown slot that updateRegistration fills in executeBindings.
        super(bindingComponent, root, 1
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled here; every other id returns false, so the caller can tell that
        // variable is not part of this layout.
        if (2 == variableId) {
            setFragment((BindPhoneDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable BindPhoneDialogFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, and its change is passed on with the field id the observable
                // reported.
                return fragmentCountdown((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean fragmentCountdown(ObservableInt fragmentCountdown, int fieldId) {
        // Field id 0 is what an ObservableInt reports when its value is set; any other id is
        // ignored and returns false, so no rebind is scheduled for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fragmentCountdownGet = 0;
        BindPhoneDialogFragment fragment = mFragment;
        ObservableInt fragmentCountdown = null;
        String countdownText = null;
        boolean countingDown = false;
        boolean countdownFinished = false;

        // Example: countdown 30 gives countingDown true and countdownFinished false, so the button
        // is disabled and shows the resend literal with 30 in it; countdown 0, or no fragment at
        // all, gives an enabled button with the default text. A negative value makes both flags
        // false, which disables the button and shows the default text.
        if ((dirtyFlags & 0x7L) != 0) {
                if (fragment != null) {
                    // read fragment.countdown
                    fragmentCountdown = fragment.countdown;
                }
                // Registers the current countdown, or nothing when the fragment is null, as local
                // field 0, replacing any earlier registration so a replaced fragment's countdown
                // no longer triggers rebinds.
                updateRegistration(0, fragmentCountdown);

                if (fragmentCountdown != null) {
                    // read fragment.countdown.get()
                    fragmentCountdownGet = fragmentCountdown.get();
                }

                // read fragment.countdown.get() > 0
                countingDown = fragmentCountdownGet > 0;
                // read fragment.countdown.get() == 0
                countdownFinished = fragmentCountdownGet == 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(countingDown) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Bit 0x10 is set just above only while counting down, so the string is built only when it
        // will be shown.
        if ((dirtyFlags & 0x10L) != 0) {
                countdownText = "重发剩余(" + fragmentCountdownGet + ")s";
        }

        String smsCodeButtonText = null;
        if ((dirtyFlags & 0x7L) != 0) {
                smsCodeButtonText = ((countingDown) ? (countdownText) : ("获取验证码"));
        }
        // Listeners go on only during a full refresh; countdown ticks reach only the block below.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The button that receives clicks is enabled only at exactly 0, so taps during a
            // countdown are not delivered to sendVerificationCode.
            this.mboundView1.setEnabled(countdownFinished);
            TextViewBindingAdapter.setText(this.mboundView1, smsCodeButtonText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        BindPhoneDialogFragment fragment = mFragment;

        // Both cases check the fragment for null first; the fragment is read once at click time,
        // so whichever fragment is set when the click happens is the one called.
        switch(sourceId) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.sendVerificationCode();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.submitBind();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
