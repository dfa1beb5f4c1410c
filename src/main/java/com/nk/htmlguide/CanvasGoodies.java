package com.nk.htmlguide;

/** Topic screen for drawing on a canvas. */
public class CanvasGoodies extends TopicScreen {

	public CanvasGoodies() {
		super(R.layout.activity_canvas_goodies, "canvasGoodies");
	}
}
