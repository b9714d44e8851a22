/*
 * Holds an ad setup as public mutable fields: app credentials, one id string per ad format, debug
 * and enabled switches, a cache duration and key, a text set and banner display strings. The
 * no-argument constructor sets all seventeen String fields to empty literals, enabled to true,
 * debug to false and the cache to ten minutes. The copy constructor takes every field from another
 * instance.
 */
package app.adconfig;

import java.util.concurrent.TimeUnit;

public final class AdConfig2 {

	public String appId;
	public String appKey;
	public String bannerId;
	public String interstitialId;
	public String nativeId;

	public String rewardId;

	public boolean debug;
	public boolean enabled;

	public long cacheDurationMillis;

	public String splashId;
	public String openId;

	public String feedId;
	public String rewardVideoId;
	public String drawId;
	public String contentId;
	public String cacheKey;

	public AdTextSet textSet;

	public String bannerTitle;
	public String bannerSubtitle;
	public String bannerAction;
	public String bannerImage;

	public AdConfig2() {
		this.appId = "";
		this.appKey = "";
		this.bannerId = "";
		this.interstitialId = "";
		this.nativeId = "";
		this.rewardId = "";
		this.splashId = "";
		this.openId = "";
		this.feedId = "";
		this.enabled = true;
		this.rewardVideoId = "";
		this.drawId = "";
		this.contentId = "";
		this.cacheKey = "";
		// textSet is a copy of a fresh default AdTextSet, so it starts with the same twelve
		// strings as that default.
		AdTextSet defaults = new AdTextSet();
		this.textSet = new AdTextSet(defaults);
		// TimeUnit.MINUTES.toMillis(10) gives 600000 milliseconds.
		this.cacheDurationMillis = TimeUnit.MINUTES.toMillis(10L);
		this.bannerTitle = "";
		this.bannerSubtitle = "";
		this.bannerAction = "";
		this.bannerImage = "";
	}

	public AdConfig2(AdConfig2 source) {
		this.appId = source.appId;
		this.appKey = source.appKey;
		this.bannerId = source.bannerId;
		this.interstitialId = source.interstitialId;
		this.nativeId = source.nativeId;
		this.rewardId = source.rewardId;
		this.debug = source.debug;
		this.enabled = source.enabled;
		this.cacheDurationMillis = source.cacheDurationMillis;
		this.splashId = source.splashId;
		this.openId = source.openId;
		this.feedId = source.feedId;
		this.rewardVideoId = source.rewardVideoId;
		// The text set is assigned by reference, so both configs share one AdTextSet, and a change
		// to its non-final fields shows through both.
		this.textSet = source.textSet;
		this.drawId = source.drawId;
		this.contentId = source.contentId;
		this.cacheKey = source.cacheKey;
		this.bannerTitle = source.bannerTitle;
		this.bannerSubtitle = source.bannerSubtitle;
		this.bannerAction = source.bannerAction;
		this.bannerImage = source.bannerImage;
	}
}
