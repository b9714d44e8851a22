// Stands in for the guide-overlay library's visibility listener (the guide/tooltip library is not served).
package f8

interface TooltipListener {
    fun showMessage()
    fun onDismiss()
}
