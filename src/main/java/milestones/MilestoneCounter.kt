package milestones

/** The impression counter of one ad network. */
class MilestoneCounter(val key: String)
