package payload

/** A row change that only flips its check mark: SelectionPayload. */
typealias Payload = SelectionPayload
