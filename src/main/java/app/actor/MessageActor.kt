@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.actor

/** The datastore's message actor (androidx.datastore.core.SimpleActor) as the app's merged lambdas name it. */
typealias MessageActor = androidx.datastore.core.SimpleActor<Any?>
