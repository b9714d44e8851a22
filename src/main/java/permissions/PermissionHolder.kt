package permissions

/** The launcher's permission holder. */
class PermissionHolder {
    companion object {
        val instance = PermissionHolder()
    }
}
