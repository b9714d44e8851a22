package backends

/** Makes the creation contexts of the transport backends. */
class CreationContextFactory
