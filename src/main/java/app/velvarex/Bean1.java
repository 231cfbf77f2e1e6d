/*
 * Application subclass that holds one mutable integer user id, with a getter and a setter.
 */
package app.velvarex;

import android.app.Application;

public class Bean1  extends Application{
int user_id;

public int getUser_id() {
	return user_id;
}

public void setUser_id(int user_id) {
	this.user_id = user_id;
}

}
