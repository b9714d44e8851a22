package wf

/** kotlin.collections.ArrayDeque under its R8 name. */
typealias h_2<E> = kotlin.collections.ArrayDeque<E>
