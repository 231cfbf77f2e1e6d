/*
 * Shows the stored fields of one timer record, chosen by the id string that ListActivity passes as
 * "EditID". onCreate reads and parses that id, binds the five edit fields and the title view, and
 * then queries the table. showAllData copies each matching row's name and five values into the
 * views. If several rows matched, the last one would stay on screen. The back button starts
 * ListActivity again, which rebuilds its list from the database.
 */
package app.velvarex;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

public class Show_Timmer_Detail extends Activity {
	SQLiteDatabase db;
	EditText ed1, ed2, ed3, ed4, ed5;
	TextView Projecttext;
	dbhelper dh;
	Button backbtn;
	String extra;
	int temp;
	int index_id;
	ArrayList<String> items = new ArrayList<String>();
	ArrayList<String> items_id = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.show_timmerdetails);
		// getExtras() is null when the intent has no extras. Both this activity and getAllData
		// need the id to be present.
		extra = getIntent().getExtras().getString("EditID");
		Log.e("Bundle Value for ListActivity", "" + extra);
		// This runs before getAllData, so a non-numeric id throws NumberFormatException here,
		// before any query text is built.
		temp = Integer.parseInt(extra);

		ed1 = (EditText) findViewById(R.id.ed1);
		ed2 = (EditText) findViewById(R.id.ed2);
		ed3 = (EditText) findViewById(R.id.ed3);
		ed4 = (EditText) findViewById(R.id.ed4);
		ed5 = (EditText) findViewById(R.id.ed5);
		Projecttext = (TextView) findViewById(R.id.Projecttext);

		backbtn = (Button) findViewById(R.id.backbtn);

		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Show_Timmer_Detail.this, ListActivity.class);
				// Starts a new ListActivity rather than returning, so its list is reloaded from
				// the table.
				startActivity(i);

			}
		});

		dh = new dbhelper(this);
		Cursor c = getAllData();
		showAllData(c);

	}

	private void showAllData(Cursor c) {
		
		while (c.moveToNext()) {
			temp = Integer.parseInt(extra);
			int id = c.getInt(0);
			String name = c.getString(1);
			Log.i("Show name", "->" + name);
			// Columns are read by position. With "select *", indices 2 to 6 follow the table's
			// column order.
			String timerpoint1 = c.getString(2);
			Log.i("Show timerpoint1", "->" + timerpoint1);
			String timerpoint2 = c.getString(3);
			Log.i("Show timerpoint2", "->" + timerpoint2);
			String timerpoint3 = c.getString(4);
			Log.i("Show timerpoint3", "->" + timerpoint3);
			String servicetime1 = c.getString(5);
			Log.i("Show servicetime1", "->" + servicetime1);
			String servicetime2 = c.getString(6);
			Log.i("Show servicetime2", "->" + servicetime2);
			
			items.add("" + name);
			Log.e("ShowTimmer Class Items in showAllData()", "-->" + items);
			items_id.add("" + id);
			Log.e("ShowTimmer Class Items_ID in showAllData()", "-->" + items_id);

			// Each matching row overwrites the views, so only the last row's values remain.
			Projecttext.setText(name);
			ed1.setText(timerpoint1);
			ed2.setText(timerpoint2);
			ed3.setText(timerpoint3);
			ed4.setText(servicetime1);
			ed5.setText(servicetime2);

			

		}
	
	}

	private Cursor getAllData() {

		db = dh.getReadableDatabase();

		// Builds the query by concatenation. For example, the id 9 gives "where _ID like 9", which
		// matches the row whose _ID text equals 9.
		String selectQuery = " select * from timer where _ID like " + extra;
		Cursor c = db.rawQuery(selectQuery, null);
		// Ties the cursor's lifecycle to this activity. showAllData iterates it without closing
		// it.
		startManagingCursor(c);
		return c;

	}
}
