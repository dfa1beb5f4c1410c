/*
 * Shows a bundled HTML intro page in a WebView and lets the page's script either open topic
 * screens or start speech recognition, through an object exposed under the name AndroidFunction.
 * onCreate configures the WebView and registers that object. Its startVoiceRecog launches the
 * platform recognizer with REQUEST_CODE, and the recognizer's reply comes back in
 * onActivityResult. There the first recognized phrase is matched against fixed word lists, and the
 * screen for the matching list is started. The remaining bridge methods each start one screen
 * directly when the page calls them.
 */
package com.nk.htmlguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class Intro extends Activity {

	/**
	 * Set to this activity in onCreate; onActivityResult builds its intents from it.
	 */
	Context context;
    /**
     * List that shows every phrase the recognizer returned; its first item is the phrase that gets
     * matched.
     */
    private ListView wordsList;
    /**
     * Tags the recognizer request so onActivityResult can tell its reply apart from any other
     * result.
     */
    private static final int REQUEST_CODE = 1234;
    
	public void onCreate(Bundle savedInstanceState) {
		context = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
	    wordsList = findViewById(R.id.list);
		WebView webView = findViewById(R.id.webView);
		webView.setWebChromeClient(new WebChromeClient());
		// Script must run for the page to call the AndroidFunction methods registered below.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setAppCacheEnabled(false);
	    // Caching is off, so the page is not served from a cached copy on each load.
	    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	    webView.getSettings().setPluginsEnabled(true);
	    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		// Exposes the bridge object to the page's script as window.AndroidFunction; it is
		// registered before loadUrl so the page can reach it when it runs.
		webView.addJavascriptInterface(new JavaScriptInterface(this), "AndroidFunction");
		// The page is read from the app's assets/www folder.
		webView.loadUrl("file:///android_asset/www/intro.html");
	    }
	
	/**
	 * Other request codes and a cancelled or failed recognition are ignored; for example, a cancel
	 * gives RESULT_CANCELED, so nothing is listed and no screen opens.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
        	// The recognizer returns its candidate phrases as a string list under EXTRA_RESULTS.
        	ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        	wordsList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, thingsYouSaid));
        	
        	// The first recognition result decides which topic screen is opened
        	String spokenWord = wordsList.getItemAtPosition(0).toString();
        	// Matching uses equals, so it is exact and case sensitive: "video" opens Media, but
        	// "Video" or "the video" opens nothing. Each block is a separate if rather than
        	// else-if, but no word appears in two lists, so at most one screen starts. A word in
        	// no list leaves only the list of phrases on screen.
        	if(spokenWord.equals("media") || spokenWord.equals("media elements") || spokenWord.equals("video") || spokenWord.equals("canvas") || spokenWord.equals("audio") || spokenWord.equals("embed") || spokenWord.equals("source") || spokenWord.equals("svg") || spokenWord.equals("support vector graphics") || spokenWord.equals("vector")) {
        	Intent spokenIntent = new Intent(context, Media.class);
		    startActivity(spokenIntent);
        	}
        	if(spokenWord.equals("page") || spokenWord.equals("page elements") || spokenWord.equals("address") || spokenWord.equals("article") || spokenWord.equals("aside") || spokenWord.equals("footer") || spokenWord.equals("header") || spokenWord.equals("hgroup") || spokenWord.equals("menu") || spokenWord.equals("nav") || spokenWord.equals("section") || spokenWord.equals("ruby")) {
        	Intent spokenIntent = new Intent(context, PageElements.class);
		    startActivity(spokenIntent);
        	}
        	if(spokenWord.equals("command") || spokenWord.equals("details") || spokenWord.equals("definition") || spokenWord.equals("figcaption") || spokenWord.equals("figure") || spokenWord.equals("summary") || spokenWord.equals("word break")) {
        	Intent spokenIntent = new Intent(context, InlineElements.class);
		    startActivity(spokenIntent);
        	}
        	if(spokenWord.equals("form") || spokenWord.equals("form elements") || spokenWord.equals("data list") || spokenWord.equals("fieldset") || spokenWord.equals("keygen") || spokenWord.equals("label") || spokenWord.equals("meter") || spokenWord.equals("output") || spokenWord.equals("progress")) {
            Intent spokenIntent = new Intent(context, FormElements.class);
        	startActivity(spokenIntent);
        	}
        	if(spokenWord.equals("form element attributes") || spokenWord.equals("attributes") || spokenWord.equals("autofocus") || spokenWord.equals("pattern") || spokenWord.equals("placeholder") || spokenWord.equals("required") || spokenWord.equals("validation")) {
        	Intent spokenIntent = new Intent(context, FormElementAtt.class);
		    startActivity(spokenIntent);
        	}
        	if(spokenWord.equals("form input types") || spokenWord.equals("form input") || spokenWord.equals("input") || spokenWord.equals("color") || spokenWord.equals("date") || spokenWord.equals("datetime") || spokenWord.equals("datetime local") || spokenWord.equals("email") || spokenWord.equals("month") || spokenWord.equals("number") || spokenWord.equals("range") || spokenWord.equals("search") || spokenWord.equals("telephone") || spokenWord.equals("time") || spokenWord.equals("url") || spokenWord.equals("week")) {
        	Intent spokenIntent = new Intent(context, FormInputTypes.class);
		    startActivity(spokenIntent);
        	}
        	if(spokenWord.equals("data") || spokenWord.equals("storage") || spokenWord.equals("data storage") || spokenWord.equals("web storage") || spokenWord.equals("sql")){
        	Intent spokenIntent = new Intent(context, DataStorage.class);
            startActivity(spokenIntent);
        	}
        	if(spokenWord.equals("communication") || spokenWord.equals("web sockets") || spokenWord.equals("server sent events")){
        	Intent spokenIntent = new Intent(context, Communication.class);
            startActivity(spokenIntent);
        	}
        	if(spokenWord.equals("web workers")){
        	Intent spokenIntent = new Intent(context, WebWorkers.class);
            startActivity(spokenIntent);
        	}
        	if(spokenWord.equals("geolocation")){
        	Intent spokenIntent = new Intent(context, Geolocation.class);
            startActivity(spokenIntent);
        	}
        	if(spokenWord.equals("application cache") || spokenWord.equals("cache")){
        	Intent spokenIntent = new Intent(context, ApplicationCache.class);
            startActivity(spokenIntent);
        	}
        	if(spokenWord.equals("drag and drop") || spokenWord.equals("drag") || spokenWord.equals("drop")){
        	Intent spokenIntent = new Intent(context, DragDrop.class);
            startActivity(spokenIntent);
        	}
    	}
	}
	/**
	 * Bridge whose public methods the page's script calls by name through AndroidFunction. As an
	 * inner class it starts screens through the enclosing activity's startActivity, so every
	 * screen opens on top of Intro.
	 */
	public class JavaScriptInterface {
		/**
		 * The activity passed in from onCreate, used as the source context of the intents.
		 */
		Context mContext;

		/** Instantiate the interface and set the context */
		JavaScriptInterface(Context c) {
			mContext = c;
		}
		
		/**
		 * Begins the voice path: the recognizer opens with a free-form language model and a prompt
		 * listing sample words, and its answer arrives in onActivityResult under REQUEST_CODE,
		 * where the matching screen is chosen.
		 */
		public void startVoiceRecog() {
        	System.out.println("IN VOICE RECOG");
	        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
	        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
	        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak words such as video, audio, form.");
	        // startActivityForResult belongs to the enclosing Intro, so the reply goes to
	        // Intro.onActivityResult.
	        startActivityForResult(intent, REQUEST_CODE);
        }
		
        public void startCanvas() {
        	Intent spokenIntent = new Intent(mContext, InlineElements.class);
	        startActivity(spokenIntent);
        }

        public void startVideo() {
        	Intent spokenIntent = new Intent(mContext, PageElements.class);
	        startActivity(spokenIntent);
        }

        public void startMedia() {
        	Intent spokenIntent = new Intent(mContext, Media.class);
	        startActivity(spokenIntent);
        }
        
        /**
         * Each of these methods opens one fixed screen with no extras, so the page picks the
         * screen purely by which method it calls.
         */
        public void startPageElements() {
        	Intent spokenIntent = new Intent(mContext, PageElements.class);
	        startActivity(spokenIntent);
        }

        public void startInlineElements() {
        	Intent spokenIntent = new Intent(mContext, InlineElements.class);
	        startActivity(spokenIntent);
        }

        public void startFormElements() {
        	Intent spokenIntent = new Intent(mContext, FormElements.class);
	        startActivity(spokenIntent);
        }

        public void startFormElementAtt() {
        	Intent spokenIntent = new Intent(mContext, FormElementAtt.class);
	        startActivity(spokenIntent);
        }

        public void startFormInputTypes() {
        	Intent spokenIntent = new Intent(mContext, FormInputTypes.class);
	        startActivity(spokenIntent);
        }

        public void startDataStorage() {
        	Intent spokenIntent = new Intent(mContext, DataStorage.class);
	        startActivity(spokenIntent);
        }

        public void startCommunication() {
        	Intent spokenIntent = new Intent(mContext, Communication.class);
	        startActivity(spokenIntent);
        }

        public void startWebWorkers() {
        	Intent spokenIntent = new Intent(mContext, WebWorkers.class);
	        startActivity(spokenIntent);
        }

        public void startGeolocation() {
        	Intent spokenIntent = new Intent(mContext, Geolocation.class);
	        startActivity(spokenIntent);
        }

        public void startApplicationCache() {
        	Intent spokenIntent = new Intent(mContext, ApplicationCache.class);
	        startActivity(spokenIntent);
        }

        public void startDragDrop() {
        	Intent spokenIntent = new Intent(mContext, DragDrop.class);
	        startActivity(spokenIntent);
        }
        
        /**
         * RecordMusic, CanvasGoodies and Quiz are reachable only from the page, since no spoken
         * word in onActivityResult leads to them.
         */
        public void startRecordMusic() {
        	Intent spokenIntent = new Intent(mContext, RecordMusic.class);
	        startActivity(spokenIntent);
        }
        
        public void startCanvasGoodies() {
        	Intent spokenIntent = new Intent(mContext, CanvasGoodies.class);
	        startActivity(spokenIntent);
        }
        
        public void startQuiz() {
        	Intent spokenIntent = new Intent(mContext, Quiz.class);
	        startActivity(spokenIntent);
        }
	}
}
