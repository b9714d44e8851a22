// Stand-in for AnyThink/TopOn's debugger FoldItemViewClickListener (not served).
package com.anythink.debug.view.listener;

public interface FoldItemViewClickListener {
}
