package com.nk.htmlguide;

/** Topic screen for the inline elements. */
public class InlineElements extends TopicScreen {

	public InlineElements() {
		super(R.layout.activity_audio_intro, "inlineElements");
	}
}
