/*
 * Shows one timer record passed in through the launching intent's extras. A title, three
 * timer-point values and two service times fill a text view and five edit fields. The save button
 * opens ListActivity, then reads the five fields and inserts them with the title from the extras
 * as a new timer row through dbhelper. The delete button asks for confirmation and, on acceptance,
 * opens ListActivity.
 */
package app.velvarex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Timedetails extends Activity {
 TextView tv1;
 EditText eta,etb,etc,service1,service2;
 String str;
 Button btn,btn1;
 /**
  * Built with this activity as context; the database file is opened only when insertData calls
  * getWritableDatabase.
  */
 dbhelper dh=new dbhelper(this);
 SQLiteDatabase db;
 int index_id=0;
 
	 @SuppressLint("CutPasteId") @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_timedetails);  
        // getExtras returns null when the intent carries no extras, so this activity must be
        // launched with a bundle.
        String title1= getIntent().getExtras().getString("title");
        tv1=(TextView)findViewById(R.id.Projecttitle);
        tv1.setText(title1);
        
        Bundle titlename = getIntent().getExtras();
        final String tim1=titlename.getString("t1");
        final String tim2=titlename.getString("t2");
        final String tim3=titlename.getString("t3");
        final String titl=titlename.getString("titl1");
        final TextView tv;
        // Same view as tv1, so the title from "titl1" replaces the one from "title" set above.
        tv=(TextView)findViewById(R.id.Projecttitle);
        tv.setText(titl);
        eta=(EditText)findViewById(R.id.timval1);
        eta.setText(tim1);
        etb=(EditText)findViewById(R.id.timval2);
        etb.setText(tim2);
        etc=(EditText)findViewById(R.id.timval3);
        etc.setText(tim3);
        String ser1=titlename.getString("dif1");
        String ser2=titlename.getString("dif2");
        service1=(EditText)findViewById(R.id.servicetime1a);
        service1.setText(ser1);
        service2=(EditText)findViewById(R.id.servicetime2a);
        service2.setText(ser2);
        
        
        btn1 = (Button) findViewById(R.id.delete);
		btn1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
			      showMessageAlert();
					
			}

			private void showMessageAlert() {
				// The click handler already runs on the UI thread, so this runnable runs the
				// dialog code there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								Timedetails.this);
						builder.setTitle("Alert");
				        builder.setMessage("Are you sure you want to delete");
				        builder.setCancelable(true);
				        builder.setInverseBackgroundForced(true);
				        builder.setPositiveButton("I Accept",
				            new DialogInterface.OnClickListener() {
				              @Override
				              public void onClick(DialogInterface arg0, int arg1) {
				            	  // Accepting only starts ListActivity; this handler does not
				            	  // touch the database.
				            	  Intent i = new Intent(Timedetails.this,
					        	   		ListActivity.class);
					        	   		startActivity(i);
				              }
				            });
				 
				        // Declining does nothing beyond letting the dialog close.
				        builder.setNegativeButton("I decline",
				            new DialogInterface.OnClickListener() {
				              @Override
				              public void onClick(DialogInterface arg0, int arg1) {
				              }
				            });
				 
				        AlertDialog alert = builder.create();
				        alert.show();
					}
				});
			}
		});

		btn = (Button) findViewById(R.id.save);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// startActivity does not end this method, so the insert below still runs in the
				// same click after ListActivity is requested.
				Intent i = new Intent(Timedetails.this,
		        	   		ListActivity.class);
		        	   		startActivity(i);
				addRecord();
			
			}

		private void addRecord() {
		        final  String tmp1;
		       final  String tmp2;
		       final  String tmp3;
		       final  String ser1;
		       final  String ser2;
		      
		       tmp1=eta.getText().toString();
			   tmp2=etb.getText().toString();
			   tmp3=etc.getText().toString();
			    ser1=service1.getText().toString();
			    ser2=service2.getText().toString();
			    
			   // titl comes from the launching extras, not from an edit field, so the saved name
			   // is whatever the launching intent passed in.
			   insertData(titl,tmp1,tmp2,tmp3,ser1,ser2);
		}

		private void insertData(String titl, String tmp1, String tmp2,
				String tmp3, String ser1, String ser2) {
			 
			   SQLiteDatabase db=dh.getWritableDatabase();
			   ContentValues cv=new ContentValues();
			   
			   // The keys are lowercase while the table declares capitalized columns; SQLite
			   // matches column names case-insensitively, so they line up.
			   cv.put(dbhelper.Name,titl);
			   cv.put(dbhelper.Timerpoint1,tmp1);
			   cv.put(dbhelper.Timerpoint2,tmp2);
			   cv.put(dbhelper.Timerpoint3, tmp3);
			   cv.put(dbhelper.Servicetime1, ser1);
			   cv.put(dbhelper.Servicetime2, ser2);
			   // The second argument names the column set to NULL only when cv is empty, which
			   // cannot happen here because six values are put.
			   db.insert("timer",dbhelper.Name, cv);
			   
		}
     	});
		
	}
	
}
