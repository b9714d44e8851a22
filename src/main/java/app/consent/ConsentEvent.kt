package app.consent

/** Steps of the consent flow that the launcher reports: info update done or failed, form dismissed or failed. */
enum class ConsentEvent {
    INFO_UPDATED,
    INFO_UPDATE_FAILED,
    FORM_DISMISSED,
    FORM_ERROR
}
