package com.nk.htmlguide;

/** Topic screen for the quiz on these topics. */
public class Quiz extends TopicScreen {

	public Quiz() {
		super(R.layout.activity_quiz, "quiz");
	}
}
