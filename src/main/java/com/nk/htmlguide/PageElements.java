package com.nk.htmlguide;

/** Topic screen for the page structure elements. */
public class PageElements extends TopicScreen {

	public PageElements() {
		super(R.layout.activity_audio_intro, "pageElements");
	}
}
