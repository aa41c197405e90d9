package android.databinding;

/**
 * The app's binding component type that the data binding library takes. This app declares no
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
