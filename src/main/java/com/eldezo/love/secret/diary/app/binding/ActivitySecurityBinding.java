/*
 * Binds the activity_security layout to a SecurityActivity.EventHandler and turns three text views
 * into buttons. A click on pinTextView calls onPIN, a click on patternTextView calls onPattern,
 * and a click on tvFingerPrint calls onFingerprint. setEventHandler sets dirty bit 0x1 and
 * requests a rebind. executeBindings then points one cached listener per view at the current
 * handler, or clears all three listeners when the handler is null. Bindings are created by the
 * static inflate overloads or by bind, which checks the root tag.
 */
package com.eldezo.love.secret.diary.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldezo.love.secret.diary.app.R;

public class ActivitySecurityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Empty, so no view is found by id; all five views are located through their tags when
     * mapBindings runs.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final TextView pinTextView;
    @NonNull
    private final TextView patternTextView;
    @NonNull
    public final TextView tvFingerPrint;

    @Nullable
    private com.eldezo.love.secret.diary.app.Activity.SecurityActivity.EventHandler mEventHandler;

    /**
     * Each of the three listener fields is created the first time it is needed and then reused, so
     * later rebinds only swap the handler held inside it.
     */
    private OnClickListenerImpl mEventHandlerOnPINAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new handler and bit 0x2 a full rebind; -1 sets both bits until invalidateAll
     * in the constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = -1;
    private OnClickListenerImpl1 mEventHandlerOnFingerprintAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventHandlerOnPatternAndroidViewViewOnClickListener;

    public ActivitySecurityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent,root,0);

        // Six slots are allocated; the constructor reads slots 0 to 4 in this order: frame layout,
        // linear layout, PIN text, pattern text and fingerprint text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent,root,6,sIncludes,sViewsWithIds);

        this.frameLayout = (FrameLayout) bindings[0];
        // Each mapped view has its tag cleared once it is captured in a field.
        this.frameLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.pinTextView = (TextView) bindings[2];
        this.pinTextView.setTag(null);
        this.patternTextView = (TextView) bindings[3];
        this.patternTextView.setTag(null);
        this.tvFingerPrint = (TextView) bindings[4];
        this.tvFingerPrint.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the rebind-all bit is kept, which still passes the 0x3 test in executeBindings
            // and so reinstalls all three listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            case 1 :
                // Variable id 1 is the only one accepted; the cast throws ClassCastException if
                // the object is not a SecurityActivity.EventHandler.
                setEventHandler((com.eldezo.love.secret.diary.app.Activity.SecurityActivity.EventHandler) variable);
                return true;
        }
        return false;
    }

    public void setEventHandler(@Nullable com.eldezo.love.secret.diary.app.Activity.SecurityActivity.EventHandler eventHandler) {
        this.mEventHandler = eventHandler;
        // The bit is set under the same lock that executeBindings takes to read and clear the
        // flags, so the change is either seen by a rebind in progress or left for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public com.eldezo.love.secret.diary.app.Activity.SecurityActivity.EventHandler getEventHandler() {
        return mEventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means that changes made while the views are
            // being updated set fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldezo.love.secret.diary.app.Activity.SecurityActivity.EventHandler eventHandler = mEventHandler;

        OnClickListenerImpl eventHandlerOnPINAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 eventHandlerOnFingerprintAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 eventHandlerOnPatternAndroidViewViewOnClickListener = null;

        // The mask 0x3 matches either bit. Flags of 0x2 after construction give 0x2 & 0x3 = 0x2,
        // and flags of 0x1 after setEventHandler give 0x1, so both paths rebuild the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null handler this block is skipped and all three locals stay null.
            if (eventHandler != null) {
                // read eventHandler::onPIN
                eventHandlerOnPINAndroidViewViewOnClickListener = (mEventHandlerOnPINAndroidViewViewOnClickListener == null) ? (mEventHandlerOnPINAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnPINAndroidViewViewOnClickListener;
                // setValue returns the listener only for a non-null handler, so the local is
                // non-null here.
                eventHandlerOnPINAndroidViewViewOnClickListener = eventHandlerOnPINAndroidViewViewOnClickListener.setValue(eventHandler);
                eventHandlerOnFingerprintAndroidViewViewOnClickListener = (mEventHandlerOnFingerprintAndroidViewViewOnClickListener == null) ? (mEventHandlerOnFingerprintAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerOnFingerprintAndroidViewViewOnClickListener;
                eventHandlerOnFingerprintAndroidViewViewOnClickListener = eventHandlerOnFingerprintAndroidViewViewOnClickListener.setValue(eventHandler);
                // read eventHandler::onPattern
                eventHandlerOnPatternAndroidViewViewOnClickListener = (mEventHandlerOnPatternAndroidViewViewOnClickListener == null) ? (mEventHandlerOnPatternAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventHandlerOnPatternAndroidViewViewOnClickListener;
                eventHandlerOnPatternAndroidViewViewOnClickListener = eventHandlerOnPatternAndroidViewViewOnClickListener.setValue(eventHandler);
            }
        }
        // The same test guards the view updates, so the listeners are set, or cleared with null,
        // exactly when something was dirty.
        if ((dirtyFlags & 0x3L) != 0) {

            this.pinTextView.setOnClickListener(eventHandlerOnPINAndroidViewViewOnClickListener);
            this.patternTextView.setOnClickListener(eventHandlerOnPatternAndroidViewViewOnClickListener);
            // tvFingerPrint gets the OnClickListenerImpl1 instance, which forwards to
            // onFingerprint. OnClickListenerImpl goes to the PIN view and OnClickListenerImpl2
            // goes to the pattern view.
            this.tvFingerPrint.setOnClickListener(eventHandlerOnFingerprintAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySecurityBinding>inflate(inflater, R.layout.activity_security, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_security, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySecurityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here; with no tag the message ends
        // in null.
        if (!"layout/activity_security_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySecurityBinding(bindingComponent, view);
    }
    /**
     * The three listener classes differ only in the handler method they call; this one calls
     * onPattern.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.eldezo.love.secret.diary.app.Activity.SecurityActivity.EventHandler value;
        public OnClickListenerImpl2 setValue(com.eldezo.love.secret.diary.app.Activity.SecurityActivity.EventHandler value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener
            // to clear the listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onPattern on the handler given to the last setValue, passing the clicked view.
            this.value.onPattern(arg0); }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.eldezo.love.secret.diary.app.Activity.SecurityActivity.EventHandler value;
        public OnClickListenerImpl setValue(com.eldezo.love.secret.diary.app.Activity.SecurityActivity.EventHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPIN(arg0); }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.eldezo.love.secret.diary.app.Activity.SecurityActivity.EventHandler value;
        public OnClickListenerImpl1 setValue(com.eldezo.love.secret.diary.app.Activity.SecurityActivity.EventHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFingerprint(arg0); }
    }
}
