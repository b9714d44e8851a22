package dependency

/** The dependency CompatHelper's Firebase factory case takes from its container (no members used). */
interface Dependency
