package a2;

/** A view binding (the same role as viewbinding.ViewBindingBase). */
public interface a_2 extends viewbinding.ViewBindingBase {
}
