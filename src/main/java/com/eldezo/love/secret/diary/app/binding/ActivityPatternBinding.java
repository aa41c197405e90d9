/*
 * Binds the activity_pattern layout to a PatternActivity.EventHandler and exposes its
 * PatternLockView as a public field. The constructor maps the inflated views into fields, records
 * the binding on the root and marks everything dirty so that a rebind is requested. Every static
 * inflate overload ends in DataBindingUtil.inflate or in bind, and bind checks the root tag first.
 * The handler is only stored and read back, and executeBindings only consumes the dirty flags
 * without touching any view.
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

import com.andrognito.patternlockview.PatternLockView;
import com.eldezo.love.secret.diary.app.Activity.PatternActivity;
import com.eldezo.love.secret.diary.app.R;

public class ActivityPatternBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The patternView id is mapped to slot 1 of the array that mapBindings fills, which is why
        // the constructor reads bindings[1] as the PatternLockView.
        sViewsWithIds.put(R.id.patternView, 1);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final PatternLockView patternView;

    @Nullable
    private PatternActivity.EventHandler mEventHandler;

    /**
     * Bit 0x2 means that everything must be rebound; the start value of -1 is replaced by 0x2 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityPatternBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent,root,0);

        // The array has three slots: slot 0 is the root FrameLayout and slot 1 is the
        // PatternLockView found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent,root,3,sIncludes,sViewsWithIds);
        this.rootLayout =  (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.patternView = (PatternLockView) bindings[1];

        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 1 is accepted and is routed to setEventHandler; any other id returns
        // false, so the caller knows the variable was not handled.
        switch (variableId) {
            case 1 :
                setEventHandler((PatternActivity.EventHandler) variable);
                return true;
        }
        return false;
    }

    /**
     * Only stores the handler, setting no dirty bit and requesting no rebind.
     */
    public void setEventHandler(@Nullable PatternActivity.EventHandler eventHandler) {
        this.mEventHandler = eventHandler;
    }

    @Nullable
    public PatternActivity.EventHandler getEventHandler() {
        return mEventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as the writers, so a change made during
        // this call sets fresh bits for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPatternBinding>inflate(inflater, R.layout.activity_pattern, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPatternBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pattern, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPatternBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPatternBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails here; with no tag the message
        // shows null.
        if (!"layout/activity_pattern_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPatternBinding(bindingComponent, view);
    }

}
