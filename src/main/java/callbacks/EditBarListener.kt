package callbacks

import editbar.EditListener

/** The edit bar's listener for a screen: [type] 0 is the office viewer, else the PDF reader; [listener] is that screen. */
interface EditBarListener : EditListener {
    val type: Int
    val listener: Any
}
