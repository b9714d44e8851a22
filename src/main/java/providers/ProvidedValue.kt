package providers

/** The value a lazy provider of kind 15 makes. */
class ProvidedValue
