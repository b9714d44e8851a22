package app.selection

/** What a selection row picks by: the default, or camera, visible frame, date, time, size, map. */
enum class SelectionMode { DEFAULT, CAMERA, VISIBLE_FRAME, DATE, TIME, SIZE, MAP }
