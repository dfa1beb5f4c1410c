package com.nk.htmlguide;

/** Topic screen for the geolocation API. */
public class Geolocation extends TopicScreen {

	public Geolocation() {
		super(R.layout.activity_audio_intro, "geolocation");
	}
}
