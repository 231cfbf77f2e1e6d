/*
 * Opens or creates myDB.db at version 1 and, on first creation, builds the timer table with an
 * autoincrementing _ID and six text columns.
 */
package app.velvarex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class dbhelper extends SQLiteOpenHelper{
 
	 public static String db_name="myDB.db";
	 public static String Name="name";
	 public static String Timerpoint1="timerpoint1";
	 public static String Timerpoint2="timerpoint2";
	 public static String Timerpoint3="timerpoint3";
	 public static String Servicetime1="servicetime1";
	 public static String Servicetime2="servicetime2";
	 
	 public dbhelper(Context context) {
		super(context, db_name, null, 1);   
	  }
	 @Override
	 public void onCreate(SQLiteDatabase db)
	{ 
		try{
			db.execSQL("CREATE TABLE timer(_ID INTEGER PRIMARY KEY AUTOINCREMENT,Name TEXT,Timerpoint1 TEXT,Timerpoint2 TEXT,Timerpoint3 TEXT,Servicetime1 TEXT,Servicetime2 TEXT);");
		 }
		catch(Exception e){
			System.out.println(e.getMessage());}
		}
	@Override
	  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    Log.v("Constants", "Upgrading database which will destroy all data");
	    // Reruns the creation statement without dropping anything; if timer already exists,
	    // onCreate catches and prints the failure, so existing rows remain.
	    onCreate(db);
	  }
	}
