package adconfig

/** The native ad kinds a show callback binds. */
enum class AdFormat {
    PANGLE_NATIVE,
    ANYTHINK_NATIVE,
    LEVELPLAY_NATIVE,
}
