/*
 * Shows a music-making page in a WebView, with a spinner dialog while it loads, and lets the
 * page's script record from the microphone through an object exposed as AndroidFunction.
 * startAudioRecording deletes any earlier recordedMusic.mp3 in the media/audio folder on external
 * storage. It then sets up and starts a MediaRecorder held in the shared recorder field.
 * stopAudioRecording stops and releases that recorder and restarts the activity, and onDestroy
 * releases any recorder still held. A stop with no running recording skips the recorder and only
 * restarts the screen.
 */
package com.nk.htmlguide;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;

public class RecordMusic extends Activity {

	Context context;
    private View startButton;
    private View stopButton;
    /**
     * Recorder shared by start, stop and onDestroy; null when no recording has been prepared or
     * after a stop or failed prepare.
     */
    MediaRecorder recorder;
    private static final String TAG = "SoundRecordingActivity";
    /**
     * Only its name is used, to build the recorder's output path.
     */
    File audiofile = null;	
	public void onCreate(Bundle savedInstanceState) {
		context = this;
	   // The dialog is final so the anonymous WebChromeClient below can reach it.
	   final	ProgressDialog progressDialog = new ProgressDialog(this);
     	progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
     	progressDialog.setCancelable(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_intro);
		WebView webView = findViewById(R.id.webView);
		webView.setWebChromeClient(new WebChromeClient() {
      	 // Called repeatedly while the page loads; the dialog is shown on each call and dismissed
      	 // once progress reaches 100.
      	 public void onProgressChanged(WebView view, int progress) {
      		progressDialog.show();
      		progressDialog.setProgress(0);
      		// Activity progress runs from 0 to 10000, so the WebView's 0 to 100 value is
      		// multiplied by 100; for example, 50 becomes 5000.
      		setProgress(progress*100);
      		progressDialog.incrementProgressBy(progress);
      		if(progress == 100 && progressDialog.isShowing()) {
      			progressDialog.dismiss();
      		}
      	 }
      	});
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
	    webView.getSettings().setSupportZoom(false);
	    webView.getSettings().setAppCacheEnabled(false);
	    // DOM storage is on so the page's script can use web storage.
	    webView.getSettings().setDomStorageEnabled(true);
	    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.addJavascriptInterface(new JavaScriptInterface(this), "AndroidFunction");
		webView.loadUrl("file:///android_asset/www/makeMusic.html");
	    
	}

	/**
	 * Bridge called by the page's script; its methods work on the outer activity's recorder field
	 * and call its finish and startActivity.
	 */
	public class JavaScriptInterface {
		Context mContext;

		/** Instantiate the interface and set the context */
		JavaScriptInterface(Context c) {
			mContext = c;
		}
		
        public void startAudioRecording() {
                         File sampleDir = Environment.getExternalStorageDirectory();
                             // Target path is external storage plus
                             // /media/audio/recordedMusic.mp3; a file already there is deleted so
                             // each recording starts fresh.
                             File existAudio = new File(Environment.getExternalStorageDirectory().getPath() + "/media/audio/recordedMusic.mp3");
                             if(existAudio.exists()) {
                            	 System.out.println("WEREWER");
                            	 existAudio.delete();
                             }
                             // Creates the media/audio folder if it is missing, so the recorder
                             // has a folder to write into.
                             existAudio.getParentFile().mkdirs();
                             try {
                            	 System.out.println("WEREWER2");
                            	 audiofile = new File(sampleDir, "recordedMusic.mp3");
                            	 
                     		 } catch (Exception e) {
                     			 Log.e(TAG, "sdcard access error");
                     			 return;
                     		 }
                         // A recorder left running by an earlier Record press is released first.
                         if (recorder != null) {
                        	 recorder.release();
                         }
                         recorder = new MediaRecorder();
                         System.out.println("WEREWER3");
                         recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                         System.out.println("WEREWER4");
                         recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                         System.out.println("WEREWER5");
                         recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                         System.out.println("WEREWER6");
                         // Same path as existAudio, rebuilt from audiofile's name.
                         recorder.setOutputFile(Environment.getExternalStorageDirectory().getPath() + "/media/audio/" + audiofile.getName());
                         System.out.println("WEREWER7");
                         // If prepare fails, the error is printed and the recorder is released
                         // without being started.
                         try {
                    		 // prepare must come after the source, format, encoder and output file
                    		 // are set and before start; MediaRecorder throws
                    		 // IllegalStateException if that order is broken.
                    		 recorder.prepare();
                             System.out.println("WEREWER8");
                         } catch (IllegalStateException e) {
                    		 System.out.println("THIS EXCEPTION IS ILLEGALSTATE");
                             e.printStackTrace();
                             recorder.release();
                             recorder = null;
                             return;
                         } catch (IOException e) {
                        	 System.out.println("THIS EXCEPTION IS IOException");
                             e.printStackTrace();
                             recorder.release();
                             recorder = null;
                             return;
                         }

                         // Recording runs until stopAudioRecording or onDestroy releases the
                         // recorder.
                         recorder.start();
                         System.out.println("WEREWER9");

        }

        /**
         * Stops and releases the recorder when a recording is running; recorder is null when none
         * started. Then the activity restarts itself so the page reloads.
         */
        public void stopAudioRecording() {
        	
        	
        	if (recorder != null) {
        		recorder.stop();
        		recorder.release();
        		recorder = null;
        	}
            // The recorder is already released and null here, so the fresh copy of this screen
            // begins with no recording.
            finish();
        	Intent spokenIntent = new Intent(mContext, RecordMusic.class);
	        startActivity(spokenIntent);

        }

      
        /**
         * Closes the screen; onDestroy then releases any recorder still held.
         */
        public void stopRunning() {
        	finish();
        }
	}

	/**
	 * Runs after finish from either bridge method, and also when the system closes the screen.
	 */
	protected void onDestroy() {
		// A recording still running when the screen closes is released with it.
		if (recorder != null) {
			recorder.release();
		}
		super.onDestroy();
	}
}
