/*
 * Shows a splash layout while a MyDatabase is built on a background thread, then moves to the home
 * activity. LoadDatabase runs the construction in doInBackground. If construction throws, it posts
 * an error message to the splash text. onPostExecute then runs on the main thread, starts
 * HomeFragmentActivity and finishes the splash, whether or not construction succeeded.
 */
package com.dortezo.android.adds.freeHistory.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.dao.MyDatabase;

public class SplashScreen extends Activity {

    Context context;
    private MyDatabase myDatabase;

    TextView splashText;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_spash);

        splashText = (TextView) findViewById(R.id.splash_text);

        // The base context is kept so the background task can build the database without referring
        // to the activity itself.
        context = getBaseContext();

        new LoadDatabase().execute();

    }

    /**
     * Created and run once per onCreate, so recreating the activity starts another load.
     */
    private class LoadDatabase extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Building MyDatabase runs off the main thread, and any exception it throws is
                // caught here rather than ending the task.
                myDatabase = new MyDatabase(context);
            } catch (Exception e) {
                // Views are touched on the main thread only.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        splashText.setText("The database did not copy properly.  Please restart the application to try again.  Please email me at developer@example.com if you receive this error again.  Include your device type, Android version, and rather your device is rooted. I apologize for the inconvenience");
                    }
                });
                e.printStackTrace();
            }

            return null;
        }

        /**
         * This runs on the main thread after doInBackground returns, including when the database
         * build failed.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            Intent i = new Intent(SplashScreen.this, HomeFragmentActivity.class);
            SplashScreen.this.startActivity(i);
            splashText.setText("FINISHED LOADING DB");

            // Finishing removes the splash, so Back from the home screen does not return here.
            finish();

        }

    }

}
