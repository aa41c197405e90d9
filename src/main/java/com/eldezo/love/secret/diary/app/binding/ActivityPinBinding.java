/*
 * Binds the activity_pin layout to a PinActivity.EventHandler and exposes the PinView and the
 * floating action button. Setting a handler marks bit 0x1 dirty and requests a rebind.
 * executeBindings then wraps the handler in a cached OnClickListenerImpl and installs it on the
 * button, so a button click calls the handler's onDone. Without a handler the button gets a null
 * listener. Instances come from the static inflate overloads or from bind, which checks the root
 * tag.
 */
package com.eldezo.love.secret.diary.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chaos.view.PinView;
import com.eldezo.love.secret.diary.app.Activity.PinActivity;
import com.eldezo.love.secret.diary.app.R;

public class ActivityPinBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The pinView id goes to slot 3 of the mapBindings array, matching the constructor's read
        // of bindings[3].
        sViewsWithIds.put(R.id.pinView, 3);
    }
    // views
    public final FloatingActionButton fab;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    public final PinView pinView;

    @Nullable
    private PinActivity.EventHandler mEventHandler;

    /**
     * Kept across rebinds so the same listener object is reused and only its target handler
     * changes.
     */
    private OnClickListenerImpl mEventHandlerOnDoneAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new event handler and bit 0x2 marks a full rebind; -1 sets both bits until
     * the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent,root,0);

        // Slots 0 to 2 hold the LinearLayout, the FrameLayout and the button, and their tags are
        // cleared once they are mapped; slot 3 is the PinView found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent,root,5,sIncludes,sViewsWithIds);

        this.fab = (FloatingActionButton) bindings[2];
        this.fab.setTag(null);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.pinView = (PinView) bindings[3];

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the rebind-all bit; executeBindings tests against 0x3, so this bit alone
            // is enough to reinstall the click listener.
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
                setEventHandler((PinActivity.EventHandler) variable);
                return true;
        }
        return false;
    }

    public void setEventHandler(@Nullable PinActivity.EventHandler eventHandler) {
        this.mEventHandler = eventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id that setVariable routes here, so property observers of the binding
        // see the handler change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PinActivity.EventHandler getEventHandler() {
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
        PinActivity.EventHandler eventHandler = mEventHandler;

        OnClickListenerImpl eventHandlerOnDoneAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 =
        // 0x2, so the listener is rebuilt; after setEventHandler alone the flags are 0x1 and the
        // same path runs.
        if ((dirtyFlags & 0x3L) != 0) {

            if (eventHandler != null) {
                // read eventHandler::onDone
                eventHandlerOnDoneAndroidViewViewOnClickListener = (mEventHandlerOnDoneAndroidViewViewOnClickListener == null) ? (mEventHandlerOnDoneAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnDoneAndroidViewViewOnClickListener;
                eventHandlerOnDoneAndroidViewViewOnClickListener = eventHandlerOnDoneAndroidViewViewOnClickListener.setValue(eventHandler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the handler is null the local is still null here, so the button's click
            // listener is removed.
            this.fab.setOnClickListener(eventHandlerOnDoneAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPinBinding>inflate(inflater, R.layout.activity_pin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pin, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, throws here; with no tag the
        // message ends in null.
        if (!"layout/activity_pin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPinBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PinActivity.EventHandler value;
        public OnClickListenerImpl setValue(PinActivity.EventHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onDone on the handler stored by the last setValue.
            this.value.onDone(arg0); }
    }
}
