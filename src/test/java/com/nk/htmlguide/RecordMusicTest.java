/*
 * Robolectric tests for RecordMusic, driven through its JavaScriptInterface fetched with
 * IntroTest.bridge. They cover the page's bridge calls, the loading spinner, recording to a fixed
 * file under external storage, and how stop and close release the recorder and restart or finish
 * the screen.
 */
package com.nk.htmlguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaRecorder;
import android.os.Environment;
import android.webkit.WebView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
public class RecordMusicTest {

	/**
	 * JUnit builds a new instance for each test, so each test gets its own set-up activity; the
	 * controller is kept so a test can destroy it.
	 */
	private final ActivityController<RecordMusic> controller = Robolectric.buildActivity(RecordMusic.class).setup();
	private final RecordMusic music = controller.get();
	private final RecordMusic.JavaScriptInterface bridge = (RecordMusic.JavaScriptInterface) IntroTest.bridge(music);

	@Test
	public void loadsTheMusicPageWhoseButtonsCallTheBridge() throws Exception {
		// makeMusic.html must call exactly three distinct bridge methods.
		assertEquals(3, IntroTest.checkPage(music, "file:///android_asset/www/makeMusic.html").size());
	}

	@Test
	public void theSpinnerShowsWhileThePageLoadsAndGoesAtOneHundred() {
		WebView webView = music.findViewById(R.id.webView);
		// Progress below 100 shows the dialog, taken as the latest one created.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 50);
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertTrue(spinner.isShowing());
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		assertFalse(spinner.isShowing());
	}

	@Test
	public void recordReplacesTheEarlierRecordingAndStopReleasesAndRestarts() throws Exception {
		String path = Environment.getExternalStorageDirectory().getPath() + "/media/audio/recordedMusic.mp3";
		File earlier = new File(path);
		earlier.getParentFile().mkdirs();
		// A file left at the recording path must be deleted by startAudioRecording.
		earlier.createNewFile();
		bridge.startAudioRecording();
		assertFalse(earlier.exists());
		// music.recorder is read only after starting, when it holds the recorder just created.
		ShadowMediaRecorder recorder = shadowOf(music.recorder);
		assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
		assertEquals(path, recorder.getOutputPath());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		bridge.stopAudioRecording();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		// Stopping finishes this activity and starts a fresh RecordMusic.
		assertTrue(music.isFinishing());
		assertEquals(RecordMusic.class.getName(), shadowOf(music).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void recordOnFreshStorageMakesTheAudioFolder() {
		bridge.startAudioRecording();
		assertTrue(new File(Environment.getExternalStorageDirectory(), "media/audio").isDirectory());
	}

	@Test
	public void stopWithoutARecordingStillRestartsThePage() {
		// With no recorder ever started, stop must not throw and still restarts the screen.
		bridge.stopAudioRecording();
		assertEquals(RecordMusic.class.getName(), shadowOf(music).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void closeWhileRecordingFinishesAndReleasesTheRecorderWhenTheScreenGoes() {
		bridge.startAudioRecording();
		MediaRecorder recorder = music.recorder;
		bridge.stopRunning();
		assertTrue(music.isFinishing());
		// The recorder is checked as released only once the activity is destroyed.
		controller.destroy();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
	}
}
