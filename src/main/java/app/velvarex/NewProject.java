/*
 * Asks for a project name and, when it is not empty, starts MainActivity with that name as its
 * title. An empty field only shows a toast and stays on this screen.
 */
package app.velvarex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class NewProject extends Activity {
	Button btn;
	EditText ed1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_new_project);

		btn = (Button) findViewById(R.id.create);
		ed1 = (EditText) findViewById(R.id.newprojectname);

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a zero-length name is rejected. Any other text, spaces included, passes
				// unchanged.
				if (ed1.getText().toString().length() == 0) {
					Toast.makeText(getApplicationContext(), "Please enter project name", Toast.LENGTH_LONG).show();
				} else {

					Intent intent = new Intent(NewProject.this, MainActivity.class);
					Bundle b = new Bundle();

					// MainActivity.onCreate reads this key for its title.
					b.putString("title", ed1.getText().toString());
					intent.putExtras(b);
					startActivity(intent);
				}

			}
		});
	}
}
