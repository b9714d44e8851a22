package com.zalvifen.focus.ui.view.edit

import com.artifex.mupdf.fitz.Quad
import util.state.ListHolder

/** The search result's hit pages, their quads and the current hit, under the edit bar's names. */
@Suppress("UNCHECKED_CAST")
val ListHolder.pages: List<Int> get() = items as List<Int>

@Suppress("UNCHECKED_CAST")
val ListHolder.quads: List<Array<Array<Quad>>?> get() = tags as List<Array<Array<Quad>>?>

var ListHolder.hitIndex: Int
    get() = secondCount
    set(value) {
        secondCount = value
    }
