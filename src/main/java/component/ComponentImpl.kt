package component

/** The component CompatHelper's Firebase factory case builds (no members used). */
class ComponentImpl
