/*
 * Groups twelve text strings. The default constructor fills each of them through the same c_2.I
 * call, and the copy constructor takes every field from another instance.
 */
package app.adconfig;

public final class AdTextSet {

	public final String titleText;
	public final String messageText;
	public final String buttonText;
	public final String cancelText;
	public final String confirmText;
	public final String laterText;
	public final String hintText;
	public final String warningText;
	/**
	 * These three are the only non-final fields, so they are the only ones that can be reassigned
	 * after construction, including on a copy that shares them.
	 */
	public String shortText;
	public String longText;
	public String actionText;
	public final String footerText;

	public AdTextSet() {
		this.titleText = com.bumptech.glide.c_2.I("");
		this.messageText = com.bumptech.glide.c_2.I("");
		this.buttonText = com.bumptech.glide.c_2.I("");
		this.cancelText = com.bumptech.glide.c_2.I("");
		this.confirmText = com.bumptech.glide.c_2.I("");
		this.laterText = com.bumptech.glide.c_2.I("");
		this.hintText = com.bumptech.glide.c_2.I("");
		this.warningText = com.bumptech.glide.c_2.I("");
		this.shortText = com.bumptech.glide.c_2.I("");
		this.longText = com.bumptech.glide.c_2.I("");
		this.actionText = com.bumptech.glide.c_2.I("");
		this.footerText = com.bumptech.glide.c_2.I("");
	}

	/**
	 * Copying field by field keeps the nine final fields final on the copy while giving it its own
	 * references for the three mutable ones.
	 */
	public AdTextSet(AdTextSet source) {
		this.titleText = source.titleText;
		this.messageText = source.messageText;
		this.buttonText = source.buttonText;
		this.cancelText = source.cancelText;
		this.confirmText = source.confirmText;
		this.laterText = source.laterText;
		this.hintText = source.hintText;
		this.warningText = source.warningText;
		this.shortText = source.shortText;
		this.longText = source.longText;
		this.actionText = source.actionText;
		this.footerText = source.footerText;
	}
}
