/*
 * Runs a three-stage stopwatch driven by one button whose label sets the next action: Start, Lap1,
 * Lap2, Stop, then Next. Start records starttime and refreshes et1 every 500 ms through h2. Lap1
 * freezes et1 and starts refreshing et2 from a Timer. Lap2 freezes et2 and starts refreshing et3
 * through h2. All three fields show time elapsed since the same starttime. Stop freezes et3,
 * parses the three readings, computes the two lap gaps and opens Timedetails. A click on Next
 * falls into the start branch and begins a new run.
 */
package app.velvarex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	long lasttime;
	long lasttime1;
	public int i = 0;
	TextView tv;
	EditText et1;
	EditText et2;
	EditText et3;
	/**
	 * Start time in epoch milliseconds. Every display subtracts it from the current time.
	 */
	long starttime=0;
	
	final Handler handler = new Handler();
	 /**
	  * Carries both run and thirdTask's repeating runnable, so clearing it stops every UI-thread
	  * refresh at once.
	  */
	 Handler h2 = new Handler();
	
	Runnable run = new Runnable() {  
		  
        @Override  
        public void run() {  
            // Example: 3,725,400 ms gives 3725 seconds, 62 minutes and 1 hour. After the modulo
            // steps this shows "01:02:05".
            long millis = System.currentTimeMillis() - starttime;  
            int seconds = (int) (millis / 1000);  
            int minutes = seconds / 60;  
            int hours= minutes / 60;
            seconds = seconds % 60;  
            minutes = minutes % 60;
            et1.setText(String.format("%02d:%02d:%02d", hours,minutes,seconds));
            
            // Reposts itself every 500 ms until Lap1 or Lap2 removes it from h2.
            h2.postDelayed(this, 500);  
           
        }  
  
};

	Timer timer = new Timer();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_main);
		// The launching intent must carry extras with a "title" string, as NewProject supplies.
		// getExtras() returns null when there are no extras.
		String title = getIntent().getExtras().getString("title");
		tv = (TextView) findViewById(R.id.projectTitle);
		tv.setText(title);
		et1 = (EditText) findViewById(R.id.timeEdit1);
		et2 = (EditText) findViewById(R.id.timeEdit2);
		et3 = (EditText) findViewById(R.id.timeEdit3);
		final Button b = (Button) findViewById(R.id.btn);
		b.setText("Start");
		b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Button b = (Button) v;
				if (b.getText().equals("Stop")) {
					// Stops nothing new here, since Lap2 already cancelled the Timer.
					timer.cancel();
					timer.purge();
					// Also stops thirdTask's reposting runnable, so et3 keeps the Stop reading.
					h2.removeCallbacksAndMessages(null);
					Intent intent = new Intent(MainActivity.this, Timedetails.class);
					Bundle bundle = new Bundle();
					String a = et1.getText().toString();
					String d = et2.getText().toString();
					String s = et3.getText().toString();
					String t = tv.getText().toString();
					
					intent.putExtra("titl1", t);

					// Parses the fields as "hh:mm:ss" in UTC, so two readings from the same day
					// differ only by their time-of-day values.
					final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss");
					format.setTimeZone(TimeZone.getTimeZone("UTC"));

					try {
						// t1 to t3 go into the bundle before parsing. If a parse throws,
						// Timedetails still gets the raw readings, but without dif1 and dif2.
						bundle.putString("t1", a);
						bundle.putString("t2", d);
						bundle.putString("t3", s);						
						final Date date1 = format.parse(a);
						final Date date2 = format.parse(d);
						final Date date3 = format.parse(s);
						
						// difference is lap 1 to lap 2 and difference1 is lap 2 to stop, both in
						// milliseconds.
						final long difference = date2.getTime() - date1.getTime();
						final long difference1 = date3.getTime() - date2.getTime();
						
						final long seconds = difference / 1000;
						// Example: a difference of 135000 ms gives 135 seconds, then "0:2:15".
						// Unlike the live displays, the parts are not zero-padded.
						final String DA = String.valueOf(seconds / 3600)
								+ ":" + String.valueOf(((seconds % 3600) / 60)) + ":" + String.valueOf(((seconds % 3600)% 60));
						
						final long seconds1 = difference1 / 1000;
						final String DA1 = String.valueOf(seconds1 / 3600)
								+ ":" + String.valueOf(((seconds1 % 3600) / 60)) + ":" + String.valueOf(((seconds1 % 3600)% 60));
						
						bundle.putString("t1", a);
						bundle.putString("t2", d);
						bundle.putString("t3",s);
						bundle.putString("dif1", DA);
						bundle.putString("dif2", DA1);
					} catch (final Exception e) {
						e.printStackTrace();
					}
					// The bundle extras join the "titl1" extra already on the intent.
					intent.putExtras(bundle);
					startActivity(intent);
					b.setText("Next");

				} else if (b.getText().equals("Lap1")) {
					// Reuses the Timer that Start created. secondTask refreshes et2 every 500 ms
					// from time 0.
					timer.schedule(new secondTask(), 0, 500);
					h2.removeCallbacks(run);
					b.setText("Lap2");

				} else if (b.getText().equals("Lap2")) {
					// Called directly on the UI thread, not scheduled. runOnUiThread then runs the
					// inner runnable at once, and it keeps reposting itself on h2.
					new thirdTask().run();
					h2.removeCallbacks(run);
					// Cancelling the Timer stops secondTask, so et2 keeps its Lap2 reading.
					timer.cancel();
					timer.purge();
					b.setText("Stop");

				}

				else {
					starttime = System.currentTimeMillis();	
					
					 // A cancelled Timer cannot take new tasks, so each start needs a fresh one.
					 timer = new Timer();
					timer.schedule(new firstTask(), 0, 500);
					// Posts with zero delay so et1 shows 00:00:00 straight away.
					h2.postDelayed(run, 0);  
					
					b.setText("Lap1");

				}
				
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Drops pending run and thirdTask posts so they do not touch views after the activity is
		// gone.
		h2.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	class firstTask extends TimerTask {

		@Override
		public void run() {
			handler.sendEmptyMessage(0);

		}
	}

	class secondTask extends TimerTask {

		@Override
		public void run() {
			// The Timer runs on its own thread. Views must be updated on the UI thread, so the
			// update is handed over here.
			MainActivity.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					long millis = System.currentTimeMillis() - starttime;
					int seconds = (int) (millis / 1000);
					// Example: 3725 seconds gives hours 1, minutes (3725 % 3600) / 60 = 2 and
					// seconds 5.
					int hours = seconds / 3600;
					int minutes = (seconds % 3600) / 60;
					seconds = seconds % 60;
					et2.setText(String.format("%02d:%02d:%02d", hours,minutes,seconds));
					

					
				}

			});

		}
	
	}

	
	class thirdTask extends TimerTask {

		@Override
		public void run() {
			MainActivity.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					long millis = System.currentTimeMillis() - starttime;  
		            int seconds = (int) (millis / 1000); 
		            int hours = seconds / 3600;
		            int minutes = (seconds % 3600) / 60;
		            seconds = seconds % 60;
					et3.setText(String.format("%02d:%02d:%02d", hours,minutes,seconds));
				
					// Reposts itself on h2, so et3 keeps updating every 500 ms without the Timer,
					// which Lap2 cancels, until Stop or onDestroy clears h2.
					h2.postDelayed(this, 500);
				
				}

			});

		}
	
	}
}
