package bindings;

/** A view binding (the same role as viewbinding.ViewBindingBase). */
public interface ViewBindingBase extends viewbinding.ViewBindingBase {
}
