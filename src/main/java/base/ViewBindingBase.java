package base;

/** A view binding; every binding class implements it, so it is also each of the other ViewBindingBase names. */
public interface ViewBindingBase extends bindings.ViewBindingBase, a2.a_2 {
}
