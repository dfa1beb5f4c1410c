/*
 * Robolectric tests for the Intro screen and the helpers its sibling tests reuse. checkPage
 * confirms the WebView's last loaded URL, fetches the object registered under "AndroidFunction",
 * scans the bundled page for bridge calls and requires each named method to exist on it. The
 * button test invokes every such call except startVoiceRecog, and requires each one to start a
 * manifest-declared screen, which is then built to read its page. speak drives the voice path by
 * sending a recognizer result back to a fresh Intro.
 */
package com.nk.htmlguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.webkit.WebView;
import android.widget.ListView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	/**
	 * Checks that the activity's WebView loaded a bundled page with the AndroidFunction bridge, and
	 * returns the bridge methods that the page calls, each checked to exist on the bridge.
	 */
	static Set<String> checkPage(Activity activity, String url) throws Exception {
		assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
		Object bridge = bridge(activity);
		assertNotNull(bridge);
		String page = loadedPage(activity);
		// A LinkedHashSet keeps first-seen order and drops repeated calls to the same method.
		Set<String> calls = new LinkedHashSet<String>();
		// Matches only calls written with empty parentheses, so a bridge call written with
		// arguments is not collected.
		Matcher m = Pattern.compile("AndroidFunction\\.(\\w+)\\(\\)").matcher(page);
		while (m.find()) {
			// getMethod throws NoSuchMethodException if the name is not a public no-argument
			// method of the bridge, failing the test; the returned Method is unused.
			bridge.getClass().getMethod(m.group(1));
			calls.add(m.group(1));
		}
		// Fails when the page calls no bridge method at all.
		assertTrue(!calls.isEmpty());
		return calls;
	}

	/** Reads the page that the activity's WebView loaded from the app's assets; fails if it is not bundled. */
	static String loadedPage(Activity activity) throws Exception {
		String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
		InputStream in = activity.getAssets().open(url.substring("file:///android_asset/".length()));
		// The \A delimiter makes next() return the whole stream as one token; an empty file throws
		// NoSuchElementException.
		return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
	}

	static Object bridge(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("AndroidFunction");
	}

	@Test
	public void introLoadsItsPageWithTheBridge() throws Exception {
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		checkPage(intro, "file:///android_asset/www/intro.html");
	}

	@Test
	public void eachPageButtonOpensADeclaredScreenThatLoadsItsOwnBundledPage() throws Exception {
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		Set<String> pages = new HashSet<String>();
		for (String call : checkPage(intro, "file:///android_asset/www/intro.html")) {
			// startVoiceRecog starts speech recognition, not a screen; speak covers that path.
			if (call.equals("startVoiceRecog")) {
				continue;
			}
			bridge(intro).getClass().getMethod(call).invoke(bridge(intro));
			// Null if the call started nothing, which then fails with a NullPointerException
			// below.
			Intent started = shadowOf(intro).getNextStartedActivity();
			// Throws NameNotFoundException when the started component is not declared in the
			// manifest.
			intro.getPackageManager().getActivityInfo(started.getComponent(), 0);
			Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
			// Passing the intent creates the screen as if it had been launched by that intent.
			Activity activity = Robolectric.buildActivity(screen, started).setup().get();
			// Page text, not URL, goes into the set, so two screens with identical page contents
			// count once.
			pages.add(loadedPage(activity));
		}
		// Fifteen distinct pages are required across all buttons.
		assertEquals(15, pages.size());
	}

	private Intro speak(int resultCode, String... words) throws Exception {
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		bridge(intro).getClass().getMethod("startVoiceRecog").invoke(bridge(intro));
		Intent request = shadowOf(intro).getNextStartedActivity();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
		// The words go into EXTRA_RESULTS in order, the first being the best match.
		Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(words)));
		shadowOf(intro).receiveResult(request, resultCode, data);
		return intro;
	}

	@Test
	public void aSpokenTopicWordOpensItsScreenAndTheWordsAreListed() throws Exception {
		// "video" is the first word, so Media must start; both words are listed, the second at
		// index 1.
		Intro intro = speak(Activity.RESULT_OK, "video", "video element");
		assertEquals(Media.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		ListView list = intro.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("video element", list.getAdapter().getItem(1));
	}

	@Test
	public void onlyTheFirstWordCountsAndACancelledResultOpensNothing() throws Exception {
		// The first word "hello" opens nothing even though "video" follows; a cancelled result
		// opens nothing either.
		assertNull(shadowOf(speak(Activity.RESULT_OK, "hello", "video")).getNextStartedActivity());
		assertNull(shadowOf(speak(Activity.RESULT_CANCELED, "video")).getNextStartedActivity());
	}
}
