package com.nk.htmlguide;

/** Topic screen for WebSocket and server-sent events. */
public class Communication extends TopicScreen {

	public Communication() {
		super(R.layout.activity_audio_intro, "communication");
	}
}
