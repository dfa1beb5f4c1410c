package com.nk.htmlguide;

/** Topic screen for drag and drop. */
public class DragDrop extends TopicScreen {

	public DragDrop() {
		super(R.layout.activity_audio_intro, "dragDrop");
	}
}
