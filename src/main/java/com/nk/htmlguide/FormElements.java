package com.nk.htmlguide;

/** Topic screen for the new form elements. */
public class FormElements extends TopicScreen {

	public FormElements() {
		super(R.layout.activity_audio_intro, "formElements");
	}
}
