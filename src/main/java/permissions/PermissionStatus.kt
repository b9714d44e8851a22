package permissions

/** Where the storage permission stands for the home screen and the tools grid. */
enum class PermissionStatus {
    GRANTED,
    DENIED,
    NOT_REQUESTED,
    NONE,
    PERMANENT_DENIAL
}
