package com.nk.htmlguide;

/** Topic screen for the application cache. */
public class ApplicationCache extends TopicScreen {

	public ApplicationCache() {
		super(R.layout.activity_audio_intro, "applicationCache");
	}
}
