package com.nk.htmlguide;

/** Topic screen for web storage and Web SQL. */
public class DataStorage extends TopicScreen {

	public DataStorage() {
		super(R.layout.activity_audio_intro, "dataStorage");
	}
}
