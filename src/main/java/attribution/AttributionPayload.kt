package attribution

/** The app server's attribution answer: network, campaign id and status. */
class AttributionPayload(val network: String, val campaignId: String, val status: Int)
