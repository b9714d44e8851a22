// Stand-in for AnyThink/TopOn's ATAdInfo (not served).
package com.anythink.core.api;

public class ATAdInfo {
}
