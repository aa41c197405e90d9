/*
 * Maps each of the app's five layouts to its generated binding class, in the two directions the
 * data binding runtime asks for: a layout id to a bound binding object, and a root view tag to a
 * layout id. The single-view getDataBinder and getLayoutId cover the same five layouts, so a
 * layout added to one also needs adding to the other. Unknown input yields null or 0 rather than
 * an error.
 */
package android.databinding;

import android.view.View;

import com.eldezo.love.secret.diary.app.R;
import com.eldezo.love.secret.diary.app.binding.ActivityPatternBinding;
import com.eldezo.love.secret.diary.app.binding.ActivityPinBinding;
import com.eldezo.love.secret.diary.app.binding.ActivitySecurityBinding;
import com.eldezo.love.secret.diary.app.binding.ActivitySettingsBinding;
import com.eldezo.love.secret.diary.app.binding.ActivitySplashBinding;

/**
 * The app's side of the data binding library: DataBindingUtil creates it to find the binding
 * class of each layout of this app.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * Compares layoutId against each layout in turn and binds the given root view with the
     * matching class; the id of any other layout falls through to null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_splash) {
            return ActivitySplashBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_settings) {
            return ActivitySettingsBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_security) {
            return ActivitySecurityBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_pin) {
            return ActivityPinBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_pattern) {
            return ActivityPatternBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Only merge layouts bind several roots; this app has none.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // A switch on a String throws NullPointerException for a null tag, and an unmatched tag
        // returns 0, which is never a valid resource id.
        switch (tag) {
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/activity_settings_0":
                return R.layout.activity_settings;
            case "layout/activity_security_0":
                return R.layout.activity_security;
            case "layout/activity_pin_0":
                return R.layout.activity_pin;
            case "layout/activity_pattern_0":
                return R.layout.activity_pattern;
        }
        return 0;
    }

    /**
     * Variable id 1 is the eventHandler of every layout's setVariable.
     */
    String convertBrIdToString(int id) {
        return id == 1 ? "eventHandler" : null;
    }
}
