package com.nk.htmlguide;

/** Topic screen for the media elements. */
public class Media extends TopicScreen {

	public Media() {
		super(R.layout.activity_audio_intro, "media");
	}
}
