package com.nk.htmlguide;

/** Topic screen for web workers. */
public class WebWorkers extends TopicScreen {

	public WebWorkers() {
		super(R.layout.activity_audio_intro, "webWorkers");
	}
}
