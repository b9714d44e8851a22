package registry

import notification.NotificationFactory

/** Keeps the factory that builds the app's notifications. */
class NotificationRegistry {
    var factory: NotificationFactory? = null

    companion object {
        val defaultRegistry = NotificationRegistry()

        fun register(registry: NotificationRegistry, factory: NotificationFactory) {
            registry.factory = factory
        }
    }
}
