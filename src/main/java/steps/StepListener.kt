package steps

/** Told about the steps of a task. */
interface StepListener
