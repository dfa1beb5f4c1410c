package com.nk.htmlguide;

/** Topic screen for the new form input types. */
public class FormInputTypes extends TopicScreen {

	public FormInputTypes() {
		super(R.layout.activity_audio_intro, "formInputTypes");
	}
}
