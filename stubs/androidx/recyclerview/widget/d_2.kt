// Stand-in for the Singular SDK's default link fallback handler (R8-named here; not served): never called here.
package androidx.recyclerview.widget

/** The fallback link handler of the given kind. */
class d_2(val kind: Int)
