package steps

/** One step of a task, with the task that owns it. */
class TaskStep(@JvmField val owner: Any?)
