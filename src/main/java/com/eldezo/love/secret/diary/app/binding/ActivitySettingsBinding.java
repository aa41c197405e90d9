/*
 * Binds the activity_settings layout to a SettingsActivity.EventHandler, so that tapping
 * tvAddSecurity calls onSecurityAdd and tapping tvRemoveSecurity calls onSecurityRemove.
 * setEventHandler sets dirty bit 0x1 and requests a rebind. executeBindings, guarded by the 0x3
 * mask, then points two cached listeners at the current handler, or removes both listeners when
 * there is no handler. Bindings are built by the static inflate overloads or by bind, which
 * rejects a root tag from another layout.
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

import com.eldezo.love.secret.diary.app.Activity.SettingsActivity;
import com.eldezo.love.secret.diary.app.R;

public class ActivitySettingsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Empty, so the views are located only through their tags when mapBindings runs.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    public final TextView tvRemoveSecurity;
    @NonNull
    public final TextView tvAddSecurity;

    @Nullable
    private SettingsActivity.EventHandler mEventHandler;

    /**
     * Created on the first rebind that has a handler and reused afterwards, so only the handler
     * held inside changes.
     */
    private OnClickListenerImpl mEventHandlerOnSecurityAddAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventHandlerOnSecurityRemoveAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new handler and bit 0x2 a full rebind; -1 sets both bits until invalidateAll
     * in the constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivitySettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent,root,0);

        // Five slots are allocated: slot 0 is the frame layout, slot 1 the linear layout, slot 2
        // the add text and slot 3 the remove text; the constructor reads no other slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent,root,5,sIncludes,sViewsWithIds);

        this.frameLayout = (FrameLayout) bindings[0];
        // Tags are cleared once each view is held in a field.
        this.frameLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.tvAddSecurity = (TextView) bindings[2];
        this.tvAddSecurity.setTag(null);
        this.tvRemoveSecurity = (TextView) bindings[3];
        this.tvRemoveSecurity.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the rebind-all bit only, which still passes the 0x3 test and so reinstalls
            // both listeners.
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
        // Id 1 is the one variable this binding accepts; other ids return false.
        switch (variableId) {
            case 1 :
                setEventHandler((SettingsActivity.EventHandler) variable);
                return true;
        }
        return false;
    }

    public void setEventHandler(@Nullable SettingsActivity.EventHandler eventHandler) {
        this.mEventHandler = eventHandler;
        // Set under the lock that executeBindings uses, so the change is either seen by the rebind
        // or left for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, the same id that setVariable routes here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SettingsActivity.EventHandler getEventHandler() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsActivity.EventHandler eventHandler = mEventHandler;

        OnClickListenerImpl eventHandlerOnSecurityAddAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 eventHandlerOnSecurityRemoveAndroidViewViewOnClickListener = null;

        // Either bit triggers the update: flags of 0x2 give 0x2 & 0x3 = 0x2, flags of 0x1 give
        // 0x1, and only a value of 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null handler leaves both locals null, so both listeners are removed below.
            if (eventHandler != null) {
                // read eventHandler::onSecurityAdd
                eventHandlerOnSecurityAddAndroidViewViewOnClickListener = (mEventHandlerOnSecurityAddAndroidViewViewOnClickListener == null) ? (mEventHandlerOnSecurityAddAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnSecurityAddAndroidViewViewOnClickListener;
                eventHandlerOnSecurityAddAndroidViewViewOnClickListener = eventHandlerOnSecurityAddAndroidViewViewOnClickListener.setValue(eventHandler);
                // read eventHandler::onSecurityRemove
                eventHandlerOnSecurityRemoveAndroidViewViewOnClickListener = (mEventHandlerOnSecurityRemoveAndroidViewViewOnClickListener == null) ? (mEventHandlerOnSecurityRemoveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerOnSecurityRemoveAndroidViewViewOnClickListener;
                eventHandlerOnSecurityRemoveAndroidViewViewOnClickListener = eventHandlerOnSecurityRemoveAndroidViewViewOnClickListener.setValue(eventHandler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The add listener is OnClickListenerImpl and the remove listener is
            // OnClickListenerImpl1; swapping them would swap the two actions.
            this.tvAddSecurity.setOnClickListener(eventHandlerOnSecurityAddAndroidViewViewOnClickListener);
            this.tvRemoveSecurity.setOnClickListener(eventHandlerOnSecurityRemoveAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_settings, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws; with no tag the message ends in
        // null.
        if (!"layout/activity_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingsBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SettingsActivity.EventHandler value;
        public OnClickListenerImpl setValue(SettingsActivity.EventHandler value) {
            this.value = value;
            // Null in gives null out, so the result can be passed to setOnClickListener to clear
            // the click handler.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onSecurityAdd on the handler from the last setValue.
            this.value.onSecurityAdd(arg0); }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private SettingsActivity.EventHandler value;
        public OnClickListenerImpl1 setValue(SettingsActivity.EventHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onSecurityRemove on the handler from the last setValue.
            this.value.onSecurityRemove(arg0); }
    }
}
