package behavior

/** The host that a behaviour step belongs to. */
interface BehaviorHost
