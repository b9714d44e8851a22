package a2

/** A view binding: the same type as base.ViewBindingBase. */
typealias ViewBindingBase = base.ViewBindingBase
