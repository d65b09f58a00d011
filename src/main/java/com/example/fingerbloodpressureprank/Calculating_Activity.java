package com.example.fingerbloodpressureprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class Calculating_Activity extends Activity {
    Handler handler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculating_activity);
        // After 4000 ms the result screen opens and this one finishes, so Back does not return
        // here. Leaving before then cancels it.
        handler.postDelayed(new Runnable(){
            public void run() {
                Intent mainIntent = new Intent(Calculating_Activity.this, Final_Activity.class);
                Calculating_Activity.this.startActivity(mainIntent);
                Calculating_Activity.this.finish();
            }
        }, 4000);
    }

    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
