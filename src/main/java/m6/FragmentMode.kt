package m6

/** The mode a tab fragment is opened in (its ordinal goes into the fragment's arguments). */
enum class FragmentMode {
    SEARCH
}
