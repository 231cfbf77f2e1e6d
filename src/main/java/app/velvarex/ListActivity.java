/*
 * Lists saved timer records by name from the SQLite table "timer" and lets the user delete one or
 * open its details from a long-press context menu. onCreate binds the adapter to the items list,
 * fills that list from every row, then registers the list for the context menu. items holds the
 * names and items_id holds each row's id at the same index, so a list position maps straight to a
 * database id. Delete removes the row from the database at once. A ListClearService task then
 * drops both list entries on the UI thread and redraws the list.
 */
package app.velvarex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class ListActivity extends Activity{
	/**
	 * Table name shared by the full-table query and the delete.
	 */
	public static String TIMER = "timer";
	ArrayAdapter<String> as;
	ListView lv;
	SQLiteDatabase db;
	dbhelper dh;
	Button btn;
	/**
	 * List position of the last long-pressed row. ListClearService.onPostExecute reads it later,
	 * so it must not change before that task finishes.
	 */
	int index_id;
	ArrayList<String> items = new ArrayList<String>();
	ArrayList<String> items_id = new ArrayList<String>();
	String name;
	final Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_list);
		Button btn = (Button) findViewById(R.id.newProjectlist);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ListActivity.this, NewProject.class);
				startActivity(intent);

			}
		});

		lv = (ListView) findViewById(R.id.projectListView);

		// The adapter keeps a reference to items rather than a copy, so the rows that showAllData
		// adds afterwards still show up.
		setUpList();

		dh = new dbhelper(this);
		Cursor c = getAllData();
		showAllData(c);

		registerForContextMenu(lv);

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenuInfo menuInfo) {

		super.onCreateContextMenu(menu, v, menuInfo);
		// Item ids 1 and 2 are the values that onContextItemSelected tests.
		if (v.getId() == R.id.projectListView) {
			menu.setHeaderTitle("Record List");
			menu.add(0, 1, 0, "Delete Record");
			menu.add(0, 2, 0, "Show Record");

		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		if (item.getItemId() == 1) {

			AdapterContextMenuInfo menuinfo = (AdapterContextMenuInfo) item.getMenuInfo();
			index_id = menuinfo.position;
			ListClearService lcv = new ListClearService();
			// The row is deleted before the task runs. deleteUserData must read items_id at this
			// position before onPostExecute removes that entry.
			deleteUserData(index_id);
			lcv.execute();

		}

		if (item.getItemId() == 2) {

			AdapterContextMenuInfo menuinfo = (AdapterContextMenuInfo) item.getMenuInfo();

			index_id = menuinfo.position;
			editUserData(index_id);
		}

		return super.onContextItemSelected(item);
	}

	private void deleteUserData(long id) {
		// Maps the list position to the row id. For example, position 2 with items_id
		// ["4","7","9"] gives "9".
		String user_id = items_id.get((int) id);

		db = dh.getWritableDatabase();
		// Builds the where clause by concatenation, for example "_ID=9". It deletes every row with
		// that id.
		db.delete(TIMER, "_ID=" + user_id, null);

	}

	private void editUserData(int indexid) {
		String user_id = items_id.get(indexid);
		Log.e("UserId in editUserData()", "" + user_id);

		Intent intEdit = new Intent(ListActivity.this, Show_Timmer_Detail.class);
		// Show_Timmer_Detail reads the id as the string extra "EditID" and parses it.
		intEdit.putExtra("EditID", user_id);
		startActivityForResult(intEdit, 1);
	}

	private void showAllData(Cursor c) {
		// Column 0 is read as the id and column 1 as the name. Each row appends to both lists,
		// which keeps them the same length.
		while (c.moveToNext()) {

			int id = c.getInt(0);
			String name = c.getString(1);

			items.add("" + name);
			Log.e("Items in showAllData()", "-->" + items);
			items_id.add("" + id);
			Log.e("Items_ID in showAllData()", "-->" + items_id);

		}

	}

	private Cursor getAllData() {

		db = dh.getReadableDatabase();

		// A distinct query over all columns with no filter or ordering, so rows come back in
		// whatever order SQLite returns.
		Cursor c = db.query(true, TIMER, null, null, null, null, null, null,null);

		// Ties the cursor's lifecycle to this activity, so showAllData does not close it.
		startManagingCursor(c);

		return c;
	}

	private void setUpList() {
		as = new ArrayAdapter<String>(this, R.layout.activity_text, R.id.txtlabelforlist, items);
		lv.setAdapter(as);

	}

	public class ListClearService extends AsyncTask<String, String, String> {
		private ProgressDialog mProcessDialog = null;
		String result = null;

		@Override
		protected void onPreExecute() {

			mProcessDialog = new ProgressDialog(ListActivity.this.context);
			mProcessDialog.setTitle("Please Wait");
			mProcessDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			// No background work is done. The list update happens in onPostExecute on the UI
			// thread.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// index_id is an int, so this calls remove(int) and removes by position, not by value.
			items.remove(index_id);
			// keep the id list aligned with the displayed names
			items_id.remove(index_id);
			lv.invalidateViews();
			mProcessDialog.dismiss();

		}
	}
}
