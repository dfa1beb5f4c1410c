package com.nk.htmlguide;

/** Topic screen for the new form element attributes. */
public class FormElementAtt extends TopicScreen {

	public FormElementAtt() {
		super(R.layout.activity_audio_intro, "formElementAtt");
	}
}
